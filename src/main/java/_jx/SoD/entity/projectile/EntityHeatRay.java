package _jx.SoD.entity.projectile;

import _jx.SoD.entity.EntityWalker;
import _jx.jxLib.projectile.EntityThrowable2;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Blocks;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class EntityHeatRay extends EntityThrowable2 {
	public EntityHeatRay(World par1World) {
		super(par1World);
	}

	/**
	 * Triples the initial motion, then re-aims it with the usual throw speed and spread 1.0.
	 */
	public EntityHeatRay(World par1World, EntityLivingBase par2EntityLivingBase) {
		super(par1World, par2EntityLivingBase);
		func_70186_c(field_70159_w * 3, field_70181_x * 3, field_70179_y * 3, func_70182_d(), 1.0F);
	}

	public EntityHeatRay(World par1World, double par2, double par4, double par6) {
		super(par1World, par2, par4, par6);
	}

	@Override
	protected void func_70184_a(MovingObjectPosition el) {
		if (el.field_72308_g != null) {
			// Entity hits are set on fire for 3 seconds and take 3 damage from this ray and its
			// thrower.
			el.field_72308_g.func_70015_d(3);
			el.field_72308_g.func_70097_a(DamageSource.func_76356_a(this, func_85052_h()), 3.0F);
			if(el.field_72308_g instanceof EntityWalker){
				EntityWalker w = (EntityWalker)el.field_72308_g;
				// One hit in four clears the walker's hurt-resistance time, so the next hit counts
				// at once.
				if(field_70146_Z.nextInt(4) == 0){
					w.field_70172_ad = 0;
				}
			}
			
		} else {

			int i = el.field_72311_b;
			int j = el.field_72312_c;
			int k = el.field_72309_d;

			// Steps one block out of the hit face: 0 down, 1 up, 2 -z, 3 +z, 4 -x, 5 +x.
			switch (el.field_72310_e) {
			case 0:
				j--;
				break;
			case 1:
				j++;
				break;
			case 2:
				k--;
				break;
			case 3:
				k++;
				break;
			case 4:
				i--;
				break;
			case 5:
				i++;
			}
			if (this.field_70170_p.func_147437_c(i, j, k)) {
				this.field_70170_p.func_147449_b(i, j, k, Blocks.field_150480_ab);
			}
		}
		// The ray is removed on any impact, entity or block.
		func_70106_y();
	}
	@Override
	protected float func_70185_h() {
		return 0.0F;
	}

	@Override
	public int getAgeInAir() {
		return 200;
	}

}
