/*
 * Builds quest-card item stacks whose NBT holds an "Order" item list, a "Reward" item list and a
 * "FlavorText" string. Cards registered through the static register methods are pooled in two
 * static lists, and the random getters draw from those pools. The make methods build cards without
 * pooling them. addCardRecipe parses a shaped-recipe style argument list into an item grid. It
 * then adds a QuestCardRecipes built from that grid, the order and the reward to the global
 * crafting recipe list.
 */
package _jx.SoD.util;

import _jx.SoD.SoDCore;
import _jx.SoD.item.crafting.QuestCardRecipes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class QuestHelper {

	/**
	 * Pool filled by the registerSheepCard overloads and drawn from by getRandomSheepCard.
	 */
	public static ArrayList	reserchTeamRecipeList	= new ArrayList();										// 研究組のレシピ

	/**
	 * Pool filled by the registerCrafterCard overloads and drawn from by getRandomCrafterCard.
	 */
	public static ArrayList	crafterRecipeList		= new ArrayList();

	private static Random	rand					= new Random();

	/**
	 * Shared instance used to reach the non-static builders and addCardRecipe.
	 */
	public static QuestHelper instance = new QuestHelper();

	public QuestHelper() {
	}

	/**
	 * Builds a card without adding it to either pool, so it is only reachable through the returned
	 * stack.
	 */
	public ItemStack makeUniequeQuestCard(ItemStack order, ItemStack reward) {
		ItemStack card = new ItemStack(SoDCore.questCard);
		this.addOrderItem(card, order);
		this.addRewardItem(card, reward);
		return card;
	}

	public ItemStack makeUniequeQuestCardWithFlavor(ItemStack order, ItemStack reward, String flavor) {
		ItemStack card = new ItemStack(SoDCore.questCard);
		this.addOrderItem(card, order);
		this.addRewardItem(card, reward);
		this.addFlavorText(card, flavor);
		return card;
	}

	/**
	 * Array form: every order stack is written into the card's Order list, against the
	 * single-order convention of the other builders.
	 */
	@Deprecated
	public ItemStack makeUniequeQuestCard(ItemStack[] order, ItemStack reward) {
		ItemStack card = new ItemStack(SoDCore.questCard);
		this.addOrderItems(card, order);
		this.addRewardItem(card, reward);
		return card;
	}

	/**
	 * Returns null for an empty pool; otherwise returns the stored stack itself, not a copy, so
	 * changes to it alter the pooled card.
	 */
	public static ItemStack getRandomSheepCard() {
		if (QuestHelper.reserchTeamRecipeList == null || QuestHelper.reserchTeamRecipeList.size() == 0)
			return null;
		return (ItemStack) QuestHelper.reserchTeamRecipeList.get(QuestHelper.rand.nextInt(QuestHelper.reserchTeamRecipeList.size()));
	}

	/**
	 * Same selection rule as the sheep pool, over the crafter list.
	 */
	public static ItemStack getRandomCrafterCard() {
		if (QuestHelper.crafterRecipeList == null || QuestHelper.crafterRecipeList.size() == 0)
			return null;
		return (ItemStack) QuestHelper.crafterRecipeList.get(QuestHelper.rand.nextInt(QuestHelper.crafterRecipeList.size()));
	}

	// ----ここから登録-------------------------------

	@Deprecated
	public static void registerSheepCard(ItemStack[] orders, ItemStack[] rewards, String flavor) {
		ItemStack card = new ItemStack(SoDCore.questCard);
		QuestHelper.addOrderItems(card, orders);
		QuestHelper.addRewardItems(card, rewards);
		QuestHelper.addFlavorText(card, flavor);
		QuestHelper.reserchTeamRecipeList.add(card);
	}

	/**
	 * Builds the card's order, reward and flavor text, then appends it to the research-team pool;
	 * duplicates are kept as separate entries and so become likelier picks.
	 */
	public static void registerSheepCard(ItemStack order, ItemStack reward, String flavor) {
		ItemStack card = new ItemStack(SoDCore.questCard);
		QuestHelper.addOrderItem(card, order);
		QuestHelper.addRewardItem(card, reward);
		QuestHelper.addFlavorText(card, flavor);
		QuestHelper.reserchTeamRecipeList.add(card);
	}

	@Deprecated
	public static void registerSheepCard(ItemStack[] orders, ItemStack reward, String flavor) {
		ItemStack card = new ItemStack(SoDCore.questCard);
		QuestHelper.addOrderItems(card, orders);
		QuestHelper.addRewardItem(card, reward);
		QuestHelper.addFlavorText(card, flavor);
		QuestHelper.reserchTeamRecipeList.add(card);
	}

	@Deprecated
	public static void registerSheepCard(ItemStack order, ItemStack[] rewards, String flavor) {
		ItemStack card = new ItemStack(SoDCore.questCard);
		QuestHelper.addOrderItem(card, order);
		QuestHelper.addRewardItems(card, rewards);
		QuestHelper.addFlavorText(card, flavor);
		QuestHelper.reserchTeamRecipeList.add(card);
	}

	@Deprecated
	public static void registerCrafterCard(ItemStack[] orders, ItemStack[] rewards, String flavor) {
		ItemStack card = new ItemStack(SoDCore.questCard);
		QuestHelper.addOrderItems(card, orders);
		QuestHelper.addRewardItems(card, rewards);
		QuestHelper.addFlavorText(card, flavor);
		QuestHelper.crafterRecipeList.add(card);

	}

	/**
	 * Same construction as the sheep registration, but the card goes into the crafter pool.
	 */
	public static void registerCrafterCard(ItemStack order, ItemStack reward, String flavor) {
		ItemStack card = new ItemStack(SoDCore.questCard);
		QuestHelper.addOrderItem(card, order);
		QuestHelper.addRewardItem(card, reward);
		QuestHelper.addFlavorText(card, flavor);
		QuestHelper.crafterRecipeList.add(card);

	}

	@Deprecated
	public static void registerCrafterCard(ItemStack[] orders, ItemStack reward, String flavor) {
		ItemStack card = new ItemStack(SoDCore.questCard);
		QuestHelper.addOrderItems(card, orders);
		QuestHelper.addRewardItem(card, reward);
		QuestHelper.addFlavorText(card, flavor);
		QuestHelper.crafterRecipeList.add(card);

	}

	@Deprecated
	public static void registerCrafterCard(ItemStack order, ItemStack[] rewards, String flavor) {
		ItemStack card = new ItemStack(SoDCore.questCard);
		QuestHelper.addOrderItem(card, order);
		QuestHelper.addRewardItems(card, rewards);
		QuestHelper.addFlavorText(card, flavor);
		QuestHelper.crafterRecipeList.add(card);
	}

	// ----ここから依頼品用処理------------------------

	public static void addOrderItem(ItemStack questcard, ItemStack order) {
		//依頼品は1つのみ
		if (!questcard.func_77942_o()) {
			// Attaching a compound first guarantees the later lookup has somewhere to put the
			// Order list.
			questcard.func_77982_d(new NBTTagCompound());
		}
		// A new list replaces any existing Order entry, so repeated calls keep only the last
		// order; a null order leaves an empty list.
		NBTTagList nbttaglist = new NBTTagList();
		if (order != null) {
			NBTTagCompound nbttagcompound1 = order.func_77955_b(new NBTTagCompound());
			nbttaglist.func_74742_a(nbttagcompound1);
		}
		questcard.func_77978_p().func_74782_a("Order", nbttaglist);
	}

	/**
	 * Writes each stack into its own compound, in array order, as one Order list entry.
	 */
	@Deprecated
	public static void addOrderItems(ItemStack questcard, ItemStack[] orders) {
		if (!questcard.func_77942_o()) {
			questcard.func_77982_d(new NBTTagCompound());
		}
		NBTTagList nbttaglist = new NBTTagList();
		// Logs the array length before writing.
		SoDCore.debug("OrderSize:", orders.length);
		for (int i = 0; i < orders.length; i++) {
			NBTTagCompound tag1 = new NBTTagCompound();
			orders[i].func_77955_b(tag1);
			nbttaglist.func_74742_a(tag1);
		}
		questcard.func_77978_p().func_74782_a("Order", nbttaglist);
	}

	/**
	 * Reads the first entry of the Order list back into an ItemStack; the result stays null when
	 * no list is stored under Order.
	 */
	public static ItemStack getOrderItem(ItemStack questcard) {
		ItemStack order = null;
		if (questcard.func_77978_p().func_150297_b("Order", 9)) {
			NBTTagList nbttaglist = questcard.func_77978_p().func_150295_c("Order", 10);
			order = ItemStack.func_77949_a(nbttaglist.func_150305_b(0));
		}
		return order;
	}

	/**
	 * Rebuilds every Order entry in list order; with no Order key the result is an empty array.
	 */
	@Deprecated
	public static ItemStack[] getOrderItems(ItemStack questcard) {
		ArrayList orders = new ArrayList();
		if (questcard.func_77978_p().func_74764_b("Order")) {
			NBTTagList nbttaglist = questcard.func_77978_p().func_150295_c("Order", 10);
			for (int i = 0; i < nbttaglist.func_74745_c(); i++) {
				orders.add(ItemStack.func_77949_a(nbttaglist.func_150305_b(i)));
			}
		}
		return (ItemStack[]) orders.toArray(new ItemStack[0]);
	}

	// ----ここから報酬品用処理------------------------

	public static void addRewardItem(ItemStack questcard, ItemStack reward) {
		//報酬は1つだけ
		if (!questcard.func_77942_o()) {
			questcard.func_77982_d(new NBTTagCompound());
		}
		// As with orders, the Reward list is replaced wholesale, holding zero or one entries.
		NBTTagList nbttaglist = new NBTTagList();
		if (reward != null) {
			NBTTagCompound nbttagcompound1 = reward.func_77955_b(new NBTTagCompound());
			nbttaglist.func_74742_a(nbttagcompound1);
		}
		questcard.func_77978_p().func_74782_a("Reward", nbttaglist);
	}

	@Deprecated
	public static void addRewardItems(ItemStack questcard, ItemStack[] rewards) {
		if (!questcard.func_77942_o()) {
			questcard.func_77982_d(new NBTTagCompound());
		}
		NBTTagList nbttaglist = new NBTTagList();
		// A null or empty array still stores an empty Reward list rather than leaving the key out.
		if (rewards != null && rewards.length > 0) {
			for (int i = 0; i < rewards.length; i++) {
				NBTTagCompound tag1 = new NBTTagCompound();
				tag1 = rewards[i].func_77955_b(new NBTTagCompound());
				nbttaglist.func_74742_a(tag1);
			}
		}
		questcard.func_77978_p().func_74782_a("Reward", nbttaglist);
	}

	/**
	 * Mirror of getOrderItem for the Reward list: first entry or null.
	 */
	public static ItemStack getRewardItem(ItemStack questcard) {
		ItemStack reward = null;
		if (questcard.func_77978_p().func_150297_b("Reward", 9)) {
			NBTTagList nbttaglist = questcard.func_77978_p().func_150295_c("Reward", 10);

			reward = ItemStack.func_77949_a(nbttaglist.func_150305_b(0));
		}
		return reward;
	}

	/**
	 * Returns every reward entry as an array, empty when the key is missing.
	 */
	@Deprecated
	public static ItemStack[] getRewardItems(ItemStack questcard) {
		ArrayList rewards = new ArrayList();
		if (questcard.func_77978_p().func_74764_b("Reward")) {
			NBTTagList nbttaglist = questcard.func_77978_p().func_150295_c("Reward", 10);
			for (int i = 0; i < nbttaglist.func_74745_c(); i++) {
				rewards.add(ItemStack.func_77949_a(nbttaglist.func_150305_b(i)));
			}
		}
		return (ItemStack[]) rewards.toArray(new ItemStack[0]);
	}

	// ----ここから共通処理------------------------

	public static void addFlavorText(ItemStack questcard, String text) {
		if (!questcard.func_77942_o()) {
			questcard.func_77982_d(new NBTTagCompound());
		}
		NBTTagCompound nbt = questcard.func_77978_p();
		// Overwrites any earlier flavor text on the card.
		nbt.func_74778_a("FlavorText", text);
	}

	/**
	 * Returns an empty string for a card with no tag at all.
	 */
	public static String getFlavorText(ItemStack questcard) {
		if (questcard.func_77942_o()) {
			return questcard.func_77978_p().func_74779_i("FlavorText");
		}
		return "";
	}

	/**
	 * Accepts either one String array or leading Strings as grid rows, then pairs of a Character
	 * and an Item, Block or ItemStack. k counts the rows, j keeps the length of the last row as
	 * the width, and s concatenates all rows.
	 */
	public QuestCardRecipes addCardRecipe(ItemStack order, ItemStack reward, Object... recipes) {
		String s = "";
		int i = 0;
		int j = 0;
		int k = 0;

		// The index i advances past the row arguments, so the pairing loop below starts at the
		// first Character.
		if (recipes[i] instanceof String[]) {
			String[] astring = (String[]) recipes[i++];

			for (int l = 0; l < astring.length; ++l) {
				String s1 = astring[l];

				++k;
				// Width is taken from the last row read, so rows are expected to share one length.
				j = s1.length();
				s = s + s1;
			}
		} else {
			while (recipes[i] instanceof String) {
				String s2 = (String) recipes[i++];

				++k;
				j = s2.length();
				s = s + s2;
			}
		}

		HashMap hashmap = new HashMap();

		// Steps two at a time, mapping each key character to its stack. A later pair with the same
		// character overwrites the earlier one.
		for (; i < recipes.length; i += 2) {
			Character character = (Character) recipes[i];
			ItemStack itemstack1 = null;

			if (recipes[i + 1] instanceof Item) {
				itemstack1 = new ItemStack((Item) recipes[i + 1]);
			} else if (recipes[i + 1] instanceof Block) {
				// Blocks are wrapped with a damage value of 32767.
				itemstack1 = new ItemStack((Block) recipes[i + 1], 1, 32767);
			} else if (recipes[i + 1] instanceof ItemStack) {
				itemstack1 = (ItemStack) recipes[i + 1];
			}

			hashmap.put(character, itemstack1);
		}

		// For rows "AB" and "C " the grid has 2 × 2 = 4 slots filled from "ABC ", each a copy of
		// its mapped stack.
		ItemStack[] aitemstack = new ItemStack[j * k];

		for (int i1 = 0; i1 < j * k; ++i1) {
			char c0 = s.charAt(i1);

			if (hashmap.containsKey(Character.valueOf(c0))) {
				aitemstack[i1] = ((ItemStack) hashmap.get(Character.valueOf(c0))).func_77946_l();
			} else {
				// Characters with no mapping, such as the space in the example, leave that grid
				// slot null.
				aitemstack[i1] = null;
			}
		}

		final QuestCardRecipes recipe = new QuestCardRecipes(j, k, aitemstack, order, reward);
		// Adding to the global recipe list makes the quest recipe take part in normal crafting;
		// the same object is also returned to the caller.
		CraftingManager.func_77594_a().func_77592_b().add(recipe);
		return recipe;
	}

}
