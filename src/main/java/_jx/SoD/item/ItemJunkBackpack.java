/*
 * Wearable backpack armor that keeps a salvage count in the stack's NBT as the short "salvage",
 * capped by the item's maxCapacity. The static helpers read, set and add to this count, and the
 * tooltip shows it as count/max. It renders with ModelBackpack and a texture chosen by its junk
 * material.
 */
package _jx.SoD.item;

import _jx.SoD.client.model.ModelBackpack;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.StatCollector;

public class ItemJunkBackpack extends ItemArmor {
	public static final String rust = "sheepmod:textures/armor/backpack_rust.png";
	public static final String metal = "sheepmod:textures/armor/backpack_metal.png";
	public static final String gold = "sheepmod:textures/armor/backpack_gold.png";
	public final int maxCapacity;
	public final EnumJunkMaterial junkMaterial;

	public ItemJunkBackpack(EnumJunkMaterial material, int type, int maxCapacity) {
		// Uses the chain armor material, render index 0 and the armor slot given by type, with 200
		// durability.
		super(ArmorMaterial.CHAIN, 0, type);
		func_77656_e(200);
		this.maxCapacity = maxCapacity;
		junkMaterial = material;
	}

	@SideOnly(Side.CLIENT)
	public ModelBiped getArmorModel(EntityLivingBase entityLiving,
			ItemStack itemStack, int armorSlot) {
		return new ModelBackpack();
	}

	@Override
	public String getArmorTexture(ItemStack item, Entity entity, int slot,
			String layer) {
		ItemJunkBackpack backpack = (ItemJunkBackpack) item.func_77973_b();
		// RUST, METAL and GOLD each map to their own texture, and any other material falls back to
		// the rust texture.
		if (backpack.junkMaterial == EnumJunkMaterial.RUST)
			return rust;
		else if (backpack.junkMaterial == EnumJunkMaterial.METAL)
			return metal;
		else if (backpack.junkMaterial == EnumJunkMaterial.GOLD)
			return gold;
		else
			return rust;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack item, EntityPlayer player,
			List list, boolean flag) {
		list.add(StatCollector.func_74838_a("sheepmod.junktool.backpack.salvage")
				+ ":"
				+ getSalvageSize(item)
				+ "/"
				+ ((ItemJunkBackpack) item.func_77973_b()).maxCapacity);
	}

	public static void addSalvage(ItemStack item, int add) {
		// Adds, then caps at maxCapacity: 60 plus 10 with a capacity of 64 stores 64. The stack
		// must hold an ItemJunkBackpack, or the cast fails.
		int size = getSalvageSize(item) + add;
		if (size > ((ItemJunkBackpack) item.func_77973_b()).maxCapacity)
			size = ((ItemJunkBackpack) item.func_77973_b()).maxCapacity;
		setSalvageSize(item, (short) size);
	}

	public static void setSalvageSize(ItemStack item, short size) {
		// A tag compound is created first when the stack has none.
		if (!item.func_77942_o())
			item.func_77982_d(new NBTTagCompound());
		NBTTagCompound nbt = item.func_77978_p();
		nbt.func_74777_a("salvage", size);
	}

	public static short getSalvageSize(ItemStack item) {
		// A stack with no tag, or a tag without the key, reads as 0.
		if (item.func_77942_o())
			return item.func_77978_p().func_74765_d("salvage");
		else
			return 0;
	}
}
