/*
 * Junk bulk item tied to one material. It shows no extra tooltip and reports that material for any
 * stack. Its research value grows with the material's ID: for example, a base value of 10 with ID
 * 2 gives 10 + 2 * 20 = 50.
 */
package _jx.SoD.item;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class ItemBulk extends Item implements IItemJunk{

	public final EnumJunkMaterial material;
	
	public ItemBulk(EnumJunkMaterial material) {
		this.material = material;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack item, EntityPlayer player, List list, boolean flag) {
	}
	
	@Override
	public int getResearch(ItemStack itemstack) {
		return material.baseValue + material.getMaterialID() * 20;
	}

	@Override
	public EnumJunkMaterial getMaterial(ItemStack item) {
		return material;
	}

}
