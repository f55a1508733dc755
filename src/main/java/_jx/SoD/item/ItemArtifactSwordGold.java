/*
 * Gives the gold artifact sword its effects by overriding the wide hooks reached through
 * ItemArtifactSwordRust. Each hook compares the ID passed in with IDs from this.essence, then
 * scales chances and durations by the per-stack mod bytes read through helper. hitEntity runs
 * element and trait effects for player attackers, onItemRightClick runs sneak-only gimmicks that
 * spend Items.field_151043_k items or durability, and onUpdate applies a trait effect while this
 * exact stack is held. The private helpers count matching inventory items and set off explosions
 * for the gimmicks.
 */
package _jx.SoD.item;

import _jx.SoD.artifact.ArtifactEssence;
import _jx.SoD.util.ArtifactHelper;
import _jx.SoD.world.ArtifactBlast;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class ItemArtifactSwordGold extends ItemArtifactSwordRust
{
	/**
	 * Uses the Random stored in the inherited field field_77697_d rather than creating a new one.
	 */
	private Random rand = field_77697_d;

	public ItemArtifactSwordGold(EnumJunkMaterial material, int defaultIconVariation)
	{
		super(material, defaultIconVariation);
		// Stack limit 1, durability from the material's getMaxUses, and a null creative tab.
		this.field_77777_bU = 1;
		this.func_77656_e(material.getMaxUses());
		this.defaultIconVariation = defaultIconVariation;
		this.func_77637_a(null);
	}

	public boolean hitEntity(ItemStack item, EntityLivingBase target, EntityLivingBase user, int element, int trait, int gimmick)
	{
		// Non-player attackers get no effects and no durability cost, and the method returns false
		// for them.
		if (!(user instanceof EntityPlayer))
			return false;
		EntityPlayer p = (EntityPlayer) user;
		item.func_77972_a(1, user);
		float damageMod = 0;
		byte elementMod = helper.getElementMod(item);
		byte traitMod = helper.getTraitMod(item);
		byte gimmickMod = helper.getGimmickMod(item);

		if (element != 0)
		{
			// nextInt needs a positive bound, so each chance here is 1 in (7 - elementMod) and
			// elementMod must stay below 7; with elementMod 2 that is 1 in 5, and the effect lasts
			// 40 + 2 * 20 = 80.
			if (element == this.essence.weakness.getEssenceID() && rand.nextInt(7 - elementMod) == 0)
				target.func_70690_d(new PotionEffect(Potion.field_76437_t.field_76415_H, 40 + (elementMod * 20), 1));

			if (element == this.essence.roast.getEssenceID() && rand.nextInt(7 - elementMod) == 0)
			{
				target.func_70015_d(5 + elementMod);
				if (rand.nextBoolean())
					target.func_70690_d(new PotionEffect(Potion.field_76421_d.field_76415_H, 160 - (elementMod * 20), 1));
			}

			// Runs only while the target's func_110143_aJ equals its func_110138_aP; zeroing
			// field_70172_ad before each func_70097_a call lets the extra damage land on top of
			// the hit that just happened.
			if (element == this.essence.agitator.getEssenceID() && target.func_110143_aJ() == target.func_110138_aP())
			{
				target.field_70172_ad = 0;
				target.func_70097_a(DamageSource.func_76365_a(p), helper.getWeaponDamage(item));
				if (rand.nextInt(10 - elementMod) == 0)
				{
					target.field_70172_ad = 0;
					target.func_70097_a(DamageSource.func_76365_a(p), helper.getWeaponDamage(item));
					target.func_70690_d(new PotionEffect(Potion.field_76420_g.field_76415_H, (5 + elementMod) * 20, 1));
				}
			}

			// The inner chances use bounds 10 - elementMod and 6 - elementMod, so elementMod must
			// stay below 6 for this branch; durations are (2 + elementMod) * 20, for example 60
			// with elementMod 1.
			if (element == this.essence.contaminatedBlood.getEssenceID() && rand.nextInt(10 - elementMod) == 0)
			{
				if (p.func_70644_a(Potion.field_76436_u) && rand.nextInt(6 - elementMod) == 0)
					target.func_70690_d(new PotionEffect(Potion.field_82731_v.field_76415_H, (2 + elementMod) * 20));
				// nextInt(3) yields only 0, 1 or 2, so one of three paired effects is picked, and
				// in each the target gets a stronger amplifier than the user.
				switch (rand.nextInt(3))
				{
					case 0:
						target.func_70690_d(new PotionEffect(Potion.field_76437_t.field_76415_H, (2 + elementMod) * 20, 2));
						user.func_70690_d(new PotionEffect(Potion.field_76437_t.field_76415_H, (2 + elementMod) * 20, 1));
						break;
					case 1:
						target.func_70690_d(new PotionEffect(Potion.field_76436_u.field_76415_H, (2 + elementMod) * 20, 1));
						user.func_70690_d(new PotionEffect(Potion.field_76436_u.field_76415_H, (2 + elementMod) * 20));
						break;
					case 2:						
						target.func_70690_d(new PotionEffect(Potion.field_76421_d.field_76415_H, (2 + elementMod) * 20, 2));
						user.func_70690_d(new PotionEffect(Potion.field_76421_d.field_76415_H, (2 + elementMod) * 20, 1));
						break;
					default:
						break;
				}
			}
		}

		if (trait != 0)
		{
			if (trait == this.essence.solid.getEssenceID())
			{
				// Applied on every player hit with no chance roll; the extra damage is 1 +
				// traitMod, for example 3 with traitMod 2.
				target.func_70690_d(new PotionEffect(Potion.field_76421_d.field_76415_H, 20, 2));
				user.func_70690_d(new PotionEffect(Potion.field_76421_d.field_76415_H, 20, 2));
				target.field_70172_ad = 0;
				target.func_70097_a(DamageSource.func_76365_a(p), 1 + (1 * traitMod));
			}

			// Triggers if the user has any one of the three effects; the extra damage is 2 +
			// traitMod, and a 1 in (10 - traitMod) roll also calls func_70691_i(4) on the user.
			if (trait == this.essence.gnarled.getEssenceID() && (user.func_70644_a(Potion.field_76436_u) || user.func_70644_a(Potion.field_76437_t) || user.func_70644_a(Potion.field_76421_d)))
			{
				target.field_70172_ad = 0;
				target.func_70097_a(DamageSource.func_76365_a(p), 2 + (1 * traitMod));
				if (rand.nextInt(10 - traitMod) == 0)
					user.func_70691_i(4);
			}

			if (trait == this.essence.curseOfStone.getEssenceID() && rand.nextInt(10 - traitMod) == 0)
			{
				// These three effects fall on the user, not the target.
				user.func_70690_d(new PotionEffect(Potion.field_76421_d.field_76415_H, 100, 3));
				user.func_70690_d(new PotionEffect(Potion.field_76426_n.field_76415_H, 100, 2));
				user.func_70690_d(new PotionEffect(Potion.field_76429_m.field_76415_H, 100, 2));
			}
		}
		return true;
	}

	public ItemStack onItemRightClick(ItemStack item, World world, EntityPlayer p, int element, int trait, int gimmick)
	{
		byte elementMod = helper.getElementMod(item);
		byte traitMod = helper.getTraitMod(item);
		byte gimmickMod = helper.getGimmickMod(item);

		if (gimmick == this.essence.goldPower.getEssenceID() && p.func_70093_af())
		{
			// The new stack is only a template for func_77969_a matching, so its own size of 1 is
			// ignored.
			int i = this.checkItemStackSize(new ItemStack(Items.field_151043_k), p);
			// Requires the 6 - gimmickMod that are taken, counted over all main inventory slots,
			// before anything is taken.
			if (i < 6 - gimmickMod)
				return item;
			// Each func_146026_a call takes one item, so with gimmickMod 2 the loop takes four.
			for (int j = 0; j < 6 - gimmickMod; j++)
				p.field_71071_by.func_146026_a(Items.field_151043_k);
			item.func_77972_a(2, p);
			p.func_70690_d(new PotionEffect(Potion.field_76420_g.field_76415_H, 60, 2));
			p.func_70690_d(new PotionEffect(Potion.field_76424_c.field_76415_H, 60, 1));
			p.func_85030_a("game.neutral.swim.splash", 1.0F, 1.0F / (rand.nextFloat() * 0.4F + 0.8F));
		}
		// Because of && short-circuiting, an item is taken only after the gimmick and sneaking
		// checks pass, and the branch runs only if func_146026_a reports it took one.
		if (gimmick == this.essence.eyeDropper.getEssenceID() && p.func_70093_af() && p.field_71071_by.func_146026_a(Items.field_151043_k))
		{
			item.func_77972_a(2, p);
			// Toggle: an active night vision is removed, otherwise it is applied for 1200 ticks.
			if (p.func_70644_a(Potion.field_76439_r))
			{
				p.func_82170_o(Potion.field_76439_r.field_76415_H);
				p.field_70170_p.func_72956_a(p, "random.fizz", 0.4F, 0.5F * (((rand.nextFloat() - rand.nextFloat()) * 0.7F) + 1.8F));
			}
			else
			{
				p.func_70690_d(new PotionEffect(Potion.field_76439_r.field_76415_H, 1200));
				p.func_85030_a("game.neutral.swim.splash", 1.0F, 1.0F / (rand.nextFloat() * 0.4F + 0.8F));
			}
		}
		if (gimmick == this.essence.wonkyBank.getEssenceID() && p.func_70093_af())
		{
			// The durability cost of 5 is paid before the search, even when no matching item lies
			// within the box grown by 10, 2 and 10.
			item.func_77972_a(5, p);
			List list = p.field_70170_p.func_72839_b(p, p.field_70121_D.func_72314_b(10, 2, 10));
			if (!list.isEmpty())
			{
				Iterator iterator = list.iterator();
				while (iterator.hasNext())
				{
					Entity e = (Entity) iterator.next();
					// Each matching dropped item has its own 50% roll; a winner explodes with size
					// 2 at its position and is then removed.
					if (e instanceof EntityItem && ((EntityItem) e).func_92059_d().func_77973_b() == Items.field_151043_k && rand.nextBoolean())
					{
						makeExplode(p, e.field_70165_t, e.field_70163_u, e.field_70161_v, 2);
						e.func_70106_y();
					}
				}
			}
		}
		return item;
	}

	public void onPlayerStoppedUsing(ItemStack item, World world, EntityPlayer player, int time, int element, int trait, int gimmick)
	{
		// The elapsed use is 72000 minus the remaining time; with 20 elapsed, f = (1 + 2) / 3 =
		// 1.0, and with 2 elapsed, f = (0.01 + 0.2) / 3 = 0.07, which returns early.
		int j = this.func_77626_a(item) - time;
		float f = j / 20.0F;
		f = (f * f + f * 2.0F) / 3.0F;

		if (f < 0.1)
			return;

		if (f > 1.0F)
			f = 1.0F;

		byte elementMod = helper.getElementMod(item);
		byte traitMod = helper.getTraitMod(item);
		byte gimmickMod = helper.getGimmickMod(item);
	}

	private void makeExplode(Entity host, double x, double y, double z, float size)
	{
		ArtifactBlast blast = new ArtifactBlast(host.field_70170_p, host, x, y, z, size);
		// Both flags are set before either explosion phase runs, and func_77278_a is called before
		// func_77279_a(true).
		blast.field_77286_a = false;
		blast.safeExplosion = true;
		blast.func_77278_a();
		blast.func_77279_a(true);
	}

	
	public boolean onBlockDestroyed(ItemStack item, World world, Block block, int x, int y, int z, EntityLivingBase user, int element, int trait, int gimmick)
	{
		return false;
	}

	public void onUpdate(ItemStack item, World world, Entity entity, int slot, boolean held, int element, int trait, int gimmick)
	{
		if (!(entity instanceof EntityPlayer))
			return;
		EntityPlayer p = (EntityPlayer) entity;
		// Compares by reference, so only the very stack returned by func_71045_bC passes; an equal
		// copy does not.
		if (p.func_71045_bC() != item)
			return;

		byte elementMod = helper.getElementMod(item);
		byte traitMod = helper.getTraitMod(item);
		byte gimmickMod = helper.getGimmickMod(item);

		if (trait == this.essence.hollowFiber.getEssenceID())
			p.func_70690_d(new PotionEffect(Potion.field_76427_o.field_76415_H, 100, 0));
	}

	private int checkItemStackSize(ItemStack item, EntityPlayer p)
	{
		int fullStack = 0;
		InventoryPlayer inv = p.field_71071_by;
		// Sizes of all matching slots are summed, so slots of 3 and 5 give 8; an empty inventory
		// gives 0.
		for (int i = 0; i < p.field_71071_by.field_70462_a.length; i++)
			if (inv.field_70462_a[i] != null && inv.field_70462_a[i].func_77969_a(item))
				fullStack += inv.func_70301_a(i).field_77994_a;
		return fullStack;
	}

}
