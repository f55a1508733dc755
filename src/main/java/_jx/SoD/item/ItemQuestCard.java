/*
 * A single-use quest card that takes the required order items from the player's inventory and
 * hands out experience and a reward item in return. QuestHelper, reached through the shared
 * SoDCore instance, supplies the order, reward and flavor text for each card stack. On use,
 * pickupOrderItemsFromInventory first checks the total with hasOrderItems and then removes the
 * items one unit at a time through consumeInventoryItem. Only after that succeeds is the card
 * shrunk by one and dropRewardItems called.
 */
package _jx.SoD.item;

import _jx.SoD.SoDCore;
import _jx.SoD.util.QuestHelper;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.item.EntityXPOrb;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.StatCollector;
import net.minecraft.world.World;

public class ItemQuestCard extends Item{
	
	/**
	 * Taken from SoDCore.instance when the item is constructed, so SoDCore.instance must already
	 * be set by then.
	 */
	SoDCore core = SoDCore.instance;
	
	public ItemQuestCard(){
		field_77777_bU = 1;
	}
	
	/**
	 * If the order isn't met, the stack comes back untouched and no reward is given. Otherwise one
	 * card is used up before the rewards drop.
	 */
	public ItemStack func_77659_a(ItemStack itemStack, World world, EntityPlayer player){
			if (!pickupOrderItemsFromInventory(itemStack, player)){return itemStack;}
			itemStack.field_77994_a--;
			dropRewardItems(itemStack, player);
			return itemStack;
	}
	
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack item, EntityPlayer player, List list, boolean flag){
		String str = core.questHelper.getFlavorText(item);
		if(!str.equals(""))list.add(str);
		ItemStack reward = core.questHelper.getRewardItem(item);
		ItemStack order = core.questHelper.getOrderItem(item);
		
		str = "";
		if(reward != null){
			str = StatCollector.func_74838_a("sheepmod.questcard.reward") + ": ";
			str += StatCollector.func_74838_a(reward.func_82833_r()) + " x" + reward.field_77994_a;
		}
		list.add(str);
		str = "";
		if(order != null){
			str = StatCollector.func_74838_a("sheepmod.questcard.require") + ": ";
			str += StatCollector.func_74838_a(order.func_82833_r()) + " x" + order.field_77994_a;
		}
		list.add(str);
	}
	
	public void dropRewardItems(ItemStack item,EntityPlayer player){
		ItemStack items = core.questHelper.getRewardItem(item);
		if (!player.field_70170_p.field_72995_K){
			player.field_70170_p.func_72926_e(2002, (int)Math.round(player.field_70165_t), (int)Math.round(player.field_70163_u), (int)Math.round(player.field_70161_v), 0);
			// Each nextInt(5) gives 0 to 4, so the total is between 3 and 11, for example 3 + 2 +
			// 4 = 9.
			int xpLeft = (3 + player.field_70170_p.field_73012_v.nextInt(5) + player.field_70170_p.field_73012_v.nextInt(5));
			// Splits the total across orbs; each takes the largest orb size that fits what is left,
			// until nothing remains.
			while (xpLeft > 0){
				int orbXp = EntityXPOrb.func_70527_a(xpLeft);
				xpLeft -= orbXp;
				player.field_70170_p.func_72838_d(new EntityXPOrb(player.field_70170_p, player.field_70165_t, player.field_70163_u, player.field_70161_v, orbXp));
			}
		}
		// Like the XP, the reward item is only spawned on the server.
		if (items != null && !player.field_70170_p.field_72995_K){player.field_70170_p.func_72838_d(new EntityItem(player.field_70170_p, player.field_70165_t, player.field_70163_u, player.field_70161_v, items));return;}
	}
	
	/**
	 * A null order counts as met. Otherwise the method sums the sizes of every main-inventory slot
	 * that func_77969_a matches against the order. For example, with an order of 5 and matching
	 * slots of 3 and 4, the sum is 7, which passes.
	 */
	public boolean hasOrderItems(ItemStack questcard,EntityPlayer player){
		int itemstacksize = 0;
		InventoryPlayer inventory = player.field_71071_by;
		ItemStack order = core.questHelper.getOrderItem(questcard);
		if(order == null){return true;}
		itemstacksize = 0;
		for(int i = 0; i < inventory.field_70462_a.length; i++){
			if(inventory.field_70462_a[i] != null && inventory.field_70462_a[i].func_77969_a(order)){
				itemstacksize += inventory.func_70301_a(i).field_77994_a;
			}
		}
		if(order.field_77994_a <= itemstacksize){return true;}
		return false;
	}
	
	public boolean pickupOrderItemsFromInventory(ItemStack questcard,EntityPlayer player){
		InventoryPlayer inventory = player.field_71071_by;
		ItemStack order = core.questHelper.getOrderItem(questcard);
		
		// The total is checked before anything is removed, so a failed check leaves the inventory
		// as it was.
		if(!hasOrderItems(questcard, player)) return false;
		if(order == null) return true;
		checkItemStackSize(order, player);
		// Removes one unit per pass, as many times as the order's size. Each pass starts again
		// from the first matching slot: with slots of 3 and 4 and an order of 5, the first slot is
		// emptied and cleared, then the second drops to 2.
		for(int i = 0; i < order.field_77994_a; i++){
			consumeInventoryItem(order, player);
		}
		return true;
	}
	private  int checkItemStackSize(ItemStack itemWanted,EntityPlayer player){
		int itemstacksize = 0;
		InventoryPlayer inventory = player.field_71071_by;
		for(int i = 0; i < player.field_71071_by.field_70462_a.length; i++){
			if(inventory.field_70462_a[i] != null && inventory.field_70462_a[i].func_77969_a(itemWanted)){
				itemstacksize += inventory.func_70301_a(i).field_77994_a;
			}
		}
		return itemstacksize;
	}
	/**
	 * Returns the index of the first matching main-inventory slot, or -1 if no slot matches.
	 */
	private int getItemStackSlot(ItemStack itemWanted,EntityPlayer player){
		InventoryPlayer inventory = player.field_71071_by;
		for(int i = 0; i < player.field_71071_by.field_70462_a.length; i++){
			if(inventory.field_70462_a[i] != null && inventory.field_70462_a[i].func_77969_a(itemWanted)){
				return i;
			}
		}
		return -1;
	}
	public boolean consumeInventoryItem(ItemStack item,EntityPlayer player)
	{
		int slot = getItemStackSlot(item, player);
		if (slot < 0)
		{
			return false;
		}
		else
		{
			// The slot is nulled once its count reaches 0, so no empty stack stays behind in it.
			if (--player.field_71071_by.field_70462_a[slot].field_77994_a <= 0)
			{
				player.field_71071_by.field_70462_a[slot] = null;
			}
			return true;
		}
	}
}
