/*
 * A food item that, once eaten and only on the server, gives the eater five potion effects and
 * sometimes drops an item beside them. The constructor passes the heal amount to ItemFood with
 * false as the second argument. The overridden ItemFood method returns early on the client, then
 * applies the effects and rolls for the drop.
 */
package _jx.SoD.item;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;

public class ItemPoisonTumor extends ItemFood
{

	public ItemPoisonTumor(int healAmount)
	{
		super(healAmount, false);
	}
	@Override
	protected void func_77849_c(ItemStack item, World world, EntityPlayer player)
	{
		// Effects and the drop happen only on the server.
		if (world.field_72995_K)
		{
			return;
		}
		// Each of the five effects is built with a duration of 1200 ticks and amplifier 2.
		player.func_70690_d(new PotionEffect(Potion.field_76436_u.field_76415_H, 1200, 2));
		player.func_70690_d(new PotionEffect(Potion.field_76431_k.field_76415_H, 1200, 2));
		player.func_70690_d(new PotionEffect(Potion.field_76424_c.field_76415_H, 1200, 2));
		player.func_70690_d(new PotionEffect(Potion.field_76437_t.field_76415_H, 1200, 2));
		player.func_70690_d(new PotionEffect(Potion.field_76438_s.field_76415_H, 1200, 2));
		// nextInt(3) returns 0, 1 or 2, so the item drops on about one eating in three.
		if (field_77697_d.nextInt(3) == 0)
		{
			// The drop spawns half a block up on each axis from the player's position.
			EntityItem entity = new EntityItem(world, player.field_70165_t + 0.5D, player.field_70163_u + 0.5D, player.field_70161_v + 0.5D, new ItemStack(Items.field_151103_aS));
			entity.field_145804_b = 40;
			entity.field_70179_y = 0;
			entity.field_70181_x = 0;
			entity.field_70159_w = 0;
			world.func_72838_d(entity);
			// Zeroed again after spawning, so the motion is zero whatever the spawn did.
			entity.field_70179_y = 0;
			entity.field_70181_x = 0;
			entity.field_70159_w = 0;
		}
	}
}
