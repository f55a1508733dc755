// Stand-in for Minecraft 1.7.10's net.minecraft.entity.item.EntityXPOrb: an experience orb with
// its value and pickup delay, and the game's split of an amount into orb sizes.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityXPOrb extends Entity
{
    public int field_70532_c;
    public int field_70530_e;

    public EntityXPOrb(World world)
    {
        super(world);
        this.func_70105_a(0.25F, 0.25F);
    }

    public EntityXPOrb(World world, double x, double y, double z, int value)
    {
        this(world);
        this.func_70107_b(x, y, z);
        this.field_70530_e = value;
    }

    protected void func_70088_a()
    {
    }

    public int func_70526_d()
    {
        return this.field_70530_e;
    }

    /** The largest orb size not above the amount. */
    public static int func_70527_a(int amount)
    {
        int[] sizes = {2477, 1237, 617, 307, 149, 73, 37, 17, 7, 3};
        for (int size : sizes)
        {
            if (amount >= size)
            {
                return size;
            }
        }
        return 1;
    }

    protected void func_70014_b(NBTTagCompound nbt)
    {
        nbt.func_74777_a("Value", (short)this.field_70530_e);
    }

    protected void func_70037_a(NBTTagCompound nbt)
    {
        this.field_70530_e = nbt.func_74765_d("Value");
    }
}
