/*
 * Subscribes to Forge entity and player events and applies the mod's item effects from inside
 * them. Each handler first checks the held or worn stack, or the killer named by the event, and
 * returns early unless the right item type is involved. It then reads per-stack data through
 * helpers such as ArtifactHelper, ItemQuienSera34 and ItemVertheiyer, and changes the event, the
 * player or the world. Several use handlers compare e.duration with the item's full use duration
 * to find the current tick of use, and use isDecimal to act only on ticks where a ratio is whole.
 * Every call to func_72838_d is made only when field_72995_K is false.
 */
package _jx.SoD;

import _jx.SoD.artifact.ArtifactEssence;
import _jx.SoD.entity.EntityCurse;
import _jx.SoD.entity.EntityUndeadOrb;
import _jx.SoD.entity.IEntitySheepMod;
import _jx.SoD.entity.projectile.EntityHeatRay;
import _jx.SoD.entity.projectile.EntityMineSpike;
import _jx.SoD.entity.projectile.EntitySpike;
import _jx.SoD.item.EnumJunkMaterial;
import _jx.SoD.item.ItemArtifactSwordGold;
import _jx.SoD.item.ItemArtifactSwordRust;
import _jx.SoD.item.ItemJunk;
import _jx.SoD.item.ItemJunkBackpack;
import _jx.SoD.item.ItemQuienSera27;
import _jx.SoD.item.ItemQuienSera34;
import _jx.SoD.item.ItemTechnicalLetherArmor;
import _jx.SoD.item.ItemVertheiyer;
import _jx.SoD.util.ArtifactHelper;
import _jx.SoD.util.JunkHelper;
import _jx.SoD.util.QuestHelper;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import java.util.Iterator;
import java.util.Random;

import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.particle.EffectRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.monster.IMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.FoodStats;
import net.minecraft.util.MovingObjectPosition;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;
import net.minecraftforge.event.entity.player.PlayerUseItemEvent;

public class SheepEventHandler {
	/**
	 * One generator shared by all handlers; every random roll below draws from it.
	 */
	private static Random rand = new Random();
	private static ArtifactHelper helper = ArtifactHelper.instance;

	/**
	 * Intercepts an item pickup. When slot 2 of field_71071_by holds an ItemJunkBackpack and the
	 * picked item is ItemJunk of the same material, the junk's rarity is stored in the backpack
	 * and the item does not enter the inventory.
	 */
	@SubscribeEvent
	public void playerPickupJunkEvent(EntityItemPickupEvent e) {
		EntityPlayer p = e.entityPlayer;
		EntityItem item = e.item;
		ItemStack armor = p.field_71071_by.func_70440_f(2);
		// Returning without cancelling lets the normal pickup go ahead.
		if (armor == null || armor.func_77973_b() instanceof ItemJunkBackpack == false) {
			return;
		}
		if (item.func_92059_d().func_77973_b() instanceof ItemJunk == false) {
			return;
		}
		ItemJunk junk = (ItemJunk) item.func_92059_d().func_77973_b();

		// Only junk whose material matches the backpack's material is salvaged.
		if (junk.getMaterial(item.func_92059_d()) == ((ItemJunkBackpack) armor.func_77973_b()).junkMaterial) {
			// A full backpack also falls through to the normal pickup, so the junk is picked up as
			// usual.
			if (ItemJunkBackpack.getSalvageSize(armor) >= ((ItemJunkBackpack) armor.func_77973_b()).maxCapacity) {
				return;
			}
			int rarity = JunkHelper.getJunkRarity(item.func_92059_d());
			// One pickup in ten halves the stored rarity by integer division; rarity 7 becomes 3.
			if (rand.nextInt(10) == 0) {
				rarity /= 2;
			}
			ItemJunkBackpack.addSalvage(armor, (short) rarity);

			// The pitch is 1 over a value in [1.2, 1.6), so it falls between about 0.625 and
			// 0.833.
			p.field_70170_p.func_72908_a(p.field_70165_t, p.field_70163_u, p.field_70161_v, "sheepmod:knock", 0.5F,
					1.0F / (rand.nextFloat() * 0.4F + 1.2F));
			// Removing the entity and cancelling the event together keep the stack from also being
			// picked up.
			item.func_70106_y();
			e.setCanceled(true);
		}
	}

	/**
	 * While the held stack is quienSera34 and its stomp flag, set by quiensera34Use, is on, the
	 * fall distance is zeroed, so this landing causes no fall damage.
	 */
	@SubscribeEvent
	public void playerFallEvent(LivingFallEvent e) {
		EntityLivingBase ent = e.entityLiving;
		if (ent == null || ent instanceof EntityPlayer == false)
			return;
		EntityPlayer p = (EntityPlayer) ent;
		if (p.func_71045_bC() == null)
			return;
		ItemStack item = p.func_71045_bC();
		if (item.func_77973_b() == SoDCore.quienSera34 && ItemQuienSera34.getStomp(item) == true) {
			e.distance = 0.0F;
			SoDCore.debug("fall", null);
		}
	}

