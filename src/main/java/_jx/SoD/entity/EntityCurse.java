/*
 * An entity without collision that, each tick, copies the position of a living target, surrounds
 * it with portal particles, and removes itself once its tick count runs out, the target is null,
 * or the target is flagged dead. Only the tick count is saved and loaded, never the target. A
 * reloaded curse, or one built with the world-only constructor, has a null target and is removed
 * on its first tick.
 */
package _jx.SoD.entity;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityCurse extends Entity {
	
	/**
	 * Stays null when the world-only constructor is used.
	 */
	private EntityLivingBase target;
	private int life;
	public EntityCurse(World world) {
		super(world);
	}
	public EntityCurse(World world, double x, double y, double z, EntityLivingBase target, int lifeSecond) {
		super(world);
		this.func_70107_b(x, y, z);
		// Seconds become ticks at 20 ticks each, e.g. 3 seconds gives 60.
		life = lifeSecond * 20;
		// Both flags are set only by this constructor, not by the world-only one.
		this.field_70145_X = true;
		this.field_70178_ae = true;
		this.target = target;
	}
	@Override
	protected void func_70088_a() {
	}
	
	public EntityLivingBase getCurseTraget(){ return this.target;}
	
	@Override
	public void func_70071_h_(){
		super.func_70071_h_();
		// Vertical motion is zeroed on every tick.
		this.field_70181_x = 0;
		
		if(target != null){
		// The entity moves onto the target before the particles are placed, so they follow it.
		this.func_82149_j(target);

		// Twenty particles per tick. Each sits a quarter block to either side on x and z (i1 and
		// i2 are −1 or +1), 0 to 1 above the target's height. Horizontal speed runs 0 to 1 toward
		// that side and the vertical spread is ±0.0625; for example, i1 = −1 gives x − 0.25 with
		// x-speed in [−1, 0].
		for (int i = 0; i < 20; ++i){
            double d0 = (float)this.field_70165_t + this.field_70146_Z.nextFloat();
            double d1 = (float)this.field_70163_u + this.target.field_70131_O + this.field_70146_Z.nextFloat();
            d0 = (float)this.field_70161_v + this.field_70146_Z.nextFloat();
            double d3 = 0.0D;
            double d4 = 0.0D;
            double d5 = 0.0D;
            int i1 = this.field_70146_Z.nextInt(2) * 2 - 1;
            int i2 = this.field_70146_Z.nextInt(2) * 2 - 1;
            d3 = (this.field_70146_Z.nextFloat() - 0.5D) * 0.125D;
            d4 = (this.field_70146_Z.nextFloat() - 0.5D) * 0.125D;
            d5 = (this.field_70146_Z.nextFloat() - 0.5D) * 0.125D;
            double d2 = this.field_70161_v + 0.25D * (double)i2;
            d5 = (double)(this.field_70146_Z.nextFloat() * 1.0F * (float)i2);
            double d6 = this.field_70165_t + 0.25D * (double)i1;
            d3 = (double)(this.field_70146_Z.nextFloat() * 1.0F * (float)i1);
            field_70170_p.func_72869_a("portal", d6, d1, d2, d3, d4, d5);
        }
		}

        // life is decremented before the test, so 60 ticks removes the entity on the 60th tick,
        // and a life of 0 removes it at once. The two trailing particles are still drawn on that
        // final tick.
        if ((--life <= 0) || (target == null) || target.field_70128_L)
           this.func_70106_y();
        for (int i = 0; i < 2; ++i){
                this.field_70170_p.func_72869_a("portal", this.field_70165_t + (this.field_70146_Z.nextDouble() - 0.5D) * (double)this.field_70130_N, this.field_70163_u + this.field_70146_Z.nextDouble() * (double)this.field_70131_O - 0.25D, this.field_70161_v + (this.field_70146_Z.nextDouble() - 0.5D) * (double)this.field_70130_N, (this.field_70146_Z.nextDouble() - 0.5D) * 2.0D, -this.field_70146_Z.nextDouble(), (this.field_70146_Z.nextDouble() - 0.5D) * 2.0D);
        }
	}
	
	  public EntityLivingBase getTargetEntity()
	  {
	    return this.target;
	  }
	
	@Override
    protected boolean func_70041_e_() {
        return false;
    }
	@Override
	protected void func_70037_a(NBTTagCompound nbt) {
		life = nbt.func_74765_d("life");
	}
	@Override
	protected void func_70014_b(NBTTagCompound nbt) {
		// Saved as a short, so values above 32767 wrap around; 40000 ticks would reload as −25536.
		nbt.func_74777_a("life", (short)life);
	}
	
	@Override
    public void func_70108_f(Entity entity){}
	@SideOnly(Side.CLIENT)
    public float func_70053_R()
    {
        return 0.0F;
    }
	@Override
	public boolean func_70075_an()
    {
        return false;
    }
}
