// Stand-in for Minecraft 1.7.10's net.minecraft.item.crafting.CraftingManager: the recipe list,
// the shaped/shapeless parsers the game's addRecipe uses, and the lookup a crafting grid does.
package net.minecraft.item.crafting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import net.minecraft.block.Block;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class CraftingManager
{
    private static final CraftingManager field_77598_a = new CraftingManager();
    /**
     * Starts empty; the game's manager fills this list with the vanilla recipes on creation and
     * sorts it.
     */
    private final List field_77597_b = new ArrayList();

    public static CraftingManager func_77594_a()
    {
        return field_77598_a;
    }

    public List func_77592_b()
    {
        return this.field_77597_b;
    }

    /** Pattern rows (or a String[]), then character/ingredient pairs; Blocks match any damage. */
    public ShapedRecipes func_92103_a(ItemStack output, Object... args)
    {
        String pattern = "";
        int i = 0;
        int width = 0;
        int height = 0;
        if (args[i] instanceof String[])
        {
            for (String row : (String[])args[i++])
            {
                ++height;
                width = row.length();
                pattern = pattern + row;
            }
        }
        else
        {
            while (args[i] instanceof String)
            {
                String row = (String)args[i++];
                ++height;
                width = row.length();
                pattern = pattern + row;
            }
        }
        HashMap<Character, ItemStack> keys = new HashMap<Character, ItemStack>();
        for (; i < args.length; i += 2)
        {
            keys.put((Character)args[i], toStack(args[i + 1], 32767));
        }
        ItemStack[] items = new ItemStack[width * height];
        for (int c = 0; c < width * height; ++c)
        {
            ItemStack key = keys.get(pattern.charAt(c));
            items[c] = key == null ? null : key.func_77946_l();
        }
        ShapedRecipes recipe = new ShapedRecipes(width, height, items, output);
        this.field_77597_b.add(recipe);
        return recipe;
    }

    public void func_77596_b(ItemStack output, Object... args)
    {
        ArrayList list = new ArrayList();
        for (Object o : args)
        {
            ItemStack stack = toStack(o, 0);
            if (stack == null)
            {
                throw new RuntimeException("Invalid shapeless recipe!");
            }
            list.add(stack);
        }
        this.field_77597_b.add(new ShapelessRecipes(output, list));
    }

    private static ItemStack toStack(Object o, int blockDamage)
    {
        if (o instanceof ItemStack) return ((ItemStack)o).func_77946_l();
        if (o instanceof Item) return new ItemStack((Item)o);
        if (o instanceof Block) return new ItemStack((Block)o, 1, blockDamage);
        return null;
    }

    /** The result of the first recipe that matches the grid, or null. */
    public ItemStack func_82787_a(InventoryCrafting grid, World world)
    {
        // Goes straight to the recipes; the game first turns two damaged items of the same
        // repairable kind into one with their summed durability plus five percent of the maximum.
        for (Object o : this.field_77597_b)
        {
            IRecipe recipe = (IRecipe)o;
            if (recipe.func_77569_a(grid, world))
            {
                return recipe.func_77572_b(grid);
            }
        }
        return null;
    }
}
