// Stand-in for Minecraft 1.7.10's net.minecraft.item.crafting.ShapedRecipes: a pattern matched
// anywhere in the 3x3 grid, mirrored too; 32767 matches any damage.
package net.minecraft.item.crafting;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ShapedRecipes implements IRecipe
{
    public final int field_77576_b;
    public final int field_77577_c;
    public final ItemStack[] field_77574_d;
    private ItemStack field_77575_e;

    public ShapedRecipes(int width, int height, ItemStack[] items, ItemStack output)
    {
        this.field_77576_b = width;
        this.field_77577_c = height;
        this.field_77574_d = items;
        this.field_77575_e = output;
    }

    public ItemStack func_77571_b()
    {
        return this.field_77575_e;
    }

    public boolean func_77569_a(InventoryCrafting grid, World world)
    {
        for (int i = 0; i <= 3 - this.field_77576_b; ++i)
        {
            for (int j = 0; j <= 3 - this.field_77577_c; ++j)
            {
                if (this.func_77573_a(grid, i, j, true) || this.func_77573_a(grid, i, j, false))
                {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean func_77573_a(InventoryCrafting grid, int offX, int offY, boolean mirrored)
    {
        for (int x = 0; x < 3; ++x)
        {
            for (int y = 0; y < 3; ++y)
            {
                int px = x - offX;
                int py = y - offY;
                ItemStack wanted = null;
                if (px >= 0 && py >= 0 && px < this.field_77576_b && py < this.field_77577_c)
                {
                    wanted = this.field_77574_d[mirrored ? this.field_77576_b - px - 1 + py * this.field_77576_b : px + py * this.field_77576_b];
                }
                ItemStack found = grid.func_70463_b(x, y);
                if (found != null || wanted != null)
                {
                    if (found == null || wanted == null || wanted.func_77973_b() != found.func_77973_b() || (wanted.func_77960_j() != 32767 && wanted.func_77960_j() != found.func_77960_j()))
                    {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Returns only a copy of the output stack. In Minecraft this method also copies the NBT tag of
     * a grid stack onto that copy when the recipe's NBT-copy flag is set, and this stub never does
     * that step.
     */
    public ItemStack func_77572_b(InventoryCrafting grid)
    {
        return this.func_77571_b().func_77946_l();
    }

    public int func_77570_a()
    {
        return this.field_77576_b * this.field_77577_c;
    }
}
