/*
 * Materia of one junk material and artifact type that carries an essence name in its NBT. Used on
 * an anvil, it costs 5 levels and yields a random artifact of its material. Used on a matching
 * blueprint sitting on an anvil, it costs 10 levels, removes the blueprint and yields an artifact
 * with its essence. setEssence and setEssenceName write the name, and getEssenceName reads it back
 * while refreshing the essence field.
 */
package _jx.SoD.item;

import _jx.SoD.artifact.ArtifactEssence;
import _jx.SoD.block.BlockBluePrint;
import _jx.SoD.util.ArtifactHelper;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockAnvil;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.StatCollector;
import net.minecraft.world.World;

public class ItemMateria extends Item
{
	public final EnumJunkMaterial material;
	public final EnumArtifactType type;
	/**
	 * This field is held on the item instance, so every stack of this item shares it, and each
	 * getEssenceName call overwrites it with the essence of the stack just read.
	 */
	private ArtifactEssence essence;

	public ItemMateria(EnumJunkMaterial material, EnumArtifactType type)
	{
		this.material=material;
		this.type=type;
	}

	public static void setEssenceName(ItemStack item, String name)
	{
		if(!item.func_77942_o())
			item.func_77982_d(new NBTTagCompound());
		NBTTagCompound nbt=item.func_77978_p();
		nbt.func_74778_a("essenceName", name);
	}

	/**
	 * Besides returning the stored name, this refreshes essence from it, so the stack must hold an
	 * ItemMateria. With no tag it returns an empty string.
	 */
	public static String getEssenceName(ItemStack item)
	{
		if(item.func_77942_o())
		{
			String name=item.func_77978_p().func_74779_i("essenceName");
			((ItemMateria)item.func_77973_b()).essence=ArtifactEssence.getEssenceByName(name);
			return name;
		}
		return "";
	}

	public static ItemStack setEssence(ItemStack item, ArtifactEssence e)
	{
		Item i=item.func_77973_b();
		// Stacks holding any other item are returned unchanged.
		if(i instanceof ItemMateria)
		{
			ItemMateria im=(ItemMateria)i;
			im.essence=e;
			// The display name is what gets stored, and getEssenceByName later turns it back into
			// an essence, so the two must match.
			setEssenceName(item, e.getDisplayName());
		}
		return item;
	}

	public EnumJunkMaterial getJunkMaterial()
	{
		return material;
	}

	public EnumArtifactType getArtifactType()
	{
		return type;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack item, EntityPlayer p, List list, boolean flag)
	{
		if(getEssenceName(item)==null||getEssenceName(item).equals(""))
			return;
		// The stored name is passed through localization as a key.
		list.add(StatCollector.func_74838_a(getEssenceName(item)));
	}

	@Override
	public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
	{
		if(!player.func_82247_a(x, y, z, side, stack))
			return false;
		else
		{
			Block block=world.func_147439_a(x, y, z);
			Block block2=world.func_147439_a(x, y-1, z);
			// On an anvil this needs 5 levels or creative mode. One item, and 5 levels outside creative
			// mode, are taken on both sides, but the artifact only spawns on the server.
			if(block!=null&&block instanceof BlockAnvil&&
					(player.field_71068_ca>=5||player.field_71075_bZ.field_75098_d))
			{
				stack.field_77994_a--;
				// The level check above lets in only players with at least 5 levels, so this
				// subtraction never goes below 0.
				if(!player.field_71075_bZ.field_75098_d)player.field_71068_ca-=5;
				if(!world.field_72995_K)
				{
					ItemStack artifact=ArtifactHelper.generateRandomArtifactByMaterial(
							material, 2);
					world.func_72838_d(new EntityItem(world, x, y, z, artifact));
					world.func_72926_e(1021, x, y, z, 0);
				}
			}
			// On a blueprint placed over an anvil this needs 10 levels or creative mode.
			if(block!=null&&block2!=null&&block instanceof BlockBluePrint&&
					block2 instanceof BlockAnvil&&(player.field_71068_ca>=10||
					player.field_71075_bZ.field_75098_d))
			{
				BlockBluePrint bp=(BlockBluePrint)block;
				// A blueprint of another material, or a stack with no essence name, ends the use
				// with false before anything is consumed.
				if(bp.material!=((ItemMateria)stack.func_77973_b()).getJunkMaterial())
					return false;
				if(getEssenceName(stack)==null||getEssenceName(stack).equals(""))
					return false;
				// The blueprint block is removed on both sides before the artifact is made from
				// the stack's essence.
				world.func_147468_f(x, y, z);
				if(!world.field_72995_K)
				{
					ItemStack artifact=ArtifactHelper.generateRandomArtifactWithEssence(
							material, getArtifactType(), ArtifactEssence.getEssenceByName(getEssenceName(stack)));
					EntityItem entityitem=new EntityItem(world, x, y, z, artifact);
					// Zero motion keeps the artifact on the blueprint's spot.
					entityitem.field_70179_y = 0.0D;
					entityitem.field_70181_x = 0.0D;
					entityitem.field_70159_w = 0.0D;
					world.func_72838_d(entityitem);
					world.func_72926_e(1021, x, y, z, 0);
				}
				for(int i1=0; i1<15; i1++)
				{
					double vx =field_77697_d.nextGaussian()*0.02D;
					double vy =field_77697_d.nextGaussian()*0.02D;
					double vz =field_77697_d.nextGaussian()*0.02D;
					world.func_72869_a("happyVillager", x+field_77697_d.nextFloat(), y+
						field_77697_d.nextFloat(), z+field_77697_d.nextFloat(), vx, vy, vz);
					// Each of the 15 rounds also plays an orb sound locally at a random pitch.
					world.func_72980_b(x, y, z, "random.orb", 0.1F, 0.5F * ((field_77697_d.nextFloat() - field_77697_d.nextFloat()) * 0.7F + 1.8F), false);
				}
				stack.field_77994_a--;
				if(!player.field_71075_bZ.field_75098_d)player.field_71068_ca-=10;
			}
		}
		return true;
	}

}
