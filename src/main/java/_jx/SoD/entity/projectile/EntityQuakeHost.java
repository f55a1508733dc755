/*
 * Flies without gravity and, each time it crosses into a new block column, scatters particles and,
 * where field_72995_K is false, runs a QuakeWave and world event 2006 at a height chosen from
 * func_85052_h()'s field_70163_u. The height comes from func_147437_c tests at levels around that
 * Y, and the first match wins. tickInAir triggers func_70106_y after 20 updates, and impacts
 * change nothing because func_70184_a is empty.
 */
package _jx.SoD.entity.projectile;

import _jx.SoD.world.QuakeWave;
import _jx.jxLib.projectile.EntityThrowable2;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class EntityQuakeHost extends EntityThrowable2{

	public EntityQuakeHost(World par1World) {
		super(par1World);
		// Every constructor turns on no-clip, so the three must stay in step.
		this.field_70145_X=true;
	}

	public EntityQuakeHost(World par1World, EntityLivingBase par2EntityLiving) {
		super(par1World, par2EntityLiving);
		this.field_70145_X=true;
	}

	public EntityQuakeHost(World par1World, double par2, double par4, double par6) {
		super(par1World, par2, par4, par6);
		this.field_70145_X=true;
	}

	@Override
	public void func_70071_h_(){
		super.func_70071_h_();

		float waveRadius=3;

		// tickInAir starts at 0 in each new instance. On the 21st call it passes 20 and
		// func_70106_y runs, but this update still goes on through the column check below.
		tickInAir++;
		if(this.tickInAir>20)
			this.func_70106_y();

		// Work runs only when the block column (floored x or z) changes between ticks, so -0.5 and
		// 0.5 lie in different columns.
		int bx = MathHelper.func_76128_c(this.field_70165_t);
		int bz = MathHelper.func_76128_c(this.field_70161_v);
		if(MathHelper.func_76128_c(this.field_70169_q) != bx || MathHelper.func_76128_c(this.field_70166_s) != bz){
			// Every step below reads func_85052_h().field_70163_u, so a null result ends the
			// update before any particle or wave.
			if(this.func_85052_h()==null)
				return;

			if(true){
				// Runs on both sides and makes 20 "explode" particles. Each position is shifted by
				// a unit Gaussian from the floored x, the floored thrower Y minus 0.2 and the
				// floored z, and each velocity part has a standard deviation of 0.02.
				for(int k=0;k<20;k++){
					double d2=field_70146_Z.nextGaussian()*0.02D;
					double d3=field_70146_Z.nextGaussian()*0.02D;
					double d4=field_70146_Z.nextGaussian()*0.02D;
					field_70170_p.func_72869_a("explode", 
							MathHelper.func_76128_c(field_70165_t)+field_70146_Z.nextGaussian(),
							MathHelper.func_76128_c(func_85052_h().field_70163_u-0.2F)+field_70146_Z.nextGaussian(),
							MathHelper.func_76128_c(field_70161_v)+field_70146_Z.nextGaussian(),
							d2, d3, d4);
				}
			}

			// Y is truncated with (int), so a thrower at 64.7 gives 64. If func_147437_c is true
			// at 64 and false at 63, the wave sits at the thrower's Y. If not, true at 63 and
			// false at 62 puts it one lower, and true at 65 puts it one higher. If none match,
			// nothing happens.
			if(this.field_70170_p.func_147437_c(bx, (int)this.func_85052_h().field_70163_u, bz)
					&& !this.field_70170_p.func_147437_c(bx, (int)this.func_85052_h().field_70163_u-1, bz)){
				if (!this.field_70170_p.field_72995_K){
					// The wave's source entity is this host, not func_85052_h().
					this.createWave(this, this.field_70165_t, this.func_85052_h().field_70163_u, this.field_70161_v,waveRadius, true);
					// The event's y is floor(thrower Y - 0.2 - field_70129_M), shifted by the same
					// level offset as the wave; its data is ceil(60.0F), which is 60.
					this.field_70170_p.func_72926_e(2006, bx,
							MathHelper.func_76128_c(this.func_85052_h().field_70163_u-0.2F-this.func_85052_h().field_70129_M), bz, MathHelper.func_76123_f(60.0F));
				}
			}else if(this.field_70170_p.func_147437_c(bx, (int)this.func_85052_h().field_70163_u-1, bz)
					&& !this.field_70170_p.func_147437_c(bx, (int)this.func_85052_h().field_70163_u-2, bz)){
				if (!this.field_70170_p.field_72995_K){
					this.createWave(this, this.field_70165_t, this.func_85052_h().field_70163_u-1, this.field_70161_v,waveRadius, true);
					this.field_70170_p.func_72926_e(2006, bx,
							MathHelper.func_76128_c(this.func_85052_h().field_70163_u-0.2F-this.func_85052_h().field_70129_M-1), bz, MathHelper.func_76123_f(60.0F));
				}
			}else if(this.field_70170_p.func_147437_c(bx, (int)this.func_85052_h().field_70163_u+1, bz)){//lift
				if (!this.field_70170_p.field_72995_K){
					this.createWave(this, this.field_70165_t, this.func_85052_h().field_70163_u+1, this.field_70161_v,waveRadius, true);
					this.field_70170_p.func_72926_e(2006, bx,
							MathHelper.func_76128_c(this.func_85052_h().field_70163_u-0.2F-this.func_85052_h().field_70129_M+1), bz, MathHelper.func_76123_f(60.0F));
				}
			}
		}
	}

	@Override
	public int getAgeInAir() {
		return 200;
	}
	private void createWave(Entity entity, double x, double y, double z,float power,boolean breakBlocks){
		QuakeWave e=new QuakeWave(this.field_70170_p,entity,x,y,z,power);
		e.field_77286_a=false;//don't set fire
		e.field_82755_b=breakBlocks;//try to break blocks
		e.func_77278_a();//powerful explode
		e.func_77279_a(true);//spawnparticle
	}

	@Override
	protected float func_70185_h()
	{
		return 0.0f; 
	}
	private int tickInAir;
	@Override
	protected void func_70184_a(MovingObjectPosition par1MovingObjectPosition) {
	}
}
