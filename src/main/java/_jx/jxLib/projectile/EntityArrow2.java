/*
 * Runs its own flight after the parent arrow's tick. Each tick it traces from the current position
 * along the motion and prefers an entity on that path over the block. It then damages, bounces or
 * sticks, before moving and applying drag. The stuck state lives in this class's private xTile,
 * yTile, zTile and inGround. Subclasses hook in through onImpact, getInnerItem and getHitSound.
 */
package _jx.jxLib.projectile;


import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

/**
 * Arrow with its own flight: entity hits deal speed times damage, block hits stick it; onImpact
 * follows every hit, and a stuck one is picked up as getInnerItem().
 */
public class EntityArrow2 extends EntityArrow {
	/**
	 * Block the arrow is stuck in, or -1 until it first sticks.
	 */
	private int xTile = -1;
	private int yTile = -1;
	private int zTile = -1;
	private boolean inGround;
	private int ticksInAir;
	/**
	 * Copy of the level passed to func_70240_a, read only on entity hits.
	 */
	private int knockbackStrength;

	public EntityArrow2(World world) {
		super(world);
	}

	public EntityArrow2(World world, double x, double y, double z) {
		super(world, x, y, z);
	}

	public EntityArrow2(World world, EntityLivingBase shooter, EntityLivingBase target, float velocity, float inaccuracy) {
		super(world, shooter, target, velocity, inaccuracy);
	}

	public EntityArrow2(World world, EntityLivingBase shooter, float velocity) {
		super(world, shooter, velocity);
	}

	/**
	 * Runs after damage, bounce or sticking has already been applied, so on a taken entity hit the
	 * arrow is already marked dead.
	 */
	protected void onImpact(MovingObjectPosition hit) {
	}

	/**
	 * Pickup builds its ItemStack from this, so a subclass picked up in mode 1 must return a real
	 * item.
	 */
	public Item getInnerItem() {
		return null;
	}

	public String getHitSound() {
		return "random.bowhit";
	}

