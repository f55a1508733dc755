// Stand-in for Minecraft 1.7.10's net.minecraft.item.crafting.ShapelessRecipes: every listed
// stack once, in any cell; 32767 matches any damage.
package net.minecraft.item.crafting;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ShapelessRecipes implements IRecipe
{
    private final ItemStack field_77580_a;
    public final List field_77579_b;

    public ShapelessRecipes(ItemStack output, List items)
    {
        this.field_77580_a = output;
        this.field_77579_b = items;
    }

    public ItemStack func_77571_b()
    {
        return this.field_77580_a;
    }

    public boolean func_77569_a(InventoryCrafting grid, World world)
    {
        ArrayList left = new ArrayList(this.field_77579_b);
        for (int i = 0; i < grid.func_70302_i_(); ++i)
        {
            ItemStack found = grid.func_70301_a(i);
            if (found == null)
            {
                continue;
            }
            ItemStack hit = null;
            for (Object o : left)
            {
                ItemStack wanted = (ItemStack)o;
                if (found.func_77973_b() == wanted.func_77973_b() && (wanted.func_77960_j() == 32767 || found.func_77960_j() == wanted.func_77960_j()))
                {
                    hit = wanted;
                    break;
                }
            }
            if (hit == null)
            {
                return false;
            }
            left.remove(hit);
        }
        return left.isEmpty();
    }

    public ItemStack func_77572_b(InventoryCrafting grid)
    {
        return this.field_77580_a.func_77946_l();
    }

    public int func_77570_a()
    {
        return this.field_77579_b.size();
    }
}
