/*
 * Junk items report a research value and a material for each stack.
 */
package _jx.SoD.item;

import net.minecraft.item.ItemStack;

public interface IItemJunk {

    int getResearch(ItemStack parItemStack);

    EnumJunkMaterial getMaterial(ItemStack parItemStack);
}
