package _jx.SoD.item.crafting;

import _jx.SoD.item.ItemJunk;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.ShapedRecipes;
import net.minecraft.world.World;

/**
 * A shaped recipe where a junk ingredient takes junk of that item in any variant, with any tag;
 * other ingredients match as in a vanilla shaped recipe.
 */
public class JunkCraftRecipes extends ShapedRecipes {

	public JunkCraftRecipes(int width, int height, ItemStack[] items, ItemStack output) {
		super(width, height, items, output);
	}

	@Override
	public boolean func_77569_a(InventoryCrafting craftMatrix, World world) {
		// The pattern may sit anywhere in the 3x3 grid, plain or mirrored.
		for (int i = 0; i <= 3 - this.field_77576_b; ++i) {
			for (int j = 0; j <= 3 - this.field_77577_c; ++j) {
				if (this.checkMatch(craftMatrix, i, j, true) || this.checkMatch(craftMatrix, i, j, false)) {
					return true;
				}
			}
		}
		return false;
	}

	private boolean checkMatch(InventoryCrafting craftMatrix, int offX, int offY, boolean mirrored) {
		for (int x = 0; x < 3; ++x) {
			for (int y = 0; y < 3; ++y) {
				int px = x - offX;
				int py = y - offY;
				ItemStack wanted = null;
				if (px >= 0 && py >= 0 && px < this.field_77576_b && py < this.field_77577_c) {
					wanted = this.field_77574_d[mirrored ? this.field_77576_b - px - 1 + py * this.field_77576_b : px + py * this.field_77576_b];
				}
				ItemStack found = craftMatrix.func_70463_b(x, y);
				if (found == null && wanted == null) {
					continue;
				}
				if (found == null || wanted == null || found.func_77973_b() != wanted.func_77973_b()) {
					return false;
				}
				if (!(wanted.func_77973_b() instanceof ItemJunk) && wanted.func_77960_j() != 32767 && wanted.func_77960_j() != found.func_77960_j()) {
					return false;
				}
			}
		}
		return true;
	}
}
