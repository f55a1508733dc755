// Stand-in for Minecraft 1.7.10's net.minecraft.entity.Entity: position, motion, rotation, size
// and bounding box kept consistent, data watcher, NBT entry points and the default hooks. No
// physics beyond adding motion to position.
package net.minecraft.entity;

import java.util.Random;
import net.minecraft.block.Block;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public abstract class Entity
{
    public double field_70155_l = 1.0D;
    public World field_70170_p;
    public double field_70169_q;
    public double field_70167_r;
    public double field_70166_s;
    public double field_70165_t;
    public double field_70163_u;
    public double field_70161_v;
    public double field_70159_w;
    public double field_70181_x;
    public double field_70179_y;
    public float field_70177_z;
    public float field_70125_A;
    public float field_70126_B;
    public float field_70127_C;
    public final AxisAlignedBB field_70121_D = AxisAlignedBB.func_72330_a(0, 0, 0, 0, 0, 0);
    public boolean field_70122_E;
    public boolean field_70128_L;
    public float field_70129_M;
    public float field_70130_N = 0.6F;
    public float field_70131_O = 1.8F;
    public float field_70138_W;
    public boolean field_70145_X;
    protected Random field_70146_Z = new Random();
    public int field_70173_aa;
    private int field_70151_c;
    protected boolean field_70171_ac;
    public int field_70172_ad;
    protected boolean field_70178_ae;
    protected DataWatcher field_70180_af = new DataWatcher();
    private boolean sneaking;

    /**
     * The game's constructor also adds data watcher ids 0 and 1, for the flag byte and the air
     * supply; here the watcher starts empty.
     */
    public Entity(World world)
    {
        this.field_70170_p = world;
        this.func_70107_b(0.0D, 0.0D, 0.0D);
        this.func_70088_a();
    }

    protected abstract void func_70088_a();

    protected abstract void func_70037_a(NBTTagCompound nbt);

    protected abstract void func_70014_b(NBTTagCompound nbt);

    public void func_70106_y()
    {
        this.field_70128_L = true;
    }

    protected void func_70105_a(float width, float height)
    {
        this.field_70130_N = width;
        this.field_70131_O = height;
        this.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
    }

    protected void func_70101_b(float yaw, float pitch)
    {
        this.field_70177_z = yaw % 360.0F;
        this.field_70125_A = pitch % 360.0F;
    }

    /** Sets the position and moves the bounding box with it. */
    public void func_70107_b(double x, double y, double z)
    {
        this.field_70165_t = x;
        this.field_70163_u = y;
        this.field_70161_v = z;
        float w = this.field_70130_N / 2.0F;
        double minY = y - this.field_70129_M;
        this.field_70121_D.func_72324_b(x - w, minY, z - w, x + w, minY + this.field_70131_O, z + w);
    }

    public void func_70080_a(double x, double y, double z, float yaw, float pitch)
    {
        this.field_70169_q = this.field_70165_t = x;
        this.field_70167_r = this.field_70163_u = y;
        this.field_70166_s = this.field_70161_v = z;
        this.field_70126_B = this.field_70177_z = yaw;
        this.field_70127_C = this.field_70125_A = pitch;
        this.func_70107_b(x, y, z);
    }

    public void func_70012_b(double x, double y, double z, float yaw, float pitch)
    {
        this.func_70080_a(x, y + this.field_70129_M, z, yaw, pitch);
    }

    public void func_70056_a(double x, double y, double z, float yaw, float pitch, int increments)
    {
        this.func_70107_b(x, y, z);
        this.func_70101_b(yaw, pitch);
    }

    public void func_82149_j(Entity other)
    {
        this.func_70012_b(other.field_70165_t, other.field_70163_u, other.field_70161_v, other.field_70177_z, other.field_70125_A);
    }

    /** One tick: the previous-position fields catch up, then the base entity update runs. */
    public void func_70071_h_()
    {
        this.func_70030_z();
    }

    /**
     * Fire ticks down as in the game, but water, lava and falling below the world are not checked
     * here.
     */
    public void func_70030_z()
    {
        this.field_70169_q = this.field_70165_t;
        this.field_70167_r = this.field_70163_u;
        this.field_70166_s = this.field_70161_v;
        this.field_70127_C = this.field_70125_A;
        this.field_70126_B = this.field_70177_z;
        ++this.field_70173_aa;
        if (this.field_70151_c > 0)
        {
            if (this.field_70178_ae)
            {
                this.field_70151_c -= 4;
                if (this.field_70151_c < 0) this.field_70151_c = 0;
            }
            else
            {
                if (this.field_70151_c % 20 == 0)
                {
                    this.func_70097_a(DamageSource.field_76370_b, 1.0F);
                }
                --this.field_70151_c;
            }
        }
    }

    /** Adds the motion to the position: the stand-in's only movement. */
    public void func_70091_d(double dx, double dy, double dz)
    {
        this.func_70107_b(this.field_70165_t + dx, this.field_70163_u + dy, this.field_70161_v + dz);
    }

    /** Brightness at the entity: the stand-in world has no light, so full by day and none at night. */
    public float func_70013_c(float partialTicks)
    {
        return this.field_70170_p.func_72935_r() ? 1.0F : 0.0F;
    }

    public float func_70047_e()
    {
        return 0.0F;
    }

    public boolean func_70097_a(DamageSource source, float amount)
    {
        return false;
    }

    /**
     * Always false here; the game reports the entity's invulnerable flag.
     */
    public boolean func_85032_ar()
    {
        return false;
    }

    /**
     * The game first shortens the time by the entity's fire protection; here the full time
     * applies, e.g. 8 seconds sets 160 ticks.
     */
    public void func_70015_d(int seconds)
    {
        int ticks = seconds * 20;
        if (this.field_70151_c < ticks)
        {
            this.field_70151_c = ticks;
        }
    }

    public void func_70066_B()
    {
        this.field_70151_c = 0;
    }

    public boolean func_70027_ad()
    {
        return !this.field_70178_ae && this.field_70151_c > 0;
    }

    public boolean func_70090_H()
    {
        return this.field_70171_ac;
    }

    /**
     * The game also counts rain at the entity's position as wet; here only the water flag counts.
     */
    public boolean func_70026_G()
    {
        return this.field_70171_ac;
    }

    public boolean func_70089_S()
    {
        return !this.field_70128_L;
    }

    /**
     * Read from a plain field; the game keeps sneaking as a flag in the data watcher.
     */
    public boolean func_70093_af()
    {
        return this.sneaking;
    }

    public void func_70095_a(boolean sneaking)
    {
        this.sneaking = sneaking;
    }

    public float func_70032_d(Entity other)
    {
        return MathHelper.func_76133_a(this.func_70068_e(other));
    }

    public double func_70068_e(Entity other)
    {
        double dx = this.field_70165_t - other.field_70165_t;
        double dy = this.field_70163_u - other.field_70163_u;
        double dz = this.field_70161_v - other.field_70161_v;
        return dx * dx + dy * dy + dz * dz;
    }

    public void func_70024_g(double x, double y, double z)
    {
        this.field_70159_w += x;
        this.field_70181_x += y;
        this.field_70179_y += z;
    }

    public void func_70016_h(double x, double y, double z)
    {
        this.field_70159_w = x;
        this.field_70181_x = y;
        this.field_70179_y = z;
    }

    public void func_85030_a(String sound, float volume, float pitch)
    {
        this.field_70170_p.func_72956_a(this, sound, volume, pitch);
    }

    public EntityItem func_145779_a(Item item, int count)
    {
        return this.func_145778_a(item, count, 0.0F);
    }

    public EntityItem func_145778_a(Item item, int count, float offsetY)
    {
        return this.func_70099_a(new ItemStack(item, count, 0), offsetY);
    }

    /** Spawns an item entity with the stack at this entity, offsetY higher; none for an empty stack. */
    public EntityItem func_70099_a(ItemStack stack, float offsetY)
    {
        if (stack.field_77994_a == 0 || stack.func_77973_b() == null)
        {
            return null;
        }
        EntityItem item = new EntityItem(this.field_70170_p, this.field_70165_t, this.field_70163_u + offsetY, this.field_70161_v, stack);
        item.field_145804_b = 10;
        this.field_70170_p.func_72838_d(item);
        return item;
    }

    public void func_70100_b_(EntityPlayer player)
    {
    }

    public void func_70108_f(Entity other)
    {
    }

    public boolean func_70067_L()
    {
        return false;
    }

    protected boolean func_70041_e_()
    {
        return true;
    }

    public float func_70053_R()
    {
        return this.field_70131_O / 2.0F;
    }

    public boolean func_70075_an()
    {
        return true;
    }

    public void func_70074_a(EntityLivingBase killed)
    {
    }

    protected void func_145780_a(int x, int y, int z, Block block)
    {
    }

    protected void func_145775_I()
    {
    }

    /**
     * The game returns the translated registered entity name; here it is the class's simple name.
     */
    public String func_70005_c_()
    {
        return this.getClass().getSimpleName();
    }

    /** Writes the whole entity: position, motion, rotation, fire and the subclass's data. */
    public void func_70109_d(NBTTagCompound nbt)
    {
        // The game's format differs: position, motion and rotation are stored as double and float
        // lists, and air, fall distance, dimension and the entity's UUID are written too.
        nbt.func_74780_a("PosX", this.field_70165_t);
        nbt.func_74780_a("PosY", this.field_70163_u);
        nbt.func_74780_a("PosZ", this.field_70161_v);
        nbt.func_74780_a("MotionX", this.field_70159_w);
        nbt.func_74780_a("MotionY", this.field_70181_x);
        nbt.func_74780_a("MotionZ", this.field_70179_y);
        nbt.func_74776_a("Yaw", this.field_70177_z);
        nbt.func_74776_a("Pitch", this.field_70125_A);
        nbt.func_74777_a("Fire", (short)this.field_70151_c);
        nbt.func_74757_a("OnGround", this.field_70122_E);
        this.func_70014_b(nbt);
    }

    public void func_70020_e(NBTTagCompound nbt)
    {
        // Motion is taken as stored; the game zeroes any component above 10 on load.
        this.field_70159_w = nbt.func_74769_h("MotionX");
        this.field_70181_x = nbt.func_74769_h("MotionY");
        this.field_70179_y = nbt.func_74769_h("MotionZ");
        this.func_70080_a(nbt.func_74769_h("PosX"), nbt.func_74769_h("PosY"), nbt.func_74769_h("PosZ"), nbt.func_74760_g("Yaw"), nbt.func_74760_g("Pitch"));
        this.field_70151_c = nbt.func_74765_d("Fire");
        this.field_70122_E = nbt.func_74767_n("OnGround");
        this.func_70037_a(nbt);
    }
}
