package _jx.SoD.entity.projectile;

import _jx.SoD.SoDCore;
import _jx.SoD.world.ArtifactBlast;
import _jx.SoD.world.QuakeWave;
import _jx.jxLib.projectile.EntityThrowable2;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class EntityMineSpike extends EntityThrowable2
{
	public EntityMineSpike(World world)
	{
		super(world);
	}

	public EntityMineSpike(World world,EntityLivingBase thrower)
	{
		super(world,thrower);

		func_70012_b(thrower.field_70165_t,thrower.field_70163_u+thrower.func_70047_e(),thrower.field_70161_v,thrower.field_70177_z,thrower.field_70125_A);
		// The current motion fields become the direction, at speed 1.5 and spread 1.
		func_70186_c(field_70159_w,field_70181_x,field_70179_y,1.5f, 1f);
	}

	@Override
	public void func_70186_c(double par1, double par3, double par5, float par7, float par8)
	{
		// The squared length is summed over all three axes; a zero direction divides by zero below
		// and leaves NaN components.
		float var9 = MathHelper.func_76133_a(par1 * par1 + par3 * par3 + par5 * par5);
		par1/=var9;
		par3/=var9;
		par5/=var9;
		// Each axis gets Gaussian spread with a random sign, scaled by 0.0075 times the
		// inaccuracy. With inaccuracy 1, one standard deviation shifts a unit direction by 0.0075.
		par1+=field_70146_Z.nextGaussian()*(field_70146_Z.nextBoolean()?-1:1)*0.0075f*par8;
		par3+=field_70146_Z.nextGaussian()*(field_70146_Z.nextBoolean()?-1:1)*0.0075f*par8;
		par5+=field_70146_Z.nextGaussian()*(field_70146_Z.nextBoolean()?-1:1)*0.0075f*par8;
		// The speed factor is applied after the spread, so the spread grows with the speed as well.
		par1*=par7;
		par3*=par7;
		par5*=par7;
		field_70159_w=par1;
		field_70181_x=par3;
		field_70179_y=par5;

		float var10 = MathHelper.func_76133_a(par1 * par1 + par5 * par5);
		// The angles are taken from the final motion, spread included. atan2 gives radians,
		// converted to degrees; the previous-tick values are set too.
		field_70126_B = field_70177_z = (float)(Math.atan2(par1,par5) * 180.0D / Math.PI);
		field_70127_C = field_70125_A = (float)(Math.atan2(par3,var10) * 180.0D / Math.PI);
	}

	@Override
	public void func_70071_h_()
	{
		super.func_70071_h_();

		// Once a target is stuck, the position is copied from it every tick, raised by its
		// height.
		EntityLivingBase target = getHitTarget();

		if(target!=null)
		{
			field_70165_t = target.field_70165_t;
			field_70163_u = target.field_70163_u+target.field_70131_O;
			field_70161_v = target.field_70161_v;
		}
	}

	@Override
	public void inGround()
	{
		// Motion is cleared every tick while grounded, and the ground tick count goes up.
		field_70179_y=0;
		field_70181_x=0;
		field_70159_w=0;
		field_70194_h++;

		// This uses equality, so detonation happens exactly once, on tick 60, and the entity is
		// removed the same tick.
		if(field_70194_h==getAgeInGround())
		{
			// Only the server builds the wave and the blast. The client only shows particles and
			// the 2002 event.
			if (!field_70170_p.field_72995_K)
			{
				createWave(func_85052_h(), field_70165_t, field_70163_u, field_70161_v,3, true);
				makeExplode(func_85052_h(), field_70165_t, field_70163_u, field_70161_v,2.5f);
			}
			else
			{
				field_70170_p.func_72869_a("hugeexplosion", field_70165_t, field_70163_u, field_70161_v, 1.0D, 0.0D, 0.0D);
				field_70170_p.func_72926_e(2002, (int)Math.round(field_70165_t), (int)Math.round(field_70163_u), (int)Math.round(field_70161_v), 32660);
			}
			func_70106_y();
		}
	}

	@Override
	public void deathInAir()
	{
		if (!field_70170_p.field_72995_K)
		{
			createWave(func_85052_h(),field_70165_t,field_70163_u,field_70161_v,3, true);
			makeExplode(func_85052_h(), field_70165_t, field_70163_u, field_70161_v,2.5f);
		}
		else
		{
			field_70170_p.func_72869_a("hugeexplosion", field_70165_t, field_70163_u, field_70161_v, 1.0D, 0.0D, 0.0D);
		}
		func_70106_y();
	}

	@Override
	protected void func_70184_a(MovingObjectPosition mop)
	{
		// Only the first hit deals the 2 damage and records a target; later hits skip straight to
		// marking the spike landed.
		if(mop.field_72308_g!=null && hitTarget==null)
		{
			mop.field_72308_g.func_70097_a(DamageSource.func_76356_a(this,func_85052_h()),2);
			// A non-living entity takes damage but returns before the spike is marked landed.
			if(!(mop.field_72308_g instanceof EntityLivingBase))
				return;


			hitTarget = (EntityLivingBase)mop.field_72308_g;
			// The name is kept so the target can be found again after loading.
			hitTargetName = hitTarget.func_70005_c_();
		}
		field_70193_a=true;
	}

	@Override
	public void func_70014_b(NBTTagCompound var1)
	{
		super.func_70014_b(var1);
		// A null name is written as "", and reading turns "" back into null.
		var1.func_74778_a("hitTargetName", this.hitTargetName==null?"":this.hitTargetName);
	}

	@Override
	public void func_70037_a(NBTTagCompound var1)
	{
		super.func_70037_a(var1);
		hitTargetName = var1.func_74779_i("hitTargetName");
		if(hitTargetName!=null && hitTargetName.length()==0)
			hitTargetName = null;
	}

	public EntityLivingBase getHitTarget()
	{
		// The target is looked up by name only while unresolved. A name that matches nothing is
		// looked up again on every call.
		if(hitTarget==null && hitTargetName!=null && hitTargetName.length()>0)
		{
			hitTarget = field_70170_p.func_72924_a(hitTargetName);
		}
		return hitTarget;
	}

	private void makeExplode(Entity entity, double x, double y, double z,float power){
		ArtifactBlast blast=new ArtifactBlast(field_70170_p,entity,x,y,z,power);
		blast.field_77286_a=false;
		// Whether the blast is limited depends on the SoDCore.safeGrenadeGun setting.
		blast.safeExplosion=SoDCore.safeGrenadeGun;
		blast.func_77278_a();//powerful explode
		blast.func_77279_a(true);//spawnparticle
	}

	private void createWave(Entity entity, double x, double y, double z,float power,boolean breakBlocks){
		QuakeWave e=new QuakeWave(field_70170_p,entity,x,y,z,power);
		e.field_77286_a=false;//don't set fire
		// The quake wave here is effects only, with no potion effect.
		e.isOnlyEffects=true;
		e.usePotionEffect=false;
		e.field_82755_b=breakBlocks;//try to break blocks
		e.func_77278_a();//powerful explode
		e.func_77279_a(true);//spawnparticle
	}


	@Override
	public int getAgeInAir()
	{
		return 100;
	}

	@Override
	public int getAgeInGround()
	{
		return 60;
	}

	@Override
	protected float func_70185_h()
	{
		return 0.02f; //override to using gravitation
	}

	private EntityLivingBase hitTarget;
	private String hitTargetName;
}
