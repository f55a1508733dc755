// Stand-in for Minecraft 1.7.10's net.minecraft.nbt.NBTTagList: a list of tags of one type.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase
{
    private final List<NBTBase> list = new ArrayList<NBTBase>();
    private byte type = 0;

    public byte func_74732_a()
    {
        return 9;
    }

    /** Appends a tag; a tag of another type than the first is refused, as the game does. */
    public void func_74742_a(NBTBase tag)
    {
        if (this.type == 0)
        {
            this.type = tag.func_74732_a();
        }
        else if (this.type != tag.func_74732_a())
        {
            return;
        }
        this.list.add(tag);
    }

    public NBTTagCompound func_150305_b(int i)
    {
        if (i >= 0 && i < this.list.size() && this.list.get(i) instanceof NBTTagCompound)
        {
            return (NBTTagCompound)this.list.get(i);
        }
        return new NBTTagCompound();
    }

    public int func_74745_c()
    {
        return this.list.size();
    }

    public int func_150303_d()
    {
        return this.type;
    }

    public NBTBase func_74737_b()
    {
        NBTTagList copy = new NBTTagList();
        copy.type = this.type;
        for (NBTBase tag : this.list)
        {
            copy.list.add(tag.func_74737_b());
        }
        return copy;
    }

    public boolean equals(Object o)
    {
        return o instanceof NBTTagList && ((NBTTagList)o).list.equals(this.list);
    }

    public int hashCode()
    {
        return this.list.hashCode();
    }
}
