/*
 * A gravity-free spike. When it is thrown by an entity it gets extra random spread and three times
 * the speed. On impact it burns and damages any entity it struck, then calls func_70106_y, so it
 * never outlives its first hit.
 */
package _jx.SoD.entity.projectile;

import _jx.jxLib.projectile.EntityThrowable2;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class EntitySpike extends EntityThrowable2{

    public EntitySpike(World par1World)
    {
		super(par1World);
    }

    public EntitySpike(World par1World, EntityLivingBase par2EntityLiving)
    {
		super(par1World, par2EntityLiving);
		// Only this constructor re-aims, so spikes made by the other constructors keep their
		// motion without the extra spread or tripling.
		this.func_70186_c(this.field_70159_w, this.field_70181_x, this.field_70179_y, this.func_70182_d(), 5.0F);
    }

    public EntitySpike(World par1World, double par2, double par4, double par6)
    {
		super(par1World, par2, par4, par6);
    }

    @Override
    public void func_70186_c(double par1, double par3, double par5, float par7, float par8)
    {
		super.func_70186_c(par1, par3, par5, par7, par8);
        // Each axis gets the difference of two unit Gaussians over 200, a standard deviation of
        // about 0.0071.
        this.field_70159_w += (this.field_70146_Z.nextGaussian() - this.field_70146_Z.nextGaussian()) / 200.0D;
        this.field_70181_x += (this.field_70146_Z.nextGaussian() - this.field_70146_Z.nextGaussian()) / 200.0D;
        this.field_70179_y += (this.field_70146_Z.nextGaussian() - this.field_70146_Z.nextGaussian()) / 200.0D;
        
        // Tripling comes after the spread, so the spread is tripled as well; a func_70182_d() of
        // 1.5 gives a speed near 4.5.
        field_70159_w*=3;
        field_70181_x*=3;
        field_70179_y*=3;
    }

    @Override
    protected void func_70184_a(MovingObjectPosition par1MovingObjectPosition)
    {
        if (par1MovingObjectPosition.field_72308_g != null)
        {
			// Any entity hit is set on fire for 3 seconds and takes 8 damage.
			par1MovingObjectPosition.field_72308_g.func_70015_d(3);
			par1MovingObjectPosition.field_72308_g.func_70097_a(DamageSource.func_76356_a(this, this.func_85052_h()), 8.0F);
        }
		// This runs even when field_72308_g is null, so any impact func_70106_y's the spike.
		this.func_70106_y();
    }

	@Override
	protected float func_70185_h()
	{
		return 0f; 
	}

	@Override
	public int getAgeInAir() {
		return 200;
	}
}
