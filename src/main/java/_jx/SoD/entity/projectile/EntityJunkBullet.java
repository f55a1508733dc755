/*
 * An arrow-style bullet that takes its item and hit sound from getInnerItem and getHitSound, and
 * handles only block hits in its impact method. On a block hit there is a one-in-ten chance that
 * it fires a world event on the server and throws 15 crit particles at the block beside the struck
 * face. In that case it also removes itself; otherwise this handler does nothing more.
 */
package _jx.SoD.entity.projectile;

import _jx.SoD.SoDCore;
import _jx.jxLib.projectile.EntityArrow2;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IProjectile;
import net.minecraft.item.Item;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class EntityJunkBullet extends EntityArrow2 implements IProjectile {

	public EntityJunkBullet(World par1World) {
		super(par1World);
	}

	public EntityJunkBullet(World par1World, double par2, double par4,
			double par6) {
		super(par1World, par2, par4, par6);
	}

	public EntityJunkBullet(World par1World, EntityLivingBase par2EntityLivingBase,
			EntityLivingBase par3EntityLivingBase, float par4, float par5) {
		super(par1World, par2EntityLivingBase, par3EntityLivingBase, par4, par5);
	}

	public EntityJunkBullet(World par1World, EntityLivingBase par2EntityLivingBase,
			float par3) {
		super(par1World, par2EntityLivingBase, par3);
	}

	@Override
	protected void onImpact(MovingObjectPosition el) {
		// An entity hit passes through this method with no action.
		if (el.field_72308_g == null){

			int i = el.field_72311_b;
			int j = el.field_72312_c;
			int k = el.field_72309_d;
					
						// The face index moves the position one block off the struck face; for
						// example, face 1 on block (5,64,5) gives (5,65,5).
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
						// Nine times in ten nothing happens, so this handler leaves the bullet in
						// place.
						if(this.field_70146_Z.nextInt(10) == 0){
							if(!this.field_70170_p.field_72995_K){
								this.field_70170_p.func_72926_e(1022, i, j, k, 0);
							}
						for (int count = 0; count < 15; ++count)
			             {
			                 double velX = this.field_70146_Z.nextGaussian() * 0.02D;
			                 double velY = this.field_70146_Z.nextGaussian() * 0.02D;
			                 double velZ = this.field_70146_Z.nextGaussian() * 0.02D;
			                 // Particles start at the adjacent block's coordinates plus 0.5 plus a
			                 // random 0 to 1 on each axis, and drift with small Gaussian speeds of
			                 // scale 0.02.
			                 this.field_70170_p.func_72869_a("crit", i + 0.5F + this.field_70146_Z.nextFloat(), (double)j + 0.5D + this.field_70146_Z.nextFloat(), k + 0.5F + this.field_70146_Z.nextFloat(), velX, velY, velZ);
			             }
						this.func_70106_y();
						}
		}
	}

	@Override
	public Item getInnerItem(){
		// The item tied to this bullet is the junk bullet registered in SoDCore.
		return SoDCore.junkBullet;
	}

	@Override
	public String getHitSound(){
		return "fireworks.blast";
	}

}
