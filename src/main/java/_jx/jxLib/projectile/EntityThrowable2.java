package _jx.jxLib.projectile;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

/**
 * Throwable with its own flight and lifetime hooks: getAgeInAir/deathInAir end the flight,
 * inGround runs every tick once a subclass marks it landed.
 */
public abstract class EntityThrowable2 extends EntityThrowable {

	public EntityThrowable2(World world) {
		super(world);
	}

	public EntityThrowable2(World world, EntityLivingBase thrower) {
		super(world, thrower);
	}

	public EntityThrowable2(World world, double x, double y, double z) {
		super(world, x, y, z);
	}

	/** Ticks in the air before deathInAir(). */
	public int getAgeInAir() {
		return 1200;
	}

	/** Ticks in the ground before the default inGround() removes it. */
	public int getAgeInGround() {
		return 1200;
	}

	/** Runs every tick while it is marked landed, instead of the flight. */
	public void inGround() {
		if (++this.field_70194_h >= this.getAgeInGround()) {
			this.func_70106_y();
		}
	}

	public void deathInAir() {
		this.func_70106_y();
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		if (this.field_70193_a) {
			this.inGround();
			return;
		}
		if (++this.field_70195_i == this.getAgeInAir()) {
			this.deathInAir();
		}
		if (this.field_70128_L) {
			return;
		}

		Vec3 start = Vec3.func_72443_a(this.field_70165_t, this.field_70163_u, this.field_70161_v);
		Vec3 end = start.func_72441_c(this.field_70159_w, this.field_70181_x, this.field_70179_y);
		// No-clip throwables pass through blocks; otherwise the move is cut at the first block.
		MovingObjectPosition hit = this.field_70145_X ? null : this.field_70170_p.func_147447_a(start, end, false, true, false);
		if (hit != null) {
			end = hit.field_72307_f;
		}

		// The nearest hittable entity on the path wins; the thrower only from the 5th tick on.
		Entity entity = findEntityOnPath(this, this.field_70195_i < 5 ? this.func_85052_h() : null, start, end);
		if (entity != null) {
			hit = new MovingObjectPosition(entity);
		}

		// The move is taken before the impact, so a subclass may shift the position there.
		double dx = end.field_72450_a - start.field_72450_a;
		double dy = end.field_72448_b - start.field_72448_b;
		double dz = end.field_72449_c - start.field_72449_c;
		if (hit != null) {
			this.func_70184_a(hit);
		}
		this.field_70165_t += dx;
		this.field_70163_u += dy;
		this.field_70161_v += dz;

		faceMotionWithDrag(this, this.func_70185_h());
	}

	/**
	 * After the move: faces the motion, then drag (0.8 in water, else 0.99) and gravity, and sets
	 * the position again.
	 */
	static void faceMotionWithDrag(Entity self, double gravity) {
		float h = MathHelper.func_76133_a(self.field_70159_w * self.field_70159_w + self.field_70179_y * self.field_70179_y);
		self.field_70177_z = (float)(Math.atan2(self.field_70159_w, self.field_70179_y) * 180.0D / Math.PI);
		self.field_70125_A = (float)(Math.atan2(self.field_70181_x, (double)h) * 180.0D / Math.PI);
		float drag = self.func_70090_H() ? 0.8F : 0.99F;
		self.field_70159_w *= (double)drag;
		self.field_70181_x *= (double)drag;
		self.field_70179_y *= (double)drag;
		self.field_70181_x -= gravity;
		self.func_70107_b(self.field_70165_t, self.field_70163_u, self.field_70161_v);
	}

	/**
	 * The nearest entity that can be hit on the move from start to end, other than the spared
	 * one; null if there is none.
	 */
	static Entity findEntityOnPath(Entity self, Entity spared, Vec3 start, Vec3 end) {
		List list = self.field_70170_p.func_72839_b(self, self.field_70121_D.func_72321_a(self.field_70159_w, self.field_70181_x, self.field_70179_y).func_72314_b(1.0D, 1.0D, 1.0D));
		Entity entity = null;
		double best = 0.0D;
		for (int i = 0; i < list.size(); ++i) {
			Entity e = (Entity)list.get(i);
			if (e.func_70067_L() && e != spared) {
				MovingObjectPosition m = e.field_70121_D.func_72314_b(0.3D, 0.3D, 0.3D).func_72327_a(start, end);
				if (m != null && (entity == null || start.func_72438_d(m.field_72307_f) < best)) {
					entity = e;
					best = start.func_72438_d(m.field_72307_f);
				}
			}
		}
		return entity;
	}
}
