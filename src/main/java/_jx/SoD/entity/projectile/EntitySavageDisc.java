/*
 * A thrown disc driven by two watched bytes: bit 0 of slots 16 and 17 holds the slicing and
 * returning flags. It flies without gravity until field_70195_i reaches 10 or it hits something,
 * then stays still as slicing. At field_70195_i 80 or field_70194_h 60 it turns returning, and on
 * that same update it calls func_72876_a and func_70106_y. While either flag is set, nearby living
 * entities other than func_85052_h() take 3 damage on each update.
 */
package _jx.SoD.entity.projectile;

import _jx.jxLib.projectile.EntityThrowable2;

import java.util.Iterator;
import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class EntitySavageDisc extends EntityThrowable2{

    public EntitySavageDisc(World par1World)
    {
		super(par1World);
    }

    public EntitySavageDisc(World par1World, EntityLivingBase par2EntityLiving)
    {
		super(par1World, par2EntityLiving);
		this.func_70105_a(3F, 3F);
		// Only this constructor re-aims with inaccuracy 5 and clears both flags; the other two
		// constructors keep what the superclass sets.
		this.func_70186_c(this.field_70159_w, this.field_70181_x, this.field_70179_y, this.func_70182_d(), 5.0F);
        this.setIsSlicing(false);
        this.setIsReturning(false);
    }

    public EntitySavageDisc(World par1World, double par2, double par4, double par6)
    {
		super(par1World, par2, par4, par6);
    }

    @Override
    public void func_70186_c(double par1, double par3, double par5, float par7, float par8)
    {
		super.func_70186_c(par1, par3, par5, par7, par8);
        // Each axis gets the difference of two unit Gaussians over 200, a standard deviation of
        // about 1.414/200 ≈ 0.0071, on top of the parent's spread.
        this.field_70159_w += (this.field_70146_Z.nextGaussian() - this.field_70146_Z.nextGaussian()) / 200.0D;
        this.field_70181_x += (this.field_70146_Z.nextGaussian() - this.field_70146_Z.nextGaussian()) / 200.0D;
        this.field_70179_y += (this.field_70146_Z.nextGaussian() - this.field_70146_Z.nextGaussian()) / 200.0D;
    }

    @Override
    protected void func_70088_a()
    {
    	// Slots 16 and 17 must be registered here before any flag getter or setter reads or writes
    	// them.
    	this.field_70180_af.func_75682_a(16, Byte.valueOf((byte)0));
		this.field_70180_af.func_75682_a(17, Byte.valueOf((byte)0));
    }

    @Override
    public void func_70071_h_()
    {
		super.func_70071_h_();
        // A disc that hits nothing starts slicing on its own at field_70195_i 10.
        if (this.field_70195_i >= 10 && !this.getIsSlicing() && !this.getIsReturning())
        {
            this.setIsSlicing(true);
        }

        if (this.getIsSlicing() && !this.getIsReturning())
        {
            // While slicing but not yet returning, motion is zeroed on each update, so the disc
            // hovers where slicing began.
            this.field_70159_w = this.field_70181_x = this.field_70179_y = 0.0D;
        }

        // Either limit is enough: field_70195_i 80 or field_70194_h 60.
        if (!this.getIsReturning() && (this.field_70195_i >= 80 || this.field_70194_h >= 60))
        {
            this.setIsReturning(true);
        }

        if (this.getIsReturning())
        {
			// Returning is not a trip back: on the update the flag is set, func_72876_a runs at
			// strength 1.0 with false, followed by func_70106_y.
			this.field_70170_p.func_72876_a(this.func_85052_h(), this.field_70165_t, this.field_70163_u, this.field_70161_v, 1.0F, false);
			this.func_70106_y();
        }

        if (this.getIsSlicing() || this.getIsReturning())
        {
			// The damage box is the current box grown by 1.5 on each side; with the 3 by 3 size
			// set in the thrower constructor, that gives a 6 by 6 by 6 region.
			AxisAlignedBB axisalignedbb = this.field_70121_D.func_72314_b(1.5D, 1.5D, 1.5D);
			List<EntityLivingBase> listDamage = this.field_70170_p.func_72872_a(EntityLivingBase.class, axisalignedbb);

			if (listDamage != null && !listDamage.isEmpty())
			{
				Iterator<EntityLivingBase> iterator = listDamage.iterator();

				while (iterator.hasNext())
				{
					EntityLivingBase entityDamage = iterator.next();

	                if (entityDamage != this.func_85052_h())
					{
						entityDamage.func_70097_a(DamageSource.func_76354_b(this, this.func_85052_h()), 3F);
	                }
	            }
	        }

	        // Plays only when both counters are multiples of 10, for example field_70195_i 20 with
	        // field_70194_h 0.
	        if (this.field_70195_i % 10 == 0 && this.field_70194_h % 10 == 0)
	        {
				this.field_70170_p.func_72908_a(this.field_70165_t, this.field_70163_u, this.field_70161_v, "sheepmod:ray", 0.1F, 1.5F);
	        }

        }
    }

    @Override
    protected void func_70184_a(MovingObjectPosition par1MovingObjectPosition)
    {
        // Only the first impact on an idle disc starts slicing; later impacts do nothing.
        if (!this.getIsSlicing() && !this.getIsReturning())
        {
            this.setIsSlicing(true);
        }
    }

    public void func_70100_b_(EntityPlayer entityplayer)
    {
        // Only where field_72995_K is false and the disc is returning does touching it call
        // func_71001_a and func_70106_y.
        if (!this.field_70170_p.field_72995_K && this.getIsReturning())
        {
			entityplayer.func_71001_a(this, 1);
			this.func_70106_y();
        }
    }

    public void setIsSlicing(boolean flag)
    {
		byte b0 = this.field_70180_af.func_75683_a(16);
		// A read, change and write of bit 0 only: OR with 1 sets it, and AND with -2 (all bits but
		// bit 0) clears it, so the other bits are kept.
		if (flag) this.field_70180_af.func_75692_b(16, Byte.valueOf((byte)(b0 | 1)));
		else this.field_70180_af.func_75692_b(16, Byte.valueOf((byte)(b0 & -2)));
    }

    public void setIsReturning(boolean flag)
    {
		byte b0 = this.field_70180_af.func_75683_a(17);
		if (flag) this.field_70180_af.func_75692_b(17, Byte.valueOf((byte)(b0 | 1)));
		else this.field_70180_af.func_75692_b(17, Byte.valueOf((byte)(b0 & -2)));
    }

    public boolean getIsSlicing()
    {
		byte b0 = this.field_70180_af.func_75683_a(16);
		// True when bit 0 of slot 16 is set; the other bits are ignored.
		return (b0 & 1) != 0;
    }

    public boolean getIsReturning()
    {
		byte b0 = this.field_70180_af.func_75683_a(17);
		return (b0 & 1) != 0;
    }

	@Override
	protected float func_70185_h()
	{
		return 0f; 

	}
}
