package _jx.SoD.client.particle;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.particle.EntityFX;
import net.minecraft.world.World;

/**
 * A dust particle of exactly the colour it is given, with no random tint. It floats slowly
 * upward and shrinks through the eight dust frames as it ages.
 */
@SideOnly(Side.CLIENT)
public class EntityDustFx extends EntityFX
{
	public EntityDustFx(World world, double x, double y, double z, float r, float g, float b)
	{
		super(world, x, y, z, 0.0D, 0.0D, 0.0D);
		this.field_70552_h = r;
		this.field_70553_i = g;
		this.field_70551_j = b;
		this.field_70544_f *= 0.75F;
		// Lives 8 to 40 ticks.
		this.field_70547_e = (int)(8.0F / (this.field_70146_Z.nextFloat() * 0.8F + 0.2F));
		this.func_70536_a(7);
	}

	@Override
	public void func_70071_h_()
	{
		// Frame 7 when new down to frame 0 at the end of its life.
		this.func_70536_a(7 - this.field_70546_d * 8 / (this.field_70547_e + 1));
		this.field_70181_x += 0.004D;
		super.func_70071_h_();
		this.field_70159_w *= 0.96D;
		this.field_70181_x *= 0.96D;
		this.field_70179_y *= 0.96D;
	}
}
