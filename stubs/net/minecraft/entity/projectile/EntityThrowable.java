// Stand-in for Minecraft 1.7.10's net.minecraft.entity.projectile.EntityThrowable: the thrower,
// the launch from the thrower's eyes along its look, the heading with spread, the in-ground and
// tick counters. Its flight is not simulated; subclasses bring their own update.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IProjectile;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public abstract class EntityThrowable extends Entity implements IProjectile
{
    protected boolean field_70193_a;
    protected int field_70194_h;
    protected int field_70195_i;
    private EntityLivingBase field_70192_c;
    private String field_85053_h;

    public EntityThrowable(World world)
    {
        super(world);
        this.func_70105_a(0.25F, 0.25F);
    }

    public EntityThrowable(World world, EntityLivingBase thrower)
    {
        super(world);
        this.field_70192_c = thrower;
        this.func_70105_a(0.25F, 0.25F);
        this.func_70012_b(thrower.field_70165_t, thrower.field_70163_u + thrower.func_70047_e(), thrower.field_70161_v, thrower.field_70177_z, thrower.field_70125_A);
        this.field_70165_t -= MathHelper.func_76134_b(this.field_70177_z / 180.0F * (float)Math.PI) * 0.16F;
        this.field_70163_u -= 0.10000000149011612D;
        this.field_70161_v -= MathHelper.func_76126_a(this.field_70177_z / 180.0F * (float)Math.PI) * 0.16F;
        this.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
        this.field_70129_M = 0.0F;
        float f = 0.4F;
        this.field_70159_w = -MathHelper.func_76126_a(this.field_70177_z / 180.0F * (float)Math.PI) * MathHelper.func_76134_b(this.field_70125_A / 180.0F * (float)Math.PI) * f;
        this.field_70179_y = MathHelper.func_76134_b(this.field_70177_z / 180.0F * (float)Math.PI) * MathHelper.func_76134_b(this.field_70125_A / 180.0F * (float)Math.PI) * f;
        this.field_70181_x = -MathHelper.func_76126_a((this.field_70125_A + this.func_70183_g()) / 180.0F * (float)Math.PI) * f;
        this.func_70186_c(this.field_70159_w, this.field_70181_x, this.field_70179_y, this.func_70182_d(), 1.0F);
    }

    public EntityThrowable(World world, double x, double y, double z)
    {
        super(world);
        this.func_70105_a(0.25F, 0.25F);
        this.func_70107_b(x, y, z);
        this.field_70129_M = 0.0F;
    }

    protected void func_70088_a()
    {
    }

    protected float func_70182_d()
    {
        return 1.5F;
    }

    protected float func_70183_g()
    {
        return 0.0F;
    }

    protected float func_70185_h()
    {
        return 0.03F;
    }

    /** Points the motion along (x, y, z) at the given speed, with a gaussian spread. */
    public void func_70186_c(double x, double y, double z, float velocity, float inaccuracy)
    {
        float f = MathHelper.func_76133_a(x * x + y * y + z * z);
        x /= f;
        y /= f;
        z /= f;
        x += this.field_70146_Z.nextGaussian() * 0.007499999832361937D * inaccuracy;
        y += this.field_70146_Z.nextGaussian() * 0.007499999832361937D * inaccuracy;
        z += this.field_70146_Z.nextGaussian() * 0.007499999832361937D * inaccuracy;
        x *= velocity;
        y *= velocity;
        z *= velocity;
        this.field_70159_w = x;
        this.field_70181_x = y;
        this.field_70179_y = z;
        float h = MathHelper.func_76133_a(x * x + z * z);
        this.field_70126_B = this.field_70177_z = (float)(Math.atan2(x, z) * 180.0D / Math.PI);
        this.field_70127_C = this.field_70125_A = (float)(Math.atan2(y, h) * 180.0D / Math.PI);
        this.field_70194_h = 0;
    }

    protected abstract void func_70184_a(MovingObjectPosition hit);

    public EntityLivingBase func_85052_h()
    {
        if (this.field_70192_c == null && this.field_85053_h != null && this.field_85053_h.length() > 0)
        {
            this.field_70192_c = this.field_70170_p.func_72924_a(this.field_85053_h);
        }
        return this.field_70192_c;
    }

    /**
     * Writes xTile as a fixed 0 and no yTile, zTile, inTile or shake; ownerName is written for any
     * thrower, but only while the thrower is loaded, whereas the game writes it for players only
     * and keeps a name read earlier.
     */
    public void func_70014_b(NBTTagCompound nbt)
    {
        nbt.func_74777_a("xTile", (short)0);
        nbt.func_74774_a("inGround", (byte)(this.field_70193_a ? 1 : 0));
        if (this.field_70192_c != null)
        {
            nbt.func_74778_a("ownerName", this.field_70192_c.func_70005_c_());
        }
    }

    public void func_70037_a(NBTTagCompound nbt)
    {
        // An empty ownerName stays an empty string here, where the game turns it into null.
        this.field_70193_a = nbt.func_74771_c("inGround") == 1;
        this.field_85053_h = nbt.func_74779_i("ownerName");
    }
}
