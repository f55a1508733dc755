/*
 * A thrown blast that, when it hits anything other than another blast, a walker or a hive, gives a
 * 10-second potion effect to living entities within 4 blocks of it. That effect is applied only on
 * the server. On both sides the blast then plays a splash sound, fires a world event at its
 * rounded position and removes itself. The four-argument constructor launches it from 3 blocks
 * above a source entity, drifting toward a target point.
 */
package _jx.SoD.entity.projectile;

import _jx.SoD.entity.EntityHive;
import _jx.SoD.entity.EntitySugarage;
import _jx.SoD.entity.EntityWalker;
import _jx.jxLib.projectile.EntityThrowable2;

import java.util.Iterator;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class EntityChemBlast extends EntityThrowable2
{
	public EntityChemBlast(World par1World)
	{
		super(par1World);
	}

	public EntityChemBlast(World par1World, EntityLivingBase par2EntityLivingBase)
	{
		super(par1World, par2EntityLivingBase);
	}

	public EntityChemBlast(World par1World, double par2, double par4, double par6)
	{
		super(par1World, par2, par4, par6);
	}

	/**
	 * Starts 3 blocks above source and moves 0.1 per tick on each horizontal axis toward x and z
	 * (none on an axis where they are level), with 0.3 upward.
	 */
	public EntityChemBlast(World world, Entity source, double x, double z)
	{
		super(world);
		func_70105_a(0.25F, 0.25F);
		field_70129_M = 0.0F;
		func_70107_b(source.field_70165_t, source.field_70163_u + 3.0D, source.field_70161_v);
		field_70159_w = -0.10000000149011612D * sign(field_70165_t - x);
		field_70181_x = 0.30000001192092896D;
		field_70179_y = -0.10000000149011612D * sign(field_70161_v - z);
	}
	
	
	
	/**
	 * The blast's air lifetime as the base class reads it: 600.
	 */
	@Override
	public int getAgeInAir(){	return 600;}
	

	/**
	 * Returns +1 or -1 by sign of d, e.g. sign(-3.5) = -1, and 0 for 0.
	 */
	private double sign(double d) {
		return Math.signum(d);
	}

	@Override
	protected void func_70184_a(MovingObjectPosition el)
	{
		// A hit on another blast, a walker or a hive returns at once, with no effect, sound or
		// removal, so the blast flies on.
		if ((el.field_72308_g != null)&&((el.field_72308_g instanceof EntityChemBlast)||(el.field_72308_g instanceof EntityWalker)||(el.field_72308_g instanceof EntityHive)))
		{
			return;
		}
		// Only the effect step is limited to the server; the sound, world event and removal below
		// run on both sides.
		if (!field_70170_p.field_72995_K)
		{
			
				//判定
				AxisAlignedBB aabb = field_70121_D.func_72314_b(20, 10, 20);
				// The box is grown by 20 horizontally and 10 vertically, but the distance test
				// below narrows targets to 4 blocks.
				List entities = field_70170_p.func_72872_a(EntityLivingBase.class, aabb);
				if(entities != null && !entities.isEmpty())
				{
					Iterator iter = entities.iterator();
					while (iter.hasNext())
					{
						EntityLivingBase entity2 = (EntityLivingBase)iter.next();
						double d0 = this.func_70068_e(entity2);
						// The distance here is compared squared, against 16; for example an entity
						// 3 blocks away gives 9 and is affected.
						if (d0 < 4.0D*4.0d)
						{
							// Walkers, hives and sugarages in range get no effect.
							if(entity2 instanceof EntityWalker || entity2 instanceof EntityHive || entity2 instanceof EntitySugarage){
								//継続ダメージはやめ
							} else {
							entity2.func_70690_d(new PotionEffect(Potion.field_76436_u.field_76415_H, 20*10));
							}
						}
					}
				}
				
				 
		}

		this.func_85030_a("game.neutral.swim.splash", 1.0F, 1.0F / (this.field_70146_Z.nextFloat() * 0.4F + 0.8F));
		this.field_70170_p.func_72926_e(2002,(int)Math.round(this.field_70165_t), (int)Math.round(this.field_70163_u), (int)Math.round(this.field_70161_v), 32660);

		func_70106_y();
	}
	
	
}