	/**
	 * Cancels the hurt event when all three tests pass: the player has effect field_76436_u or
	 * func_70027_ad is true, the source passes func_76347_k or func_82725_o, and equippedTLAll
	 * accepts the worn armour.
	 */
	@SubscribeEvent
	public void playerTLEvent(LivingHurtEvent e) {
		EntityLivingBase ent = e.entityLiving;
		if (ent == null || ent instanceof EntityPlayer == false)
			return;
		EntityPlayer p = (EntityPlayer) ent;

		if (!p.func_70644_a(Potion.field_76436_u) && !p.func_70027_ad())
			return;
		if (!e.source.func_76347_k() && !e.source.func_82725_o())
			return;
		if (ItemTechnicalLetherArmor.equippedTLAll(p) == false)
			return;

		// Each of the four sounds uses pitch 0.5 × (a value in (1.1, 2.5)), so between 0.55 and
		// 1.25.
		p.field_70170_p.func_72956_a(p, "random.orb", 0.4F,
				0.5F * ((rand.nextFloat() - rand.nextFloat()) * 0.7F + 1.8F));
		p.field_70170_p.func_72956_a(p, "random.orb", 0.4F,
				0.5F * ((rand.nextFloat() - rand.nextFloat()) * 0.7F + 1.8F));
		p.field_70170_p.func_72956_a(p, "random.orb", 0.4F,
				0.5F * ((rand.nextFloat() - rand.nextFloat()) * 0.7F + 1.8F));
		p.field_70170_p.func_72956_a(p, "random.fizz", 0.4F,
				0.5F * ((rand.nextFloat() - rand.nextFloat()) * 0.7F + 1.8F));
		p.func_70674_bp();
		p.func_70066_B();
		p.field_71071_by.func_70449_g(1.0F);
		// Cancelling last drops the whole hit, so no damage from this source is applied.
		e.setCanceled(true);

	}

	/**
	 * Runs on every hurt caused by a player. It first raises damage on a target bound to a nearby
	 * EntityCurse, then applies the undeadHunter trait of a held ItemArtifactSwordRust; both can
	 * apply to one hit.
	 */
	@SubscribeEvent
	public void entityHurtEvent(LivingHurtEvent e) {
		if (e.source.func_76346_g() == null || e.source.func_76346_g() instanceof EntityPlayer == false) {
			return;
		}

		EntityPlayer p = (EntityPlayer) e.source.func_76346_g();
		EntityLivingBase target = e.entityLiving;
		// Searches EntityCurse entities in the target's box grown by 1.5 on each axis; only a
		// curse whose getTargetEntity is this same target counts.
		Iterator iterator = target.field_70170_p.func_72872_a(EntityCurse.class,
				target.field_70121_D.func_72314_b(1.5D, 1.5D, 1.5D))
				.iterator();
		while (iterator.hasNext()) {
			EntityCurse curse = (EntityCurse) iterator.next();

			if (curse.getTargetEntity() != null && curse.getTargetEntity() == target) {
				target.field_70170_p.func_72956_a(target, "mob.zombie.unfect", 4.0F, 1.0F);
				// Damage is multiplied by 1.5, so 6 becomes 9. The break below stops at the first
				// matching curse, so several curses on one target do not stack.
				e.ammount *= 1.5F;
				// Twenty portal particles. X and Z are reset to 0.25 either side of the target
				// position plus 0.5, with X and Z speeds in [0, 1) pointing the same way as that
				// side, so only spawnY and velY keep their first random values.
				for (int i = 0; i < 20; ++i) {
					double spawnX = (float) target.field_70165_t + rand.nextFloat();
					double spawnY = (float) target.field_70163_u + rand.nextFloat();
					double spawnZ = (float) target.field_70161_v + rand.nextFloat();
					double velX = 0.0D;
					double velY = 0.0D;
					double velZ = 0.0D;
					int signX = rand.nextInt(2) * 2 - 1;
					int signZ = rand.nextInt(2) * 2 - 1;
					velX = (rand.nextFloat() - 0.5D) * 0.125D;
					velY = (rand.nextFloat() - 0.5D) * 0.125D;
					velZ = (rand.nextFloat() - 0.5D) * 0.125D;
					spawnZ = target.field_70161_v + 0.5D + 0.25D * signZ;
					velZ = (rand.nextFloat() * 1.0F * signZ);
					spawnX = target.field_70165_t + 0.5D + 0.25D * signX;
					velX = (rand.nextFloat() * 1.0F * signX);
					target.field_70170_p.func_72869_a("portal", spawnX, spawnY, spawnZ, velX, velY, velZ);
				}
				SoDCore.debug("curse", "");
				break;
			}
		}
		/** ソード */
		ItemStack itemstack = p.func_71045_bC();
		// The curse bonus above applies whatever is held; the rest needs an ItemArtifactSwordRust.
		if (itemstack == null || itemstack.func_77973_b() instanceof ItemArtifactSwordRust == false) {
			return;
		}
		ItemArtifactSwordRust artifact = (ItemArtifactSwordRust) itemstack.func_77973_b();
		byte elementMod = ArtifactHelper.getElementMod(itemstack);
		byte traitMod = ArtifactHelper.getTraitMod(itemstack);
		byte gimmickMod = ArtifactHelper.getGimmickMod(itemstack);
		byte element = ArtifactHelper.getElementID(itemstack);
		byte trait = ArtifactHelper.getTraitID(itemstack);
		byte gimmick = ArtifactHelper.getGimmickID(itemstack);
		// With undeadHunter, undead targets take double damage on top of any curse bonus (6
		// becomes 18 with both), while a hit on anything else calls func_77972_a with 3 on the
		// stack instead.
		if (trait == ArtifactEssence.undeadHunter.getEssenceID()) {
			if (target.func_70668_bt() == EnumCreatureAttribute.UNDEAD) {
				e.ammount *= 2;
				if (rand.nextInt(10) == 0) {
					// One undead hit in ten heals the player by a third of the weapon damage;
					// damage 9 heals 3.
					p.func_70691_i(ArtifactHelper.getWeaponDamage(itemstack) / 3.0F);
				}
			} else {
				itemstack.func_77972_a(3, p);
			}
		}

	}

