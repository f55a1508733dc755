// Stand-in for Minecraft 1.7.10's net.minecraft.entity.DataWatcher: a typed map of watched
// values by id; an id added twice throws, as in the game.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.item.ItemStack;

public class DataWatcher
{
    private final Map<Integer, Object> watched = new HashMap<Integer, Object>();

    public void func_75682_a(int id, Object value)
    {
        if (id > 31)
        {
            throw new IllegalArgumentException("Data value id is too big with " + id + "! (Max is 31)");
        }
        if (this.watched.containsKey(id))
        {
            throw new IllegalArgumentException("Duplicate id value for " + id + "!");
        }
        this.watched.put(id, value);
    }

    public byte func_75683_a(int id) { return (Byte)this.watched.get(id); }
    public int func_75679_c(int id) { return (Integer)this.watched.get(id); }

    public void func_75692_b(int id, Object value)
    {
        if (!this.watched.containsKey(id))
        {
            throw new IllegalArgumentException("No data value with id " + id);
        }
        this.watched.put(id, value);
    }
}
