/*
 * Pickaxe built on iron tool stats, with durability taken from its junk material. It can harvest
 * every block and mines iron, anvil and rock materials at its own efficiency. A rust pickaxe
 * mining stone sometimes drops a motionless junk item after a burst of crit particles, and then
 * the normal block-destroyed handling runs.
 */
package _jx.SoD.item;

import _jx.SoD.SoDCore;
import _jx.SoD.util.JunkHelper;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemPickaxe;
import net.minecraft.item.ItemStack;
import net.minecraft.util.StatCollector;
import net.minecraft.world.World;

public class ItemJunkPickaxe extends ItemPickaxe
{
	private final EnumJunkMaterial junkMaterial;

	public ItemJunkPickaxe(EnumJunkMaterial mat)
	{
		super(ToolMaterial.IRON);
		this.junkMaterial=mat;
		this.func_77637_a(SoDCore.tab);
		// Durability is half the material's max uses minus 100: 500 uses gives 150.
		this.func_77656_e(junkMaterial.getMaxUses()/2-100);
	}
	
	public boolean func_150897_b(Block block)
    {
        // Every block counts as harvestable, whatever its harvest level.
        return true;
    }

	@Override
	public float func_150893_a(ItemStack item, Block block)
	{
		// Blocks of iron, anvil or rock material get this tool's own efficiency instead of the
		// result from super.
		return block.func_149688_o()!=Material.field_151573_f&&
				block.func_149688_o()!=Material.field_151574_g&&
				block.func_149688_o()!=Material.field_151576_e?super.func_150893_a(item, block):this.field_77864_a;
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack item, EntityPlayer p, List list, boolean flag)
	{
		list.add(StatCollector.func_74838_a("sheepmod.junktool.pickaxe.flavor"));
	}

	@Override
	public boolean func_150894_a(ItemStack item, World world, Block bl, int x, int y, int z, EntityLivingBase p)
	{
		
			// A rust pickaxe occasionally knocks a piece of junk out of mined stone
			if(bl==Blocks.field_150348_b&&junkMaterial==EnumJunkMaterial.RUST&&
					field_77697_d.nextInt(30)==0)
			{
				// The drop chance is 1 in 30 per stone block mined; the particles spawn on both sides.
				for(int i1=0; i1<15; i1++)
				{
					double vx =field_77697_d.nextGaussian()*0.02D;
		            double vy =field_77697_d.nextGaussian()*0.02D;
		            double vz =field_77697_d.nextGaussian()*0.02D;
		            
					world.func_72869_a("crit", x+0.5F+field_77697_d.nextFloat(),
		                    y+0.5D+field_77697_d.nextFloat(), z+0.5F+field_77697_d.nextFloat(),
		                    vx, vy, vz);
				}
				if(!world.field_72995_K)
				{
					EntityItem item1=new EntityItem(world, x+0.5D, y+0.5D,
						z+0.5D, JunkHelper.generateJunkByMaterial(junkMaterial));
					// The dropped junk cannot be picked up for 20 ticks.
					item1.field_145804_b=20;
					// Motion is cleared before and after spawning so the drop stays where the
					// block was instead of flying off with the random push EntityItem gives
					// itself.
					item1.field_70179_y = 0.0D;
					item1.field_70181_x = 0.0D;
					item1.field_70159_w = 0.0D;
					world.func_72838_d(item1);
					item1.field_70179_y = 0.0D;
					item1.field_70181_x = 0.0D;
					item1.field_70159_w = 0.0D;
					world.func_72926_e(1022, x, y, z, 0);
				}
			}
		
		// The parent handling runs for every block, so durability is used as with any pickaxe.
		return super.func_150894_a(item, world, bl, x, y, z, p);
	}
}
