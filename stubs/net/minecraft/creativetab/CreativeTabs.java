// Stand-in for Minecraft 1.7.10's net.minecraft.creativetab.CreativeTabs: a tab with its label,
// icon item, and the stacks the items in it show.
package net.minecraft.creativetab;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public abstract class CreativeTabs
{
    public static final List<CreativeTabs> field_78032_a = new ArrayList<CreativeTabs>();
    private final String field_78034_o;

    public CreativeTabs(String label)
    {
        this.field_78034_o = label;
        field_78032_a.add(this);
    }

    public String func_78013_b()
    {
        return this.field_78034_o;
    }

    public String func_78024_c()
    {
        return "itemGroup." + this.func_78013_b();
    }

    public abstract Item func_78016_d();

}
