// Stand-in for Minecraft 1.7.10's net.minecraft.tileentity.TileEntity: world and position, NBT,
// the description packet, and the id registry.
package net.minecraft.tileentity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.Packet;
import net.minecraft.world.World;

public class TileEntity
{
    private static final Map<Class, String> classToNameMap = new HashMap<Class, String>();
    private static final Map<String, Class> nameToClassMap = new HashMap<String, Class>();
    protected World field_145850_b;
    public int field_145851_c;
    public int field_145848_d;
    public int field_145849_e;

    public static void func_145826_a(Class cls, String name)
    {
        if (nameToClassMap.containsKey(name))
        {
            throw new IllegalArgumentException("Duplicate id: " + name);
        }
        nameToClassMap.put(name, cls);
        classToNameMap.put(cls, name);
    }

    /**
     * Reads the registry that the game keeps private.
     */
    public static String idOf(Class cls)
    {
        return classToNameMap.get(cls);
    }

    public void func_145834_a(World world)
    {
        this.field_145850_b = world;
    }

    public void func_145839_a(NBTTagCompound nbt)
    {
        this.field_145851_c = nbt.func_74762_e("x");
        this.field_145848_d = nbt.func_74762_e("y");
        this.field_145849_e = nbt.func_74762_e("z");
    }

    public void func_145841_b(NBTTagCompound nbt)
    {
        // For a class that was never registered, the lookup gives null and it is written on; the
        // game throws a RuntimeException instead.
        nbt.func_74778_a("id", classToNameMap.get(this.getClass()));
        nbt.func_74768_a("x", this.field_145851_c);
        nbt.func_74768_a("y", this.field_145848_d);
        nbt.func_74768_a("z", this.field_145849_e);
    }

    public Packet func_145844_m()
    {
        return null;
    }

}
