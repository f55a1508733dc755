/*
 * Generates random junk item stacks and records a rarity and a subtype copy on each one in NBT.
 * Each public generator picks an ItemJunk through one of the private tier selectors, which test
 * the EnumJunkMaterial tiers from HITECH down to METAL and fall back to rust. It then builds a
 * stack whose metadata is drawn from 0 up to the material's variation minus one. Rarity is that
 * material's base value plus a second random offset below its variation. All randomness comes from
 * the one shared static generator.
 */
package _jx.SoD.util;

import _jx.SoD.SoDCore;
import _jx.SoD.item.EnumJunkMaterial;
import _jx.SoD.item.ItemJunk;

import java.util.Random;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class JunkHelper {
	/**
	 * Shared by every generator and selector here, so one caller's draws change the sequence seen
	 * by the others.
	 */
	public static Random rand = new Random();

	/**
	 * Rolls a threshold over the whole material range, lets the tier selector pick an item against
	 * it, and starts over whenever the picked material has zero variation, since that value is
	 * used as a random bound below.
	 */
	public static ItemStack generateRandomJunk() {
		int baseValueSum = 0;
		int threshold = 0;
		for (int i = 0; i < EnumJunkMaterial.values().length; i++)
			baseValueSum += EnumJunkMaterial.values()[i].baseValue;

		// The bound is the sum of all base values plus the variation of the last declared
		// material; for example, a sum of 100 and a last variation of 10 give a threshold from 0
		// to 109.
		threshold = rand.nextInt(baseValueSum + EnumJunkMaterial.values()[EnumJunkMaterial.values().length - 1].variation);
		ItemJunk item = (ItemJunk) getJunkItemRandom(threshold);
		// Recursion repeats until a material with nonzero variation is drawn.
		if (item.material.variation == 0)
			return generateRandomJunk();
		// Metadata and rarity use separate draws, so for a base value of 40 and a variation of 5
		// the metadata lands in 0 to 4 and the rarity in 40 to 44, independently.
		ItemStack junk = new ItemStack(item, 1, rand.nextInt(item.material.variation));
		setJunkRarity(junk, item.material.baseValue+rand.nextInt(item.material.variation));
		// The subtype is also kept in NBT under "JunkSubtype", taken from the stack just built.
		setJunkSubtypeFix(junk, junk.func_77960_j());
		return junk;
	}

	/**
	 * Picks a material id uniformly from 1 to limit.id and resolves it through the id lookup, with
	 * no weighting between tiers.
	 */
	public static ItemStack generateRandomJunk(EnumJunkMaterial limit) {
		// With a limit whose id is 3, the ids 1, 2 and 3 each have a one-in-three chance.
		int materialId = rand.nextInt(limit.id)+1;
		ItemJunk item = (ItemJunk) getJunkItem(getJunkMaterial(materialId));
		ItemStack junk = new ItemStack(item, 1, rand.nextInt(item.material.variation));
		setJunkRarity(junk, item.material.baseValue+rand.nextInt(item.material.variation));
		setJunkSubtypeFix(junk, junk.func_77960_j());
		return junk;
	}

	/**
	 * Same stack building as above, but the tier comes from the id-weighted selector, so higher
	 * tiers get rarer instead of equally likely.
	 */
	public static ItemStack generateRandomJunkWithWeight(EnumJunkMaterial limit) {
		ItemJunk item = (ItemJunk) getJunkItemRandomWithWeight(limit.id);
		ItemStack junk = new ItemStack(item, 1, rand.nextInt(item.material.variation));
		setJunkRarity(junk, item.material.baseValue+rand.nextInt(item.material.variation));
		setJunkSubtypeFix(junk, junk.func_77960_j());
		return junk;
	}

	/**
	 * Deterministic tier choice: the material's own base value is matched against the thresholds.
	 * Returns null when the resolved item is null or has zero variation.
	 */
	public static ItemStack generateJunkByMaterial(EnumJunkMaterial material) {
		ItemJunk item = (ItemJunk) getJunkItemByThreshold(material.baseValue);
		if (item == null || item.material.variation == 0)
			return null;
		ItemStack junk = new ItemStack(item, 1, rand.nextInt(item.material.variation));
		// Rarity starts from the requested material's base value, while the offset range comes
		// from the resolved item's variation.
		setJunkRarity(junk, material.baseValue+rand.nextInt(item.material.variation));
		setJunkSubtypeFix(junk, junk.func_77960_j());
		return junk;
	}

	public static ItemStack generateRandomArtifact() {
		return null;
	}

	/**
	 * Maps each named material to its bulk item. Any other value, including null, gives the rust
	 * bulk item.
	 */
	private static Item getItemBulk(EnumJunkMaterial material) {
		if (material == EnumJunkMaterial.HITECH)return SoDCore.bulkHiTech;
		if (material == EnumJunkMaterial.ABIGAIL)return SoDCore.bulkAbigail;
		if (material == EnumJunkMaterial.TECH)return SoDCore.bulkTech;
		if (material == EnumJunkMaterial.CERAMIC)return SoDCore.bulkCeramic;
		if (material == EnumJunkMaterial.GOLD)return SoDCore.bulkGold;
		if (material == EnumJunkMaterial.METAL)return SoDCore.bulkMetal;
		return SoDCore.bulkRust;
	}

	/**
	 * Same mapping as the bulk lookup, but to the single junk items. Unmatched or null materials
	 * give rust junk.
	 */
	private static Item getJunkItem(EnumJunkMaterial material) {
		if (material == EnumJunkMaterial.HITECH)return SoDCore.junkHiTech;
		if (material == EnumJunkMaterial.ABIGAIL)return SoDCore.junkAbigail;
		if (material == EnumJunkMaterial.TECH)return SoDCore.junkTech;
		if (material == EnumJunkMaterial.CERAMIC)return SoDCore.junkCeramic;
		if (material == EnumJunkMaterial.GOLD)return SoDCore.junkGold;
		if (material == EnumJunkMaterial.METAL)return SoDCore.junkMetal;
		return SoDCore.junkRust;
	}

	/**
	 * Returns the first tier, checked from HITECH down, whose base value the threshold reaches. A
	 * threshold below METAL's base value gives rust.
	 */
	private static Item getJunkItemByThreshold(int threshold) {
		if (threshold >= EnumJunkMaterial.HITECH.baseValue)return SoDCore.junkHiTech;
		if (threshold >= EnumJunkMaterial.ABIGAIL.baseValue)return SoDCore.junkAbigail;
		if (threshold >= EnumJunkMaterial.TECH.baseValue)return SoDCore.junkTech;
		if (threshold >= EnumJunkMaterial.CERAMIC.baseValue)return SoDCore.junkCeramic;
		if (threshold >= EnumJunkMaterial.GOLD.baseValue)return SoDCore.junkGold;
		if (threshold >= EnumJunkMaterial.METAL.baseValue)return SoDCore.junkMetal;
		return SoDCore.junkRust;
	}

	/**
	 * Each tier passes only when the threshold reaches its base value and a one-in-baseValue roll
	 * hits; a tier with base value 50 then succeeds one time in 50. Failed tiers fall through to
	 * the next, ending at rust.
	 */
	private static Item getJunkItemRandom(int threshold) {
		if (threshold >= EnumJunkMaterial.HITECH.baseValue && rand.nextInt(EnumJunkMaterial.HITECH.baseValue) == 0)return SoDCore.junkHiTech;
		if (threshold >= EnumJunkMaterial.ABIGAIL.baseValue && rand.nextInt(EnumJunkMaterial.ABIGAIL.baseValue) == 0)return SoDCore.junkAbigail;
		if (threshold >= EnumJunkMaterial.TECH.baseValue && rand.nextInt(EnumJunkMaterial.TECH.baseValue) == 0)return SoDCore.junkTech;
		if (threshold >= EnumJunkMaterial.CERAMIC.baseValue && rand.nextInt(EnumJunkMaterial.CERAMIC.baseValue) == 0)return SoDCore.junkCeramic;
		if (threshold >= EnumJunkMaterial.GOLD.baseValue && rand.nextInt(EnumJunkMaterial.GOLD.baseValue) == 0)return SoDCore.junkGold;
		if (threshold >= EnumJunkMaterial.METAL.baseValue && rand.nextInt(EnumJunkMaterial.METAL.baseValue) == 0)return SoDCore.junkMetal;
		return SoDCore.junkRust;
	}

	/**
	 * Like the threshold selector, but keyed on material id: a tier is eligible when id is at
	 * least its own id and then wins one time in twice its id, so id 3 gives one in 6.
	 */
	private static Item getJunkItemRandomWithWeight(int id) {
		if (id >= EnumJunkMaterial.HITECH.id && rand.nextInt(EnumJunkMaterial.HITECH.id*2) == 0)return SoDCore.junkHiTech;
		if (id >= EnumJunkMaterial.ABIGAIL.id && rand.nextInt(EnumJunkMaterial.ABIGAIL.id*2) == 0)return SoDCore.junkAbigail;
		if (id >= EnumJunkMaterial.TECH.id && rand.nextInt(EnumJunkMaterial.TECH.id*2) == 0)return SoDCore.junkTech;
		if (id >= EnumJunkMaterial.CERAMIC.id && rand.nextInt(EnumJunkMaterial.CERAMIC.id*2) == 0)return SoDCore.junkCeramic;
		if (id >= EnumJunkMaterial.GOLD.id && rand.nextInt(EnumJunkMaterial.GOLD.id*2) == 0)return SoDCore.junkGold;
		if (id >= EnumJunkMaterial.METAL.id && rand.nextInt(EnumJunkMaterial.METAL.id*2) == 0)return SoDCore.junkMetal;
		return SoDCore.junkRust;
	}

	/**
	 * Linear search of the enum values by id; returns null when no material has that id.
	 */
	private static EnumJunkMaterial getJunkMaterial(int id) {
		EnumJunkMaterial mat;
		for (int i = 0; i < EnumJunkMaterial.values().length; i++) {
			mat = EnumJunkMaterial.values()[i];
			if (mat.id == id)
				return mat;
		}
		return null;
	}

	/**
	 * Generates the given number of random stacks and logs each one's material name through the
	 * debug output.
	 */
	public static void junkGenTest(int repeat) {
		for (int i = 0; i < repeat; i++) {
			ItemStack item = JunkHelper.generateRandomJunk();
			if (item == null)SoDCore.debug("null", null);
			SoDCore.debug(((ItemJunk)item.func_77973_b()).material.materialName, null);
		}
	}

	/**
	 * Writes the rarity under "JunkRarity", attaching a fresh NBTTagCompound first when the guard
	 * fails, so the put always has a compound to write into. Any other keys are left untouched.
	 */
	public static void setJunkRarity(ItemStack item, int rarity) {
		if (!item.func_77942_o())
			item.func_77982_d(new NBTTagCompound());
		NBTTagCompound nbt = item.func_77978_p();
		nbt.func_74768_a("JunkRarity", rarity);
	}

	/**
	 * Returns 0 both when the stack carries no tag and when the key is absent, so an unset rarity
	 * cannot be told apart from a stored 0.
	 */
	public static int getJunkRarity(ItemStack item) {
		if (item.func_77942_o()) {
			NBTTagCompound nbt = item.func_77978_p();
			if (nbt.func_74764_b("JunkRarity"))
				return nbt.func_74762_e("JunkRarity");
		}
		return 0;
	}

	/**
	 * Stores the subtype under "JunkSubtype" with the same create-if-missing guard as the rarity
	 * setter.
	 */
	public static void setJunkSubtypeFix(ItemStack item, int type) {
		if (!item.func_77942_o())
			item.func_77982_d(new NBTTagCompound());
		NBTTagCompound nbt = item.func_77978_p();
		nbt.func_74768_a("JunkSubtype", type);
	}

	/**
	 * Falls back to 0 under the same two conditions as the rarity getter.
	 */
	public static int getJunkSubtypeFix(ItemStack item) {
		if (item.func_77942_o()) {
			NBTTagCompound nbt = item.func_77978_p();
			if (nbt.func_74764_b("JunkSubtype"))
				return nbt.func_74762_e("JunkSubtype");
		}
		return 0;
	}

	public static final int[] table = {
			51, 18, 75, 254, 99, 20, 132, 37, 2, 227, 176, 92, 45, 72, 159, 32, 210, 69, 144, 68,
			25, 146, 106, 46, 208, 242, 100, 187, 248, 199, 157, 212, 224, 137, 164, 149, 206, 117, 65, 197, 105,
			12, 95, 235, 198, 119, 138, 251, 58, 189, 151, 11, 103, 78, 22, 142, 30, 154, 126, 125, 55, 256,
			181, 173, 31, 140, 57, 123, 153, 127, 79, 4, 233, 88, 124, 77, 67, 246, 177, 74, 82, 236, 238, 232, 70,
			86, 219, 201, 213, 113, 90, 195, 162, 184, 13, 112, 130, 85, 167, 156, 16, 62, 222, 139, 34, 29, 220, 145,
			8, 161, 147, 182, 15, 116, 60, 109, 150, 50, 171, 168, 63, 35, 9, 61, 89, 166, 193, 239, 118, 214,
			183, 207, 129, 215, 209, 54, 107, 3, 194, 120, 96, 24, 186, 249, 84, 128, 226, 136, 44, 40, 202,
			141, 192, 185, 244, 47, 10, 211, 179, 231, 200, 97, 110, 114, 158, 21, 104, 250, 121, 253, 1, 83,
			229, 76, 152, 52, 64, 135, 255, 237, 98, 216, 203, 169, 205, 49, 27, 80, 241, 42, 230, 102,
			7, 225, 240, 93, 143, 94, 134, 43, 190, 111, 56, 191, 165, 71, 174, 180, 243, 218, 6, 131, 81, 87,
			26, 53, 17, 188, 73, 160, 108, 48, 252, 41, 133, 39, 223, 14, 33, 38, 91, 66, 196, 178,
			163, 217, 204, 122, 148, 101, 59, 175, 234, 155, 221, 23, 172, 36, 245, 5, 115, 19, 28, 228, 247, 170
	};
}
