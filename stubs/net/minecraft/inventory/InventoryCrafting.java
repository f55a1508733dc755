// Stand-in for Minecraft 1.7.10's net.minecraft.inventory.InventoryCrafting: the crafting grid.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public class InventoryCrafting
{
    private final ItemStack[] stackList;
    private final int inventoryWidth;

    public InventoryCrafting(int width, int height)
    {
        this.stackList = new ItemStack[width * height];
        this.inventoryWidth = width;
    }

    public int func_70302_i_()
    {
        return this.stackList.length;
    }

    public ItemStack func_70301_a(int slot)
    {
        return slot >= this.func_70302_i_() ? null : this.stackList[slot];
    }

    public ItemStack func_70463_b(int column, int row)
    {
        return column >= 0 && column < this.inventoryWidth ? this.func_70301_a(column + row * this.inventoryWidth) : null;
    }

    /**
     * No container is told of the change, as the game's grid does through onCraftMatrixChanged.
     */
    public void func_70299_a(int slot, ItemStack stack)
    {
        this.stackList[slot] = stack;
    }
}
