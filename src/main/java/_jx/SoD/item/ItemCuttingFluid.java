package _jx.SoD.item;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumAction;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;

public class ItemCuttingFluid extends Item{

	public ItemStack func_77654_b(ItemStack item, World world, EntityPlayer p) {
		// The count drops by one unless the player is in creative mode.
		if(!p.field_71075_bZ.field_75098_d)
			--item.field_77994_a;
 
		// Effects are added only on the server. Durations are in ticks: 1200 is one minute.
		if(!world.field_72995_K) {
			p.func_70690_d(new PotionEffect(Potion.field_76433_i.field_76415_H, 10));
			p.func_70690_d(new PotionEffect(Potion.field_76438_s.field_76415_H, 1200));
			p.func_70690_d(new PotionEffect(Potion.field_76437_t.field_76415_H, 1200, 1));
		}

		// Returns null once the count reaches zero rather than an empty stack.
		return item.field_77994_a <= 0 ? null : item;
	}

	public int func_77626_a(ItemStack stack) {
		return 32;
	}

	public EnumAction func_77661_b(ItemStack stack) {
		return EnumAction.drink;
	}

	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
		// Takes the use time from the method above, so it stays in step with the 32 there.
		player.func_71008_a(stack, this.func_77626_a(stack));
		return stack;
	}
	
}
