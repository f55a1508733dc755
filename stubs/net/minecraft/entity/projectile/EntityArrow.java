// Stand-in for Minecraft 1.7.10's net.minecraft.entity.projectile.EntityArrow: the shooter, the
// launch constructors, heading with spread, damage, knockback, critical flag and pickup rule. Its
// flight is not simulated; subclasses bring their own update.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IProjectile;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public class EntityArrow extends Entity implements IProjectile
{
    public int field_70251_a;
    public Entity field_70250_c;
    private double field_70255_ao = 2.0D;
    private int field_70256_ap;
    private boolean critical;

    public EntityArrow(World world)
    {
        super(world);
        this.field_70155_l = 10.0D;
        this.func_70105_a(0.5F, 0.5F);
    }

    public EntityArrow(World world, double x, double y, double z)
    {
        this(world);
        this.func_70107_b(x, y, z);
        this.field_70129_M = 0.0F;
    }

    public EntityArrow(World world, EntityLivingBase shooter, EntityLivingBase target, float velocity, float inaccuracy)
    {
        this(world);
        this.field_70250_c = shooter;
        if (shooter instanceof EntityPlayer)
        {
            this.field_70251_a = 1;
        }
        this.field_70163_u = shooter.field_70163_u + shooter.func_70047_e() - 0.10000000149011612D;
        double dx = target.field_70165_t - shooter.field_70165_t;
        double dy = target.field_70121_D.field_72338_b + target.field_70131_O / 3.0F - this.field_70163_u;
        double dz = target.field_70161_v - shooter.field_70161_v;
        double h = MathHelper.func_76133_a(dx * dx + dz * dz);
        if (h >= 1.0E-7D)
        {
            float yaw = (float)(Math.atan2(dz, dx) * 180.0D / Math.PI) - 90.0F;
            float pitch = (float)(-(Math.atan2(dy, h) * 180.0D / Math.PI));
            this.func_70012_b(shooter.field_70165_t + dx / h, this.field_70163_u, shooter.field_70161_v + dz / h, yaw, pitch);
            this.field_70129_M = 0.0F;
            this.func_70186_c(dx, dy + (float)h * 0.2F, dz, velocity, inaccuracy);
        }
    }

    public EntityArrow(World world, EntityLivingBase shooter, float velocity)
    {
        this(world);
        this.field_70250_c = shooter;
        if (shooter instanceof EntityPlayer)
        {
            this.field_70251_a = 1;
        }
        this.func_70012_b(shooter.field_70165_t, shooter.field_70163_u + shooter.func_70047_e(), shooter.field_70161_v, shooter.field_70177_z, shooter.field_70125_A);
        this.field_70165_t -= MathHelper.func_76134_b(this.field_70177_z / 180.0F * (float)Math.PI) * 0.16F;
        this.field_70163_u -= 0.10000000149011612D;
        this.field_70161_v -= MathHelper.func_76126_a(this.field_70177_z / 180.0F * (float)Math.PI) * 0.16F;
        this.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
        this.field_70129_M = 0.0F;
        this.field_70159_w = -MathHelper.func_76126_a(this.field_70177_z / 180.0F * (float)Math.PI) * MathHelper.func_76134_b(this.field_70125_A / 180.0F * (float)Math.PI);
        this.field_70179_y = MathHelper.func_76134_b(this.field_70177_z / 180.0F * (float)Math.PI) * MathHelper.func_76134_b(this.field_70125_A / 180.0F * (float)Math.PI);
        this.field_70181_x = -MathHelper.func_76126_a(this.field_70125_A / 180.0F * (float)Math.PI);
        this.func_70186_c(this.field_70159_w, this.field_70181_x, this.field_70179_y, velocity * 1.5F, 1.0F);
    }

    /**
     * Registers no watched data: the game keeps the critical flag in the data watcher for clients,
     * while here it is a plain field.
     */
    protected void func_70088_a()
    {
    }

    public void func_70186_c(double x, double y, double z, float velocity, float inaccuracy)
    {
        float f = MathHelper.func_76133_a(x * x + y * y + z * z);
        x /= f;
        y /= f;
        z /= f;
        x += this.field_70146_Z.nextGaussian() * 0.007499999832361937D * inaccuracy;
        y += this.field_70146_Z.nextGaussian() * 0.007499999832361937D * inaccuracy;
        z += this.field_70146_Z.nextGaussian() * 0.007499999832361937D * inaccuracy;
        this.field_70159_w = x * velocity;
        this.field_70181_x = y * velocity;
        this.field_70179_y = z * velocity;
        float h = MathHelper.func_76133_a(this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y);
        this.field_70126_B = this.field_70177_z = (float)(Math.atan2(this.field_70159_w, this.field_70179_y) * 180.0D / Math.PI);
        this.field_70127_C = this.field_70125_A = (float)(Math.atan2(this.field_70181_x, h) * 180.0D / Math.PI);
    }

    public void func_70239_b(double damage)
    {
        this.field_70255_ao = damage;
    }

    public double func_70242_d()
    {
        return this.field_70255_ao;
    }

    public void func_70240_a(int knockback)
    {
        this.field_70256_ap = knockback;
    }

    public void func_70243_d(boolean critical)
    {
        this.critical = critical;
    }

    public boolean func_70241_g()
    {
        return this.critical;
    }

    /**
     * Saves only pickup and damage; the game also saves the stuck block, life, shake and in-ground
     * state.
     */
    public void func_70014_b(NBTTagCompound nbt)
    {
        nbt.func_74774_a("pickup", (byte)this.field_70251_a);
        nbt.func_74780_a("damage", this.field_70255_ao);
    }

    /**
     * Reads both keys unconditionally, so a missing key sets the value to 0, where the game keeps
     * what it had (2.0 damage by default).
     */
    public void func_70037_a(NBTTagCompound nbt)
    {
        this.field_70251_a = nbt.func_74771_c("pickup");
        this.field_70255_ao = nbt.func_74769_h("damage");
    }
}
