// Stand-in for Minecraft 1.7.10's net.minecraft.util.WeightedRandomChestContent: a chest loot
// entry (stack, size range, weight).
package net.minecraft.util;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class WeightedRandomChestContent
{
    /**
     * Holds the weight itself, where the game's class inherits it from WeightedRandom.Item.
     */
    public int field_76292_a;
    public ItemStack field_76297_b;
    public int field_76295_d;
    public int field_76296_e;

    public WeightedRandomChestContent(Item item, int damage, int min, int max, int weight)
    {
        this(new ItemStack(item, 1, damage), min, max, weight);
    }

    public WeightedRandomChestContent(ItemStack stack, int min, int max, int weight)
    {
        this.field_76292_a = weight;
        this.field_76297_b = stack;
        this.field_76295_d = min;
        this.field_76296_e = max;
    }
}
