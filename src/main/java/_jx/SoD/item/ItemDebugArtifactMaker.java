/*
 * Debug item that drops a random artifact of the material picked by the stack's damage value. It
 * uses the same damage value to pick the stack's name, and the sub-item list offers damage values
 * 0 to 2.
 */
package _jx.SoD.item;

import _jx.SoD.util.ArtifactHelper;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ItemDebugArtifactMaker extends Item{
	
	/**
	 * Indexed by item damage, so a damage value must be a valid index into this array.
	 */
	private static final EnumJunkMaterial[] materials = EnumJunkMaterial.values();
	
	public ItemStack func_77659_a(ItemStack item, World world, EntityPlayer player) {
		ItemStack artifact = ArtifactHelper.getRandomArtifact(materials[item.func_77960_j()]);
		
		// The artifact is spawned only on the server; this stack is never consumed.
		if(!world.field_72995_K) world.func_72838_d(new EntityItem(world, player.field_70165_t, player.field_70163_u, player.field_70161_v, artifact));
		return item;
	}
	
	@Override
	public String func_77667_c(ItemStack i){
		// The material enum's string form is appended straight onto the key, with no separator.
		return "item.debugArtifactMaker" + materials[i.func_77960_j()];
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void func_150895_a(Item item, CreativeTabs tab, List list){
		byte i;
		// Lists only the first three materials, whatever the enum's length.
		for(i=0;i<3;i++)
		list.add(new ItemStack(item, 1, i));
	}
}
