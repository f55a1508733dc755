package _jx.SoD.item;

import java.util.ArrayList;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemShears;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.IShearable;

/**
 * Shears used on an IShearable mob: if it can be sheared, what it gives drops at it and the shears
 * take one damage. Only the server shears.
 */
public class ItemHandmadeShears extends ItemShears {

	@Override
	public boolean func_111207_a(ItemStack stack, EntityPlayer player, EntityLivingBase entity) {
		if (entity.field_70170_p.field_72995_K || !(entity instanceof IShearable)) {
			return false;
		}
		IShearable target = (IShearable) entity;
		int x = (int) entity.field_70165_t, y = (int) entity.field_70163_u, z = (int) entity.field_70161_v;
		if (!target.isShearable(stack, entity.field_70170_p, x, y, z)) {
			return false;
		}
		ArrayList<ItemStack> drops = target.onSheared(stack, entity.field_70170_p, x, y, z, 0);
		for (ItemStack drop : drops) {
			EntityItem item = entity.func_70099_a(drop, 1.0F);
			item.field_70181_x += field_77697_d.nextFloat() * 0.05F;
		}
		stack.func_77972_a(1, player);
		return true;
	}
}
