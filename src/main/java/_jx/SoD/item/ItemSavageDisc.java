package _jx.SoD.item;

import _jx.SoD.entity.projectile.EntitySavageDisc;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumAction;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.world.World;

public class ItemSavageDisc extends ItemSword{
	
	public ItemSavageDisc() {
		super(Item.ToolMaterial.IRON);
	}

	/**
	 * Any release throws, however short the hold. The disc spawns only on the server, but the
	 * wear and the sound happen on both sides.
	 */
	public void func_77615_a (ItemStack itemStack, World world, EntityPlayer player, int timeLeft){
		EntitySavageDisc e = new EntitySavageDisc(world, player);
		itemStack.func_77972_a(30, player);
		world.func_72908_a(player.field_70165_t, player.field_70163_u, player.field_70161_v, "sheepmod:slash", 0.2F, 0.1F);
  		if(!world.field_72995_K)world.func_72838_d(e);
	}

	public EnumAction func_77661_b(ItemStack item){
	    return EnumAction.bow;
	}
}
