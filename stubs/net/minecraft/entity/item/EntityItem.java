// Stand-in for Minecraft 1.7.10's net.minecraft.entity.item.EntityItem: an item stack lying in
// the world, with its pickup delay.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityItem extends Entity
{
    public int field_145804_b;
    private ItemStack stack;

    public EntityItem(World world)
    {
        super(world);
        this.func_70105_a(0.25F, 0.25F);
    }

    public EntityItem(World world, double x, double y, double z, ItemStack stack)
    {
        this(world);
        this.func_70107_b(x, y, z);
        this.stack = stack;
    }

    protected void func_70088_a()
    {
    }

    public ItemStack func_92059_d()
    {
        return this.stack;
    }

    /**
     * Saves the stack only; the game also writes the item's age and health.
     */
    protected void func_70014_b(NBTTagCompound nbt)
    {
        nbt.func_74782_a("Item", this.stack.func_77955_b(new NBTTagCompound()));
    }

    protected void func_70037_a(NBTTagCompound nbt)
    {
        this.stack = ItemStack.func_77949_a(nbt.func_74775_l("Item"));
    }
}
