package _jx.SoD.item.crafting;

import _jx.SoD.item.ItemJunk;
import _jx.SoD.util.JunkHelper;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;

/**
 * Junk mass crafting: matches like JunkCraftRecipes, and each craft is a new piece of junk of the
 * output's material, with its variant and rarity, made by JunkHelper.
 */
public class JunkPuzzleRecipe extends JunkCraftRecipes {

	public JunkPuzzleRecipe(int width, int height, ItemStack[] items, ItemStack output) {
		super(width, height, items, output);
	}

	@Override
	public ItemStack func_77572_b(InventoryCrafting craftMatrix) {
		return JunkHelper.generateJunkByMaterial(((ItemJunk) this.func_77571_b().func_77973_b()).material);
	}
}
