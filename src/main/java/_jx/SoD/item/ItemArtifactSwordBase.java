/*
 * Provides a base sword whose game-side methods read the element, trait and gimmick IDs from the
 * stack through helper and pass them, with the original arguments, to wider hooks. In this class
 * those hooks do nothing, so a subclass only overrides the wide hooks to add behaviour. Weapon
 * damage for the attribute map comes from ArtifactHelper.getWeaponDamage on each stack, so two
 * stacks of one item can deal different damage.
 */
package _jx.SoD.item;

import _jx.SoD.util.ArtifactHelper;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.world.World;

public class ItemArtifactSwordBase
extends ItemSword
implements IItemArtifact
{	
	public final EnumJunkMaterial material;
	/**
	 * Not assigned in this class, so it stays 0 unless a subclass sets it;
	 * getDefaultIconVariations and getDefaultIconVariation both return it.
	 */
	protected int defaultIconVariation;
	
	public ItemArtifactSwordBase(EnumJunkMaterial material)
	{
		// The IRON tool material only satisfies the ItemSword constructor; damage and
		// enchantability are taken from the stack and from the stored junk material instead.
		super(Item.ToolMaterial.IRON);
		this.material = material;
	}
	public int getDefaultIconVariations()
	{
		return this.defaultIconVariation;
	}

	/**
	 * Default hooks receive the three IDs read by the forwarding methods below; here they do
	 * nothing and return false or the unchanged stack, and subclasses override them.
	 */
	public boolean hitEntity(ItemStack item, EntityLivingBase target, EntityLivingBase user, int element, int trait, int gimmick) {
		return false;
	}

	public ItemStack onItemRightClick(ItemStack item, World world, EntityPlayer player, int element, int trait, int gimmick) {
		return item;
	}
	public void onPlayerStoppedUsing(ItemStack item, World world, EntityPlayer player, int time, int element, int trait, int gimmick) {}

	public boolean onBlockDestroyed(ItemStack item, World world, Block block, int x, int y, int z, EntityLivingBase user, int element, int trait, int gimmick)
	{
		return false;
	}
	public void onUpdate(ItemStack item, World world, Entity entity, int slot, boolean held, int element, int trait, int gimmick) {}

	public double getWeaponDamageWithModifier(ItemStack stack) {
		return ArtifactHelper.getWeaponDamage(stack);
   }

	public boolean func_77644_a(ItemStack item, EntityLivingBase target, EntityLivingBase user) {
		// Each forwarder reads the three IDs fresh from the stack on every call, so changes to the
		// stack's data take effect on the next hit or use.
		return this.hitEntity(item, target, user, helper.getElementID(item), helper.getTraitID(item), helper.getGimmickID(item));
   }

   public ItemStack func_77659_a(ItemStack item, World world, EntityPlayer player) {
	   // The stack is handed to the player as in use for the 72000 returned by func_77626_a before
	   // the hook runs, even when the hook does nothing.
	   player.func_71008_a(item, this.func_77626_a(item));
      return this.onItemRightClick(item, world, player, helper.getElementID(item), helper.getTraitID(item), helper.getGimmickID(item));
}

public void func_77615_a(ItemStack item, World world, EntityPlayer player, int time) {
		this.onPlayerStoppedUsing(item, world, player, time, helper.getElementID(item), helper.getTraitID(item), helper.getGimmickID(item));
}

	public boolean func_150894_a(ItemStack item, World world, Block block, int x, int y, int z, EntityLivingBase user)
	{
		return this.onBlockDestroyed(item, world, block, x, y, z, user, helper.getElementID(item), helper.getTraitID(item), helper.getGimmickID(item));
	}
 
	public void func_77663_a(ItemStack item, World world, Entity entity, int slot, boolean held) {
		this.onUpdate(item, world, entity, slot, held, helper.getElementID(item), helper.getTraitID(item), helper.getGimmickID(item));
	}
 
	public int func_77619_b() {
		// Enchantability follows the junk material, not the IRON tool material given to super.
		return this.material.getEnchantability();
	}
 
	public boolean func_82789_a(ItemStack first, ItemStack second)
	{
		return false;
	}

	public int func_77626_a(ItemStack stack)
	{
		// ItemArtifactSwordGold subtracts the remaining use time from this value to find how long
		// the stack was held.
		return 72000;
	}

	@SideOnly(Side.CLIENT)
	public boolean func_77662_d()
	{
		return true;
	}
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public Multimap getAttributeModifiers(ItemStack stack)
	{
		// A new map is built on each call and holds one additive (operation 0) modifier whose
		// amount is this stack's weapon damage; nothing from ItemSword's own map is added.
		Multimap multimap = HashMultimap.create();
		multimap.put(SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(field_111210_e, "Weapon modifier", this.getWeaponDamageWithModifier(stack), 0));
		return multimap;
	}
	
	@Override
	public EnumJunkMaterial getJunkMaterial()
	{
		return this.material;
	}

	@Override
	public int getDefaultIconVariation()
	{
		return this.defaultIconVariation;
	}

	@Override
	public EnumArtifactType getArtifactType()
	{
		return EnumArtifactType.SWORD;
	}
}
