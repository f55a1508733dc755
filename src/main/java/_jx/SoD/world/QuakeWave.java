package _jx.SoD.world;

import net.minecraft.entity.Entity;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;

/**
 * A ground wave: what is caught is thrown up and away from the centre. Blocks break only when
 * the blast is smoking (set to break blocks) and the wave is not isOnlyEffects.
 */
public class QuakeWave extends ArtifactBlast
{
	public boolean isOnlyEffects;
	public boolean usePotionEffect = true;
	public boolean playSound = true;

	public QuakeWave(World world, Entity exploder, double x, double y, double z, float size)
	{
		super(world, exploder, x, y, z, size);
	}

	@Override
	public void func_77278_a()
	{
		// Every caller sets its options before this stage, so stage B sees this too.
		this.safeExplosion = this.isOnlyEffects || !this.field_82755_b;

		if (this.usePotionEffect)
		{
			this.addPotionEffect(new PotionEffect(Potion.field_76421_d.field_76415_H, 100, 1));
		}

		super.func_77278_a();
	}

	@Override
	protected float getDamage(double f)
	{
		return this.isOnlyEffects ? 0.0F : super.getDamage(f);
	}

	@Override
	protected void push(Entity entity, double dx, double dy, double dz, double d, double f)
	{
		double h = Math.sqrt(dx * dx + dz * dz);
		entity.func_70024_g(h > 0.0D ? dx / h * f : 0.0D, f, h > 0.0D ? dz / h * f : 0.0D);
	}

	@Override
	protected void playSound()
	{
		if (this.playSound)
		{
			super.playSound();
		}
	}
}
