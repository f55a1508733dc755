// Stand-in for Minecraft 1.7.10's net.minecraft.item.ItemShears: a single, damageable tool.
package net.minecraft.item;

public class ItemShears extends Item
{
    public ItemShears()
    {
        this.func_77625_d(1);
        this.func_77656_e(238);
    }
}