	/**
	 * Runs when the player attacks an entity while holding an ItemArtifactSwordRust and picks
	 * effects by the stack's material: RUST for element and trait effects, GOLD for a branch that
	 * runs only where field_72995_K is true.
	 */
	@SubscribeEvent
	public void artifactAttack(AttackEntityEvent e) {
		EntityPlayer p = e.entityPlayer;
		Entity target = e.target;
		ItemStack itemstack = p.func_71045_bC();
		if (itemstack == null || itemstack.func_77973_b() instanceof ItemArtifactSwordRust == false)
			return;

		ItemArtifactSwordRust artifact = (ItemArtifactSwordRust) itemstack.func_77973_b();
		byte elementMod = ArtifactHelper.getElementMod(itemstack);
		byte traitMod = ArtifactHelper.getTraitMod(itemstack);
		byte gimmickMod = ArtifactHelper.getGimmickMod(itemstack);
		byte element = ArtifactHelper.getElementID(itemstack);
		byte trait = ArtifactHelper.getTraitID(itemstack);
		byte gimmick = ArtifactHelper.getGimmickID(itemstack);

		if (artifact.material == EnumJunkMaterial.RUST) {
			if (element == ArtifactEssence.cryo.getEssenceID()) {

				// Cryo makes twenty explode particles within about one block of the target; each
				// starts ten speed-steps behind its base point, so it drifts back toward it.
				for (int i = 0; i < 20; i++) {
					double vx = rand.nextGaussian() * 0.02D;
					double vy = rand.nextGaussian() * 0.02D;
					double vz = rand.nextGaussian() * 0.02D;

					double scale = 10.0D;
					p.field_70170_p.func_72869_a("explode",
							target.field_70165_t + rand.nextFloat() * 2.0F - 1.0D - vx * scale,
							target.field_70163_u + rand.nextFloat() - vy * scale,
							target.field_70161_v + rand.nextFloat() * 2.0F - 1.0D - vz * scale, vx, vy, vz);
				}
			}
			if (element == ArtifactEssence.curse.getEssenceID() && target instanceof EntityLivingBase) {
				// The chance is 1 in (10 - elementMod): mod 0 gives 1 in 10, mod 4 gives 1 in 6.
				// nextInt needs a positive bound, so elementMod must stay below 10. The curse gets
				// 5 + elementMod as its last argument.
				if (rand.nextInt(10 - elementMod) == 0) {
					if (!p.field_70170_p.field_72995_K) {
						p.field_70170_p.func_72838_d(new EntityCurse(p.field_70170_p, target.field_70165_t,
								target.field_70163_u, target.field_70161_v, (EntityLivingBase) target,
								5 + elementMod));
					}
					// This sound call sits outside the side check, unlike the spawn just above.
					p.field_70170_p.func_72980_b(target.field_70165_t, target.field_70163_u + 0.5D,
							target.field_70161_v, "sheepmod:curse", 2.0F, 1.000F, false);
				}
			}
			if (trait == ArtifactEssence.undeadHunter.getEssenceID() && target instanceof EntityLivingBase
					&& ((EntityLivingBase) target).func_70668_bt() == EnumCreatureAttribute.UNDEAD) {
				// Orbs come only from targets that are not invulnerable, and only on the
				// server.
				if (!target.func_85032_ar() && !p.field_70170_p.field_72995_K) {
					// Each qualifying attack on an undead target adds one EntityUndeadOrb with
					// value 1 at the target's position.
					p.field_70170_p.func_72838_d(
							new EntityUndeadOrb(p.field_70170_p, target.field_70165_t, target.field_70163_u,
									target.field_70161_v, 1));
				}
			}
			if (trait == ArtifactEssence.drain.getEssenceID()) {

			}
		}
		// Only acts for the player that FMLClientHandler reports as the client player. The loops
		// walk a 2×2×2 grid of offsets 0.25 and 0.75 from the point in the client's field_71476_x.
		if (artifact.material == EnumJunkMaterial.GOLD) {
			if (element == ArtifactEssence.contaminatedBlood.getEssenceID() && p.field_70170_p.field_72995_K) {
				EntityClientPlayerMP clientPlayer = FMLClientHandler.instance().getClientPlayerEntity();
				if (clientPlayer != null && clientPlayer == p) {
					EffectRenderer er = FMLClientHandler.instance().getClient().field_71452_i;
					MovingObjectPosition hit = FMLClientHandler.instance().getClient().field_71476_x;
					byte count = 2;
					for (int i = 0; i < count; i++) {
						for (int j = 0; j < count; j++) {
							for (int k = 0; k < count; k++) {
								double x = hit.field_72307_f.field_72450_a + (i + 0.5D) / count;
								double y = hit.field_72307_f.field_72448_b + (j + 0.5D) / count;
								double z = hit.field_72307_f.field_72449_c + (k + 0.5D) / count;
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Begins a stomp when a quienSera34 use starts and both func_70093_af and field_70122_E are
	 * false. The stomp flag set here is what playerFallEvent reads to zero the fall distance.
	 */
	@SubscribeEvent
	public void quiensera34Use(PlayerUseItemEvent.Start e) {
		EntityPlayer p = e.entityPlayer;
		ItemStack itemstack = p.func_71045_bC();
		if (itemstack == null || itemstack.func_77973_b() instanceof ItemQuienSera34 == false)
			return;
		ItemQuienSera34 item = (ItemQuienSera34) itemstack.func_77973_b();
		if (p.func_70093_af() || p.field_70122_E)
			return;
		// Acts only on the first tick of use, when e.duration is the full duration, and only while
		// the stomp flag is not already set.
		if (ItemQuienSera34.getStomp(itemstack) || e.duration != itemstack.func_77988_m()) {
			return;
		}

		// The flag is written only when field_72995_K is false, but the value of about -2.52 on
		// field_70181_x is set on both sides.
		if (!p.field_70170_p.field_72995_K) {
			ItemQuienSera34.onStomp(itemstack, true);
		}
		p.field_70181_x = -2.519999921321869D;
	}

	/**
	 * While an ItemVertheiyer is in use and func_70093_af is false, fires one shot each time
	 * e.duration is a multiple of 3, using one round of the clip. Once the clip is 0, the handler
	 * returns at once, so with a clip of 3 exactly three shots go out.
	 */
	@SubscribeEvent
	public void vertheiyerUsing(PlayerUseItemEvent.Tick e) {
		EntityPlayer p = e.entityPlayer;
		ItemStack itemstack = p.func_71045_bC();
		if (itemstack == null || itemstack.func_77973_b() instanceof ItemVertheiyer == false)
			return;
		ItemVertheiyer item = (ItemVertheiyer) itemstack.func_77973_b();

		if (p.func_71039_bw() && !p.func_70093_af()) {
			if (ItemVertheiyer.getClipSize(itemstack) == 0) {
				return;
			}
			if ((e.duration % 3 == 0)) {
				itemstack.func_77972_a(1, p);
				p.field_70170_p.func_72956_a(p, "fireworks.blast", 3.0f, 0.5f);
				p.field_70170_p.func_72908_a(p.field_70165_t, p.field_70163_u, p.field_70161_v, "sheepmod:knock",
						0.5f, 1.0f);

				// The clip is read again after the decrement, so the chat line shows what is left;
				// a clip of 5 fires and reports 4.
				ItemVertheiyer.setClipSize(itemstack, (byte) (ItemVertheiyer.getClipSize(itemstack) - 1));
				if (!p.field_70170_p.field_72995_K) {
					p.func_145747_a(new ChatComponentText("Clip : " + ItemVertheiyer.getClipSize(itemstack)));
				}
				// The spike is built on both sides but added to the world only when field_72995_K
				// is false.
				EntityMineSpike s = new EntityMineSpike(p.field_70170_p, p);
				if (!p.field_70170_p.field_72995_K) {
					p.field_70170_p.func_72838_d(s);
				}
				// Recoil adds a value in (-6, 0] to the pitch and a value in (-5, 1) to the
				// yaw.
				p.field_70125_A += rand.nextFloat() * -3.0F * 2.0F;
				p.field_70177_z += rand.nextFloat() - rand.nextFloat() * 5.0F;
			}
		}
	}

	/**
	 * Plays a fizz as charge builds. Elapsed ticks over 20 gives t, then power = (t² + 2t) / 3; 40
	 * ticks gives t = 2 and power 8/3.
	 */
	@SubscribeEvent
	public void quiensera27Using(PlayerUseItemEvent.Tick e) {
		EntityPlayer p = e.entityPlayer;
		ItemStack itemstack = p.func_71045_bC();
		if (itemstack == null || e.duration <= 0 || itemstack.func_77973_b() instanceof ItemQuienSera27 == false)
			return;
		ItemQuienSera27 item = (ItemQuienSera27) itemstack.func_77973_b();

		// Elapsed ticks of use, counted from the full use duration down to e.duration.
		int ticks = item.func_77626_a(itemstack) - e.duration;
		float power = ticks / 20.0F;
		power = (power * power + power * 2.0F) / 3.0F;

		// Power first passes 1.5 at 27 ticks (t = 1.35 gives about 1.51, 26 ticks gives 1.43).
		// After that the fizz plays on every tick except those where twice the power is whole.
		if (power > 1.5F && isDecimal(power / 0.5f)) {
			p.field_70170_p.func_72908_a(p.field_70165_t, p.field_70163_u, p.field_70161_v, "random.fizz", 0.3f,
					0.5f + rand.nextFloat() * 0.2f);
		}

	}

	/**
	 * While func_70093_af, field_70122_E and func_71039_bw are all true, fires one EntitySpike
	 * each time elapsed use is a multiple of 5. Each shot takes one SoDCore.ironSpike from the
	 * inventory unless field_75098_d is set, and without one and without that flag nothing fires.
	 */
	@SubscribeEvent
	public void quiensera34Using(PlayerUseItemEvent.Tick e) {
		EntityPlayer p = e.entityPlayer;
		ItemStack itemstack = p.func_71045_bC();
		if (itemstack == null || itemstack.func_77973_b() instanceof ItemQuienSera34 == false)
			return;
		ItemQuienSera34 item = (ItemQuienSera34) itemstack.func_77973_b();

		if (p.field_70122_E && p.func_70093_af() && p.func_71039_bw()) {
			boolean creative = p.field_71075_bZ.field_75098_d;
			if (!p.field_71071_by.func_146028_b(SoDCore.ironSpike) && !creative) {
				return;
			}
			int count = e.duration;
			// elapsed is func_77988_m minus e.duration, so it is 0 on the first tick.
			int elapsed = -(count - itemstack.func_77988_m());
			// The test passes when elapsed is a multiple of 5: 0, 5 and 10 fire, 3 does not.
			if (!isDecimal(elapsed / 5.0)) {
				EntitySpike spike = new EntitySpike(p.field_70170_p, p);
				if (!p.field_70170_p.field_72995_K) {
					p.field_70170_p.func_72838_d(spike);
				}
				// Recoil uses the same ranges as the Vertheiyer shot.
				p.field_70125_A += rand.nextFloat() * -3.0F * 2.0F;
				p.field_70177_z += rand.nextFloat() - rand.nextFloat() * 5.0F;
				p.field_70170_p.func_72956_a(p, "fireworks.blast", 3.0f, 1.0f);
				p.func_71008_a(itemstack, count);
				if (!creative) {
					p.field_71071_by.func_146026_a(SoDCore.ironSpike);
				}
			}
		}
	}

	/**
	 * Drives quienSera31 each tick of use that func_70093_af does not block. Heat is the stack's
	 * func_77960_j plus elapsed ticks; the handler reports heat, smokes above 60 percent and adds
	 * one EntityHeatRay per tick until heat would reach func_77958_k.
	 */
	@SubscribeEvent
	public void quiensera31Using(PlayerUseItemEvent.Tick e) {
		EntityPlayer p = e.entityPlayer;
		ItemStack itemstack = p.func_71045_bC();
		if (itemstack.func_77973_b() != SoDCore.quienSera31 || !p.func_71039_bw() || p.func_70093_af()) {
			return;
		}
		/** 現在のアイテムの使用時間 */
		int elapsed = -(e.duration - itemstack.func_77988_m());
		/** 暴発するかどうかの判定 */
		
		if (elapsed + itemstack.func_77960_j() >= itemstack.func_77958_k()) {
			// This return stops the whole handler, ray included. With max 200 and damage 150, it
			// happens from elapsed 50.
			return;
		}
		// heat is the item damage plus the elapsed ticks. The return above keeps it below the
		// max damage, so the percentage stays under 100.
		int heat = itemstack.func_77960_j() + elapsed;
		// An integer percentage above 60 counts as overheated. Example: with max damage 200,
		// heat 122 gives 61.
		boolean overheated = ( (heat * 100) / itemstack.func_77958_k()) > 60;
		// A whole result means heat sits on a 10% step, so the heat message shows once per step.
		// With max damage 200, that is every 20 units of heat.
		if (!isDecimal((heat * 10.0D) / itemstack.func_77958_k())) {
			// The chat line is sent only when field_72995_K is false, while the fizz below plays
			// on both sides.
			if(!p.field_70170_p.field_72995_K) {
				p.func_145747_a(new ChatComponentText("HEAT : " + (heat * 100) / itemstack.func_77958_k() + "%"));
			}
			if (overheated) {
				p.field_70170_p.func_72908_a(p.field_70165_t, p.field_70163_u, p.field_70161_v, "random.fizz", 0.8f,
						0.5f + rand.nextFloat() * 0.2f);
			}
		}

		// The ray sound plays when heat is a multiple of max damage / 200. It also always plays
		// on the first tick, where e.duration still equals the full use duration.
		if ((!isDecimal( heat * 200.0D / itemstack.func_77958_k()) || e.duration == itemstack.func_77988_m())) {
			p.field_70170_p.func_72908_a(p.field_70165_t, p.field_70163_u, p.field_70161_v, "sheepmod:ray", 0.15f,
					1.2f);
		}
		if (overheated) {
			// Two largesmoke particles per tick, spread by field_70130_N on X and Z and by
			// field_70131_O upward.
			for (int i = 0; i < 2; i++) {
				p.field_70170_p.func_72869_a("largesmoke",
						p.field_70165_t + (rand.nextDouble() - 0.5D) * p.field_70130_N,
						p.field_70163_u + rand.nextDouble() * p.field_70131_O, p.field_70161_v
								+ (rand.nextDouble() - 0.5D) * p.field_70130_N, 0.0D, 0.0D, 0.0D);
			}
		}
		// A ray is built on every tick that passes the heat check, so the stream runs without gaps
		// until heat reaches the max.
		EntityHeatRay ray = new EntityHeatRay(p.field_70170_p, p);
		if (!p.field_70170_p.field_72995_K) {
			p.field_70170_p.func_72838_d(ray);
		}
	}

	/**
	 * Use-tick effects for a RUST ItemArtifactSwordRust: undeadHunter pushes undead away and
	 * blessing turns food into health. Both act only when e.duration is a multiple of 20, so once
	 * per 20 ticks of use.
	 */
	@SubscribeEvent
	public void artifactUseTick(PlayerUseItemEvent.Tick e) {
		EntityPlayer p = e.entityPlayer;
		ItemStack itemstack = p.func_71045_bC();
		if (itemstack == null || itemstack.func_77973_b() instanceof ItemArtifactSwordRust == false)
			return;
		ItemArtifactSwordRust artifact = (ItemArtifactSwordRust) itemstack.func_77973_b();
		byte elementMod = ArtifactHelper.getElementMod(itemstack);
		byte traitMod = ArtifactHelper.getTraitMod(itemstack);
		byte gimmickMod = ArtifactHelper.getGimmickMod(itemstack);
		byte element = ArtifactHelper.getElementID(itemstack);
		byte trait = ArtifactHelper.getTraitID(itemstack);
		byte gimmick = ArtifactHelper.getGimmickID(itemstack);

		if (artifact.material == EnumJunkMaterial.RUST) {
			if (trait != 0) {
				// Needs func_70093_af and at least 10 stored special use, and costs 10 per pulse;
				// with 25 stored, two pulses run and 5 is left.
				if (trait == ArtifactEssence.undeadHunter.getEssenceID() && p.func_70093_af() && p.func_71039_bw()
						&& e.duration % 20 == 0
						&& ArtifactHelper.getSpecialUse(itemstack) >= 10) {
					// Scans living entities in the player's box grown by 5 on X and Z and by 2 on
					// Y.
					Iterator iterator = p.field_70170_p.func_72872_a(EntityLivingBase.class,
							p.field_70121_D.func_72314_b(5.0D, 2.0D, 5.0D)).iterator();
					while (iterator.hasNext()) {
						EntityLivingBase target = (EntityLivingBase) iterator.next();
						if (target.func_70668_bt() == EnumCreatureAttribute.UNDEAD) {
							double x = p.field_70165_t - target.field_70165_t;
							double y = p.field_70163_u - target.field_70163_u;
							double z = p.field_70161_v - target.field_70161_v;
							// Math.signum is the sign of the offset, so each undead is pushed one unit
							// per axis away from the player (none on an axis where they are level).
							target.field_70159_w -= Math.signum(x);
							target.field_70181_x -= Math.signum(y);
							target.field_70179_y -= Math.signum(z);
							target.func_70015_d(4);
							p.field_70170_p.func_72956_a(target, "random.explode", 4.0F, 0.5F * (
									(rand.nextFloat() - rand
											.nextFloat()) * 0.7F + 1.8F));
						}
					}
					// The cost is charged once per pulse, even when no undead was in range.
					ArtifactHelper.setSpecialUse(itemstack,
					ArtifactHelper.getSpecialUse(itemstack) - 10);

				}
			}
			if (gimmick != 0) {
				if (gimmick == ArtifactEssence.blessing.getEssenceID() && p.func_71039_bw()
						&& e.duration % 20 == 0) {
					FoodStats fs = p.func_71024_bL();
					// Runs only when the food level is positive and health is below max
					// health, once every 20 ticks.
					if (fs.func_75116_a() > 0 && p.func_110143_aJ() < p.func_110138_aP()) {
						// Each pulse spends 1 + gimmickMod / 2 food by integer division and heals
						// 1 + gimmickMod; mod 3 costs 2 and heals 4.
						fs.func_75122_a(-(1 + gimmickMod / 2), fs.func_75115_e());
						p.func_70691_i(1.0F + gimmickMod * 1.0F);
						// Fifteen happyVillager particles, with a quiet orb sound at i = 0, 3, 6,
						// 9 and 12, five in all.
						for (int i = 0; i < 15; i++) {
							double vx = rand.nextGaussian() * 0.02D;
							double vy = rand.nextGaussian() * 0.02D;
							double vz = rand.nextGaussian() * 0.02D;
							p.field_70170_p.func_72869_a("happyVillager",
									(float) p.field_70165_t + rand.nextFloat(), p.field_70163_u,
									(float) p.field_70161_v + rand.nextFloat(), vx, vy, vz);
							if (i % 3 == 0)
								p.field_70170_p.func_72980_b(p.field_70165_t, p.field_70163_u, p.field_70161_v,
										"random.orb", 0.1F, 0.5F * (
										(rand.nextFloat() - rand.nextFloat()) * 0.7F + 1.8F),
										false);
						}
						// The stack takes func_77972_a with 1 only on pulses where healing ran.
						itemstack.func_77972_a(1, p);
					}
				}
			}
		}
	}

	/**
	 * On a kill by a player holding an ItemArtifactSwordGold, applies the john element and the
	 * slowStarter and heartCatcher traits, each checked on its own.
	 */
	@SubscribeEvent
	public void artifactKillEvent(LivingDeathEvent e) {
		if (e.source.func_76346_g() == null || e.source.func_76346_g() instanceof EntityPlayer == false) {
			return;
		}
		EntityPlayer p = (EntityPlayer) e.source.func_76346_g();
		ItemStack itemstack = p.func_71045_bC();
		if (itemstack == null || itemstack.func_77973_b() instanceof ItemArtifactSwordGold == false) {
			return;
		}
		ItemArtifactSwordGold artifact = (ItemArtifactSwordGold) itemstack.func_77973_b();
		byte elementMod = ArtifactHelper.getElementMod(itemstack);
		byte traitMod = ArtifactHelper.getTraitMod(itemstack);
		byte gimmickMod = ArtifactHelper.getGimmickMod(itemstack);
		byte element = ArtifactHelper.getElementID(itemstack);
		byte trait = ArtifactHelper.getTraitID(itemstack);
		byte gimmick = ArtifactHelper.getGimmickID(itemstack);

		// The chance is 1 in (8 - elementMod), so elementMod must stay below 8. The second
		// argument of the drop is nextInt(1 + elementMod), a value from 0 to elementMod.
		if (element == ArtifactEssence.john.getEssenceID() && rand.nextInt(8 - elementMod) == 0) {
			p.field_70170_p.func_72956_a(p, "fireworks.blast", 4.0F, 1.0F);
			p.field_70170_p.func_72956_a(p, "mob.zombie.unfect", 4.0F, 1.0F);
			p.func_70099_a(new ItemStack(Items.field_151043_k), rand.nextInt(1 + elementMod));

			for (int i = 0; i < 15; i++) {
				double vx = rand.nextGaussian() * 0.02D;
				double vy = rand.nextGaussian() * 0.02D;
				double vz = rand.nextGaussian() * 0.02D;
				p.field_70170_p.func_72869_a("happyVillager",
						(float) p.field_70165_t + rand.nextFloat(), p.field_70163_u,
						(float) p.field_70161_v + rand.nextFloat(), vx, vy, vz);
				if (i % 3 == 0)
					p.field_70170_p.func_72980_b(p.field_70165_t, p.field_70163_u, p.field_70161_v,
							"random.orb", 0.1F, 0.5F * (
							(rand.nextFloat() - rand.nextFloat()) * 0.7F + 1.8F),
							false);
			}
		}
		if (trait == ArtifactEssence.slowStarter.getEssenceID()) {
			p.field_70170_p.func_72956_a(p, "fireworks.blast", 4.0F, 1.0F);
			p.field_70170_p.func_72956_a(p, "mob.zombie.unfect", 4.0F, 1.0F);
			// Each check runs before its own effect is added. The first kill gives speed, a
			// kill while that is active adds strength, and a kill while both are active adds
			// regeneration as well.
			if (p.func_70644_a(Potion.field_76424_c)) {
				if (p.func_70644_a(Potion.field_76420_g)) {
					// Every effect in this branch lasts (3 + traitMod) × 20 ticks at amplifier 1;
					// traitMod 2 gives 100 ticks.
					p.func_70690_d(new PotionEffect(Potion.field_76428_l.field_76415_H, (3 + traitMod) * 20, 1));
				}
				p.func_70690_d(new PotionEffect(Potion.field_76420_g.field_76415_H, (3 + traitMod) * 20,
						1));
			}
			p.func_70690_d(new PotionEffect(Potion.field_76424_c.field_76415_H, (3 + traitMod) * 20, 1));
		}
		if (trait == ArtifactEssence.heartCatcher.getEssenceID()) {
			// Kills of anything that is not undead give a 60-tick regeneration effect at
			// amplifier 0.
			if (e.entityLiving.func_70668_bt() != EnumCreatureAttribute.UNDEAD)
				p.func_70690_d(new PotionEffect(Potion.field_76428_l.field_76415_H, 60, 0));
			// A chance of 1 in (10 - traitMod) of effect field_76444_x for (10 + traitMod) × 20
			// ticks; traitMod 1 gives 1 in 9 for 220 ticks.
			if (rand.nextInt(10 - traitMod) == 0) {
				p.field_70170_p.func_72956_a(p, "mob.zombie.unfect", 4.0F, 0.5F);
				p.func_70690_d(new PotionEffect(Potion.field_76444_x.field_76415_H,
						(10 + traitMod) * 20, 1));
			}
		}
	}

	/**
	 * Adds loot on qualifying deaths: zero to two GOLD junk items and a 1 in 8 chance of a crafter
	 * card.
	 */
	@SubscribeEvent
	public void dropSpecial(LivingDeathEvent e) {
		SoDCore.debug("dropJunkEvent", "");

		// A drop needs all four: an IMob, killed by a player, with max health of at least 20,
		// and not an IEntitySheepMod.
		if (e.entityLiving instanceof IMob == false)
			return;
		if (e.entityLiving.func_110138_aP() < 20.0f)
			return;
		if (!(e.source.func_76346_g() instanceof EntityPlayer))
			return;
		if (e.entityLiving instanceof IEntitySheepMod)
			return;

		// nextInt(3) gives 0, 1 or 2 junk items, each from generateRandomJunkWithWeight with GOLD.
		int size = rand.nextInt(3);
		for (int i = 0; i < size; i++) {
			if (!e.entityLiving.field_70170_p.field_72995_K) {
				e.entityLiving.func_70099_a(
						JunkHelper.generateRandomJunkWithWeight(EnumJunkMaterial.GOLD), 1.0f);
			}
		}
		// The card roll is independent of the junk count, so a kill can drop a card with no junk.
		if (rand.nextInt(8) == 0) {
			e.entityLiving.func_70099_a(QuestHelper.getRandomCrafterCard().func_77946_l(), 1.0f);
		}
	}

	/**
	 * True when val has a fractional part; callers negate it to test for whole multiples. 10 / 5.0
	 * is 2.0 and gives false, 12 / 5.0 is 2.4 and gives true. For negatives, floor rounds down:
	 * -2.4 floors to -3 and still gives true.
	 */
	private boolean isDecimal(double val) {
		if (val - Math.floor(val) != 0) {
			return true;
		}
		return false;
	}
}
