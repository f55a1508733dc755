/*
 * Debug item that, on right-click, drops one piece of junk at the player's position. The random
 * variant uses JunkHelper's random generator. The other variant picks the material whose ordinal
 * equals the stack's damage, and that damage also sets the item's name and its creative-menu
 * entries.
 */
package _jx.SoD.item;

import _jx.SoD.util.JunkHelper;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ItemDebugJunkMaker extends Item
{
	/**
	 * A stack's damage is used as an index into this array, so it must lie between 0 and length
	 * minus 1.
	 */
	private static final EnumJunkMaterial[] materials = EnumJunkMaterial.values();
	private boolean random;

	public ItemDebugJunkMaker(boolean random)
	{
		super();
		this.random=random;
	}

	@Override
    public ItemStack func_77659_a(ItemStack item, World world, EntityPlayer player)
    {
		ItemStack junk=JunkHelper.generateRandomJunk();
		// For the fixed variant the random result is replaced: damage 2 gives junk of the material
		// at index 2.
		if(!random)
			junk=JunkHelper.generateJunkByMaterial(materials[item.func_77960_j()]);
		if (!world.field_72995_K&&junk!=null)
	    	world.func_72838_d(new EntityItem(world, player.field_70165_t, player.field_70163_u, player.field_70161_v, junk));
        return item;
    }

	@Override
	public String func_77667_c(ItemStack i)
	{
		// Both variants share one class, so the name is chosen from the stack's item flag rather
		// than from its damage.
		if(i.func_77973_b() instanceof ItemDebugJunkMaker&&((ItemDebugJunkMaker)i.func_77973_b()).random)
			return "item.debugJunkMaker.Random";
		return "item.debugJunkMaker."+materials[i.func_77960_j()];
	}

	@Override
	@SideOnly(Side.CLIENT)
    public void func_150895_a(Item item, CreativeTabs tab, List list)
	{
		// The random variant lists no creative entries; the fixed one lists one stack per
		// material, with damage 0 to n-1.
		if(item instanceof ItemDebugJunkMaker&&((ItemDebugJunkMaker)item).random)
			return;
		for(int i=0; i<EnumJunkMaterial.values().length; i++)
			list.add(new ItemStack(item, 1, i));
	}
}
