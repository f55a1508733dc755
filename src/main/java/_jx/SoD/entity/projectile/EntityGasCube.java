/*
 * A slow gas cube that gives a 10-second potion effect to every living entity except hives in a
 * box around it, reapplied each tick both in flight and after landing. On the client it also shows
 * green dust. Impact does not remove the cube; it only lifts it one block and marks it landed.
 * inGround then holds the cube still, keeps the effect going and removes it once its ground tick
 * count reaches 600.
 */
package _jx.SoD.entity.projectile;

import _jx.SoD.client.particle.EntityDustFx;
import _jx.SoD.entity.EntityHive;
import _jx.jxLib.projectile.EntityThrowable2;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Iterator;
import java.util.List;

import net.minecraft.client.particle.EntityFX;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class EntityGasCube extends EntityThrowable2 {
	public EntityGasCube(World par1World) {
		super(par1World);
	}

	public EntityGasCube(World par1World, EntityLivingBase par2EntityLivingBase) {
		super(par1World, par2EntityLivingBase);
		// A thrown cube starts with half the usual motion on every axis.
		this.field_70159_w *= 0.5D;
		this.field_70179_y *= 0.5D;
		this.field_70181_x *= 0.5D;
	}

	public EntityGasCube(World par1World, double par2, double par4, double par6) {
		super(par1World, par2, par4, par6);
	}

	@Override
	public void func_70071_h_()
	{
		// The impact marks the cube landed, so this runs only before impact; reapplying each tick
		// keeps the 10-second effect refreshed.
		if(!this.field_70193_a){
			// The box is grown by 7 horizontally and 5 vertically around the cube's own box.
			AxisAlignedBB aabb = field_70121_D.func_72314_b(7, 5, 7);
			List entities = field_70170_p.func_72872_a(EntityLivingBase.class, aabb);
			if(entities != null && !entities.isEmpty())
			{
				Iterator iter = entities.iterator();
				while (iter.hasNext())
				{
					EntityLivingBase entity2 = (EntityLivingBase)iter.next();
					if ((entity2 instanceof EntityHive)){
						continue;
					}

					entity2.func_70690_d(new PotionEffect(Potion.field_76436_u.field_76415_H, 20*10));

				}
			}
			// spawnParticle is marked client-only, so it is reached only when the world is the
			// client one.
			if (this.field_70170_p.field_72995_K)
			{
				spawnParticle();
				}
			}
		super.func_70071_h_();
	}


	@Override
	public void inGround() {
		// Zeroing the motion keeps the landed cloud in place while it lingers.
		this.field_70179_y = 0.0D;
		this.field_70181_x = 0.0D;
		this.field_70159_w = 0.0D;

		// 判定
		AxisAlignedBB aabb = field_70121_D.func_72314_b(7, 5, 7);
		// The same box and the same hive exclusion as in flight.
		List entities = field_70170_p
				.func_72872_a(EntityLivingBase.class, aabb);
		if (entities != null && !entities.isEmpty()) {
			Iterator iter = entities.iterator();
			while (iter.hasNext()) {
				EntityLivingBase entity2 = (EntityLivingBase) iter.next();
				if ((entity2 instanceof EntityHive)){
					continue;
				}

				entity2.func_70690_d(new PotionEffect(Potion.field_76436_u.field_76415_H,
						20 * 10));
			}
		}
		// エフェクト
		if (this.field_70170_p.field_72995_K) {
			spawnParticle();
		}

		this.field_70194_h += 1;
		// Removal needs an exact match with getAgeInGround(), so the ground tick count must rise
		// by one per tick.
		if (this.field_70194_h == getAgeInGround()) {
			func_70106_y();
		}
	}


	@SideOnly(Side.CLIENT)
	private void spawnParticle()
	{

		for (int b = 0; b < 5; b++)
		{
			// Each offset is the difference of two random ints, so x and z fall in -6 to 6 and y
			// in -2 to 2, most often near 0.
			int offsetX = field_70146_Z.nextInt(7) - field_70146_Z.nextInt(7);
			int offsetZ = field_70146_Z.nextInt(7) - field_70146_Z.nextInt(7);
			int offsetY = field_70146_Z.nextInt(3) - field_70146_Z.nextInt(3);
			// Each dust particle is coloured 0, 1, 0 and handed directly to the client's effect
			// renderer.
			EntityFX fx = new EntityDustFx(field_70170_p, field_70165_t+offsetX, field_70163_u+offsetY, field_70161_v+offsetZ,  0.0F, 1.0F, 0.0F);

			FMLClientHandler.instance().getClient().field_71452_i.func_78873_a(fx);
		}

	}
	@Override
	protected void func_70184_a(MovingObjectPosition el) {
		// Impact only raises the cube by one block and sets the landed flag, leaving removal to
		// inGround.
		this.field_70163_u+=1D;
		this.field_70193_a = true;
	}
	@Override
	public int getAgeInAir(){
		// 200 air ticks and 600 ground ticks are the lifetimes read by the base class and by
		// inGround.
		return 200;
	}
	@Override
	public int getAgeInGround(){
		return 600;
	}
	@Override
	protected float func_70185_h() {
		// A very small per-tick downward pull keeps the cube drifting slowly.
		return 0.005F;
	}

}
