/*
 * A fired bullet that, on impact, makes a quake wave and an artifact blast on the server, or a
 * large explosion particle on the client. It then deals a zero-damage hit to any entity it struck
 * and can knock that entity back. The overriding aim method normalises, jitters and rescales the
 * motion. Each tick, the bullet turns its yaw and pitch a fifth of the way toward its current
 * heading. Knockback strength and the explosion bonus are set through setters and read only at
 * impact, so they must be set before it hits.
 */
package _jx.SoD.entity.projectile;

import _jx.SoD.SoDCore;
import _jx.SoD.entity.EntityWalker;
import _jx.SoD.world.ArtifactBlast;
import _jx.SoD.world.QuakeWave;
import _jx.jxLib.projectile.EntityThrowable2;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class EntityExplosionBullet extends EntityThrowable2 {
	/**
	 * Only values above zero push the struck entity.
	 */
	private int knockbackStrength = 0;
	/**
	 * Added both to the wave's power, base 2, and to the blast's power, base 3.
	 */
	private float explodeBonus = 0.0F;
	
	public EntityExplosionBullet(World par1World) {
		super(par1World);
	}
	
	public EntityExplosionBullet(World world, EntityLivingBase entity) {
		super(world, entity);
		// Starts at the thrower's eye height with the thrower's angles, then re-aims its motion at
		// speed 1.5 with spread 1.0.
		this.func_70012_b(entity.field_70165_t, entity.field_70163_u
				+ entity.func_70047_e(), entity.field_70161_v, entity.field_70177_z,
				entity.field_70125_A);
		this.func_70186_c(this.field_70159_w, this.field_70181_x, this.field_70179_y,
				1.5F, 1.0F);
	}

	public EntityExplosionBullet(World par1World, double par2, double par4,
			double par6) {
		super(par1World, par2, par4, par6);
	}

	@Override
	public void func_70186_c(double pX, double pY, double pZ,
			float par7, float par8) {
		// Dividing each axis by the length turns the motion into a unit direction before noise and
		// speed are applied.
		float base = MathHelper.func_76133_a(pX * pX + pY * pY + pZ * pZ);
		pX /= base;
		pY /= base;
		pZ /= base;
		// Each axis gets Gaussian noise of 0.0075 times the spread, with a random sign, and then
		// the vector is scaled by the speed. For example, direction (1,0,0) with zero noise and
		// speed 1.5 gives motion (1.5,0,0).
		pX += field_70146_Z.nextGaussian() * (field_70146_Z.nextBoolean() ? -1 : 1) * 0.007499999832361937D
				* par8;
		pY += field_70146_Z.nextGaussian() * (field_70146_Z.nextBoolean() ? -1 : 1) * 0.007499999832361937D
				* par8;
		pZ += field_70146_Z.nextGaussian() * (field_70146_Z.nextBoolean() ? -1 : 1) * 0.007499999832361937D
				* par8;
		pX *= par7;
		pY *= par7;
		pZ *= par7;
		this.field_70159_w = pX;
		this.field_70181_x = pY;
		this.field_70179_y = pZ;
		float dXZ = MathHelper.func_76133_a(pX * pX + pZ * pZ);
		// Yaw and pitch come from the new motion and are copied to the previous angles as well, so
		// the first tick has nothing to blend.
		this.field_70126_B = this.field_70177_z = (float) (Math.atan2(pX, pZ) * 180.0D / Math.PI);
		this.field_70127_C = this.field_70125_A = (float) (Math.atan2(pY,
				dXZ) * 180.0D / Math.PI);
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		// While both previous angles are still zero, they are first set from the current motion.
		if ((this.field_70127_C == 0.0F) && (this.field_70126_B == 0.0F)) {
			float dXZ = MathHelper.func_76133_a(this.field_70159_w * this.field_70159_w
					+ this.field_70179_y * this.field_70179_y);
			this.field_70126_B = this.field_70177_z = (float) (Math.atan2(
					this.field_70159_w, this.field_70179_y) * 180.0D / Math.PI);
			this.field_70127_C = this.field_70125_A = (float) (Math.atan2(
					this.field_70181_x, dXZ) * 180.0D / Math.PI);
		}

		float dXZ = MathHelper.func_76133_a(this.field_70159_w * this.field_70159_w
				+ this.field_70179_y * this.field_70179_y);
		this.field_70177_z = (float) (Math.atan2(this.field_70159_w, this.field_70179_y)
				* 180.0D / Math.PI);
		// The previous pitch and yaw are shifted by whole turns until they lie within 180 degrees
		// of the current ones, so the blend takes the short way. For example, a yaw of 170 with a
		// previous yaw of -170 makes the previous yaw 190, a 20-degree gap.
		for (this.field_70125_A = (float) (Math.atan2(this.field_70181_x, dXZ)
				* 180.0D / Math.PI); this.field_70125_A
				- this.field_70127_C < -180.0F; this.field_70127_C -= 360.0F) {
			;
		}
		while (this.field_70125_A - this.field_70127_C >= 180.0F) {
			this.field_70127_C += 360.0F;
		}
		while (this.field_70177_z - this.field_70126_B < -180.0F) {
			this.field_70126_B -= 360.0F;
		}
		while (this.field_70177_z - this.field_70126_B >= 180.0F) {
			this.field_70126_B += 360.0F;
		}
		// Each angle moves 20 percent of the way from its previous value toward the current one.
		this.field_70125_A = (this.field_70127_C + (this.field_70125_A - this.field_70127_C) * 0.2F);
		this.field_70177_z = (this.field_70126_B + (this.field_70177_z - this.field_70126_B) * 0.2F);
	}

	@Override
	protected void func_70184_a(MovingObjectPosition el) {
		if (!this.field_70170_p.field_72995_K) {
			// The thrower is passed as the source of both, and the wave runs before the blast.
			createWave(func_85052_h(), this.field_70165_t, this.field_70163_u, this.field_70161_v, 2.0F + explodeBonus, true);
			makeExplode(func_85052_h(), this.field_70165_t, this.field_70163_u, this.field_70161_v, 3.0F + explodeBonus);
			
		} else {
				this.field_70170_p.func_72869_a("hugeexplosion", field_70165_t, field_70163_u, field_70161_v, 1.0D,0.0D, 0.0D);
		}


		this.func_85030_a("game.neutral.swim.splash", 1.0F, 1.0F / (this.field_70146_Z
				.nextFloat() * 0.4F + 0.8F));
		// The hit is credited to this bullet and its thrower, and a struck walker is also marked
		// sheared.
		if (el.field_72308_g != null) {
			el.field_72308_g.func_70097_a(DamageSource.func_76356_a(this,
					func_85052_h()), 0.0F);
			if(el.field_72308_g  instanceof EntityWalker){
				((EntityWalker)el.field_72308_g).setSheared(true);
			}

			if (this.knockbackStrength > 0) {
				float k = MathHelper.func_76133_a(this.field_70159_w * this.field_70159_w
						+ this.field_70179_y * this.field_70179_y);
				// The push is the horizontal motion direction scaled to 0.6 times the strength,
				// plus 0.1 upward; strength 2 gives a horizontal push of length 1.2. A zero
				// horizontal speed skips the push, which avoids dividing by zero.
				if (k > 0.0F) {
					el.field_72308_g.func_70024_g(this.field_70159_w * this.knockbackStrength
							* 0.6000000238418579D / k, 0.1D,this.field_70179_y
									* this.knockbackStrength
									* 0.6000000238418579D / k);
				}
			}
		}
		this.field_70170_p.func_72926_e(2002, (int)Math.round(this.field_70165_t),
				(int)Math.round(this.field_70163_u), (int)Math.round(this.field_70161_v), 32660);
		// Only the server removes the bullet.
		if (!this.field_70170_p.field_72995_K) {
			func_70106_y();
		}
	}

	private void makeExplode(Entity thrower, double x, double y, double z, float power) {

		ArtifactBlast blast = new ArtifactBlast(this.field_70170_p,
				thrower, x, y, z, power);
		// These settings are made before the two explosion steps run in order; the safe flag
		// copies a global setting.
		blast.field_77286_a = false;
		blast.safeExplosion = SoDCore.safeGrenadeGun;
		blast.func_77278_a();
		blast.func_77279_a(true);
	}

	private void createWave(Entity thrower, double x, double y, double z,
			float power, boolean breakBlocks) {
		QuakeWave wave = new QuakeWave(this.field_70170_p, thrower, x,
				y, z, power);
		// The wave is set to effects only, with no potion effects, and its block flag takes
		// breakBlocks, which the impact always passes as true.
		wave.field_77286_a = false;
		wave.isOnlyEffects = true;
		wave.usePotionEffect = false;
		wave.field_82755_b = breakBlocks;
		wave.func_77278_a();
		wave.func_77279_a(true);
	}

	public void setKnockbackStrength(int k) {
		this.knockbackStrength = k;
	}

	@Override
	public int getAgeInAir() {
		return 600;
	}

	public void setExplodeBonus(float operateArtifactPower) {
		this.explodeBonus = operateArtifactPower;
		
	}
	@Override
	protected float func_70185_h() {
		// Per-tick downward pull used by the base class motion.
		return 0.02F;
	}

}
