/*
 * Junk item of one fixed material whose damage picks one of material.variation looks. Its tooltip
 * shows material and rarity, and it reports its rarity as its research value. Used on an anvil, it
 * turns one junk into new junk of the same material that keeps the old rarity.
 */
package _jx.SoD.item;

import _jx.SoD.util.JunkHelper;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockAnvil;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.util.StatCollector;
import net.minecraft.world.World;

public class ItemJunk extends Item implements IItemJunk
{
	public final EnumJunkMaterial material;
	private IIcon[] icons;

	public ItemJunk(EnumJunkMaterial material)
	{
		super();
		this.material=material;
		// Max damage 0, so the damage value serves only as the look index.
		func_77656_e(0);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack item, EntityPlayer p, List list, boolean flag)
	{
		super.func_77624_a(item, p, list, flag);
		// Tooltip lines read as the localized material label, then the localized name keyed by the
		// lowercased material name, then the rarity number.
		list.add(StatCollector.func_74838_a("sheepmod.junk.material")+": "+
				StatCollector.func_74838_a("sheepmod.junk.material."+material.materialName.toLowerCase()));
		list.add(StatCollector.func_74838_a("sheepmod.junk.rarity")+": "+JunkHelper.getJunkRarity(item));
	}

	@Override
	public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
	{
		// Returns false, using nothing, when the player may not edit this position.
		if(!player.func_82247_a(x, y, z, side, stack))
			return false;
		else
		{
			Block block=world.func_147439_a(x, y, z);
			if(block!=null)
			{
				if(block instanceof BlockAnvil)
				{
					// One junk is used up on both sides; only the server makes the replacement.
					ItemJunk item=(ItemJunk)stack.func_77973_b();
					stack.field_77994_a--;
					if(!world.field_72995_K)
					{
						ItemStack junk=JunkHelper.generateJunkByMaterial(item.material);
						// The new junk takes the rarity of the stack that was used and records its
						// own damage through setJunkSubtypeFix.
						JunkHelper.setJunkRarity(junk, JunkHelper.getJunkRarity(stack));
						JunkHelper.setJunkSubtypeFix(junk, junk.func_77960_j());
						world.func_72838_d(new EntityItem(world, x, y, z, junk));
						world.func_72926_e(1021, x, y, z, 0);
					}
				}
			}
		}
		// Returns true for any block the player may edit, whether or not it is an anvil.
		return true;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public IIcon func_77617_a(int damage)
	{
		// The damage must be below material.variation or the array lookup throws, and icons stays
		// null until icon registration has run.
		return icons[damage];
	}

	@Override
	@SideOnly(Side.CLIENT)
    public void func_150895_a(Item item, CreativeTabs tab, List list)
	{
		for(int i=0; i<material.variation; i++)
			list.add(new ItemStack(item, 1, i));
	}

	@Override
	@SideOnly(Side.CLIENT)
    public void func_94581_a(IIconRegister reg)
	{
		icons=new IIcon[material.variation];
		// The icon for index i is junk/<lowercased name>/junk<name><i+1>, so texture numbers start
		// at 1 while damage starts at 0.
		for(int i=0; i<material.variation; i++)
			icons[i]=reg.func_94245_a("sheepmod:junk/"+material.materialName.toLowerCase()
					+"/junk"+material.materialName+(i+1));
	}

	@Override
	public int getResearch(ItemStack itemstack)
	{
		return JunkHelper.getJunkRarity(itemstack);
	}

	@Override
	public EnumJunkMaterial getMaterial(ItemStack item)
	{
		return material;
	}
	
}
