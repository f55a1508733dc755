package _jx.SoD.world;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Blocks;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;

/**
 * The mod's blast. Reach is the size. Stage A hurts, pushes and doses what is caught; stage B
 * plays the sound and particles, breaks blocks unless safeExplosion, and sets fires when the
 * blast is flaming (even in a safe blast).
 */
public class ArtifactBlast extends Explosion
{
	public boolean safeExplosion;
	private List<Class> omitEntities = new ArrayList<Class>();
	private List<PotionEffect> potionEffects = new ArrayList<PotionEffect>();

	public ArtifactBlast(World world, Entity exploder, double x, double y, double z, float size)
	{
		super(world, exploder, x, y, z, size);
	}

	/** Entities of this class are neither hurt nor pushed. */
	public void addOmitEntity(Class entityClass)
	{
		this.omitEntities.add(entityClass);
	}

	/** Every living entity caught gets a copy of each effect added. */
	public void addPotionEffect(PotionEffect effect)
	{
		this.potionEffects.add(effect);
	}

	@Override
	public void func_77278_a()
	{
		double r = this.field_77280_f;
		// The exploder is left out of the list, so it is never hurt by its own blast.
		List list = this.field_77287_j.func_72839_b(this.field_77283_e, AxisAlignedBB.func_72330_a(this.field_77284_b - r, this.field_77285_c - r, this.field_77282_d - r, this.field_77284_b + r, this.field_77285_c + r, this.field_77282_d + r));

		for (Object o : list)
		{
			Entity entity = (Entity)o;
			double dx = entity.field_70165_t - this.field_77284_b;
			double dy = entity.field_70163_u - this.field_77285_c;
			double dz = entity.field_70161_v - this.field_77282_d;
			double d = Math.sqrt(dx * dx + dy * dy + dz * dz);
			// 1 at the centre, falling to 0 at the edge of reach.
			double f = 1.0D - d / r;

			if (f <= 0.0D || this.isOmitted(entity))
			{
				continue;
			}

			float damage = this.getDamage(f);

			if (damage > 0.0F)
			{
				entity.func_70097_a(DamageSource.func_94539_a(this), damage);
			}

			this.push(entity, dx, dy, dz, d, f);

			if (entity instanceof EntityLivingBase)
			{
				for (PotionEffect effect : this.potionEffects)
				{
					((EntityLivingBase)entity).func_70690_d(new PotionEffect(effect));
				}
			}
		}
	}

	@Override
	public void func_77279_a(boolean particles)
	{
		World world = this.field_77287_j;
		this.playSound();

		if (particles)
		{
			world.func_72869_a(this.field_77280_f >= 2.0F ? "hugeexplosion" : "largeexplode", this.field_77284_b, this.field_77285_c, this.field_77282_d, 1.0D, 0.0D, 0.0D);
		}

		int r = MathHelper.func_76123_f(this.field_77280_f);
		int cx = MathHelper.func_76128_c(this.field_77284_b);
		int cy = MathHelper.func_76128_c(this.field_77285_c);
		int cz = MathHelper.func_76128_c(this.field_77282_d);

		// y rises in the inner loops, so a block is broken before the one above it is looked at.
		for (int x = cx - r; x <= cx + r; ++x)
		{
			for (int y = cy - r; y <= cy + r; ++y)
			{
				for (int z = cz - r; z <= cz + r; ++z)
				{
					double dx = x + 0.5D - this.field_77284_b;
					double dy = y + 0.5D - this.field_77285_c;
					double dz = z + 0.5D - this.field_77282_d;

					if (dx * dx + dy * dy + dz * dz > this.field_77280_f * this.field_77280_f)
					{
						continue;
					}

					if (!this.safeExplosion && !world.func_147437_c(x, y, z))
					{
						world.func_147439_a(x, y, z).func_149690_a(world, x, y, z, world.func_72805_g(x, y, z), 1.0F / this.field_77280_f, 0);
						world.func_147468_f(x, y, z);
					}

					// Fire goes on air that stands on a block (not on fire already placed).
					if (this.field_77286_a && world.func_147437_c(x, y, z) && !world.func_147437_c(x, y - 1, z) && world.func_147439_a(x, y - 1, z) != Blocks.field_150480_ab)
					{
						world.func_147449_b(x, y, z, Blocks.field_150480_ab);
					}
				}
			}
		}
	}

	protected boolean isOmitted(Entity entity)
	{
		for (Class c : this.omitEntities)
		{
			if (c.isInstance(entity))
			{
				return true;
			}
		}

		return false;
	}

	protected float getDamage(double f)
	{
		return (float)(f * this.field_77280_f * 4.0D);
	}

	/** Pushed straight away from the centre; nothing at the centre itself. */
	protected void push(Entity entity, double dx, double dy, double dz, double d, double f)
	{
		if (d > 0.0D)
		{
			entity.func_70024_g(dx / d * f, dy / d * f, dz / d * f);
		}
	}

	protected void playSound()
	{
		this.field_77287_j.func_72908_a(this.field_77284_b, this.field_77285_c, this.field_77282_d, "random.explode", 4.0F, 0.7F + this.field_77287_j.field_73012_v.nextFloat() * 0.2F);
	}
}
