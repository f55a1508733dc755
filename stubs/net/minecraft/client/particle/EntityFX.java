// Stand-in for Minecraft 1.7.10's net.minecraft.client.particle.EntityFX: a particle with its
// colour, scale, age and texture index; it ages and moves by its motion.
package net.minecraft.client.particle;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityFX extends Entity
{
    protected int field_94054_b;
    protected int field_94055_c;
    protected int field_70546_d;
    protected int field_70547_e;
    protected float field_70544_f;
    protected float field_70545_g;
    protected float field_70552_h;
    protected float field_70553_i;
    protected float field_70551_j;

    protected EntityFX(World world, double x, double y, double z)
    {
        super(world);
        this.func_70105_a(0.2F, 0.2F);
        this.func_70107_b(x, y, z);
        this.field_70552_h = this.field_70553_i = this.field_70551_j = 1.0F;
        this.field_70544_f = (this.field_70146_Z.nextFloat() * 0.5F + 0.5F) * 2.0F;
        this.field_70547_e = (int)(4.0F / (this.field_70146_Z.nextFloat() * 0.9F + 0.1F));
    }

    public EntityFX(World world, double x, double y, double z, double vx, double vy, double vz)
    {
        this(world, x, y, z);
        // Motion is set exactly; the game's particle adds a random spread to the given velocity.
        this.field_70159_w = vx;
        this.field_70181_x = vy;
        this.field_70179_y = vz;
    }

    public float func_70534_d() { return this.field_70552_h; }
    public float func_70542_f() { return this.field_70553_i; }
    public float func_70535_g() { return this.field_70551_j; }

    public void func_70536_a(int index)
    {
        this.field_94054_b = index % 16;
        this.field_94055_c = index / 16;
    }

    /**
     * Motion is never damped here, neither by 0.98 each tick nor on the ground; in the game both
     * happen after the move.
     */
    public void func_70071_h_()
    {
        this.field_70169_q = this.field_70165_t;
        this.field_70167_r = this.field_70163_u;
        this.field_70166_s = this.field_70161_v;
        if (this.field_70546_d++ >= this.field_70547_e)
        {
            this.func_70106_y();
        }
        this.field_70181_x -= 0.04D * this.field_70545_g;
        this.func_70091_d(this.field_70159_w, this.field_70181_x, this.field_70179_y);
    }

    protected void func_70088_a()
    {
    }

    public void func_70037_a(NBTTagCompound nbt)
    {
    }

    public void func_70014_b(NBTTagCompound nbt)
    {
    }
}