	@Override
	public void func_70240_a(int knockback) {
		super.func_70240_a(knockback);
		this.knockbackStrength = knockback;
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		// A stuck arrow stays put while its block stands, and falls free once it is gone.
		if (this.inGround) {
			// While that block is not air the tick ends here, so a stuck arrow neither moves nor
			// falls.
			if (!this.field_70170_p.func_147437_c(this.xTile, this.yTile, this.zTile)) {
				return;
			}
			this.inGround = false;
			// Resetting ticksInAir makes the shooter skipped again for the first ticks of the
			// fall.
			this.ticksInAir = 0;
		}
		++this.ticksInAir;

		Vec3 start = Vec3.func_72443_a(this.field_70165_t, this.field_70163_u, this.field_70161_v);
		Vec3 end = start.func_72441_c(this.field_70159_w, this.field_70181_x, this.field_70179_y);
		MovingObjectPosition hit = this.field_70170_p.func_147447_a(start, end, false, true, false);
		if (hit != null) {
			// Cutting the path short at the block means entities behind it are never found.
			end = hit.field_72307_f;
		}
		// The nearest hittable entity before the block; the shooter only from the 5th tick on.
		Entity entity = EntityThrowable2.findEntityOnPath(this, this.ticksInAir < 5 ? this.field_70250_c : null, start, end);
		if (entity != null) {
			hit = new MovingObjectPosition(entity);
		}

		if (hit != null) {
			if (hit.field_72308_g != null) {
				float speed = MathHelper.func_76133_a(this.field_70159_w * this.field_70159_w + this.field_70181_x * this.field_70181_x + this.field_70179_y * this.field_70179_y);
				// Speed times damage, rounded up: speed 3.0 with damage 2.0 gives 6, and speed 2.1
				// gives ceil(4.2) = 5.
				int damage = MathHelper.func_76143_f((double)speed * this.func_70242_d());
				// With no shooter, the arrow itself is named as the indirect source.
				DamageSource source = DamageSource.func_76353_a(this, this.field_70250_c == null ? this : this.field_70250_c);
				if (this.func_70027_ad()) {
					// setFire takes seconds, so a burning arrow sets the target burning for 5.
					hit.field_72308_g.func_70015_d(5);
				}
				if (hit.field_72308_g.func_70097_a(source, (float)damage)) {
					// Knockback: 0.6 per level along the flight, plus 0.1 up.
					float h = MathHelper.func_76133_a(this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y);
					if (this.knockbackStrength > 0 && h > 0.0F) {
						// With knockback 2 and horizontal motion (3, 0), the push is 3·2·0.6/3 =
						// 1.2 along x and 0.1 up.
						hit.field_72308_g.func_70024_g(this.field_70159_w * (double)this.knockbackStrength * 0.6D / (double)h, 0.1D, this.field_70179_y * (double)this.knockbackStrength * 0.6D / (double)h);
					}
					this.func_85030_a(this.getHitSound(), 1.0F, 1.2F / (this.field_70146_Z.nextFloat() * 0.2F + 0.9F));
					this.func_70106_y();
				} else {
					// A refused hit bounces back at a tenth of the speed.
					this.field_70159_w *= -0.1D;
					this.field_70181_x *= -0.1D;
					this.field_70179_y *= -0.1D;
					// The yaw turns to face the reversed flight, and ticksInAir restarts, so the
					// shooter is skipped again for the first ticks.
					this.field_70177_z += 180.0F;
					this.ticksInAir = 0;
				}
			} else {
				// Sticks 0.05 short of the hit point in the block.
				this.xTile = hit.field_72311_b;
				this.yTile = hit.field_72312_c;
				this.zTile = hit.field_72309_d;
				// Motion becomes the offset to the hit point and the position steps back 0.05
				// along it. The move below then lands 0.05 short: a hit 1.0 ahead on x ends 0.95
				// ahead.
				this.field_70159_w = hit.field_72307_f.field_72450_a - this.field_70165_t;
				this.field_70181_x = hit.field_72307_f.field_72448_b - this.field_70163_u;
				this.field_70179_y = hit.field_72307_f.field_72449_c - this.field_70161_v;
				float len = MathHelper.func_76133_a(this.field_70159_w * this.field_70159_w + this.field_70181_x * this.field_70181_x + this.field_70179_y * this.field_70179_y);
				// Skips the step back when the arrow is already at the hit point, avoiding a
				// division by zero.
				if (len > 0.0F) {
					this.field_70165_t -= this.field_70159_w / (double)len * 0.05D;
					this.field_70163_u -= this.field_70181_x / (double)len * 0.05D;
					this.field_70161_v -= this.field_70179_y / (double)len * 0.05D;
				}
				this.func_85030_a(this.getHitSound(), 1.0F, 1.2F / (this.field_70146_Z.nextFloat() * 0.2F + 0.9F));
				this.inGround = true;
			}
			this.onImpact(hit);
		}

		// Runs on every branch, including right after sticking, where it carries the arrow to its
		// resting point.
		this.field_70165_t += this.field_70159_w;
		this.field_70163_u += this.field_70181_x;
		this.field_70161_v += this.field_70179_y;
		// 0.05 gravity.
		EntityThrowable2.faceMotionWithDrag(this, 0.05D);
	}

	/** A stuck arrow goes to a player by its pickup mode: 1 anyone with room, 2 creative only. */
	@Override
	public void func_70100_b_(EntityPlayer player) {
		if (!this.field_70170_p.field_72995_K && this.inGround) {
			boolean flag = this.field_70251_a == 1 || this.field_70251_a == 2 && player.field_71075_bZ.field_75098_d;
			// In mode 1 the item must fit in the inventory, for creative players too. If it does
			// not fit, nothing is taken and the arrow stays.
			if (this.field_70251_a == 1 && !player.field_71071_by.func_70441_a(new ItemStack(this.getInnerItem(), 1))) {
				flag = false;
			}
			if (flag) {
				this.func_85030_a("random.pop", 0.2F, ((this.field_70146_Z.nextFloat() - this.field_70146_Z.nextFloat()) * 0.7F + 1.0F) * 2.0F);
				player.func_71001_a(this, 1);
				this.func_70106_y();
			}
		}
	}
}
