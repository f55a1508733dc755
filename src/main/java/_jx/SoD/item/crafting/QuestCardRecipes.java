package _jx.SoD.item.crafting;

import _jx.SoD.SoDCore;
import _jx.SoD.util.QuestHelper;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.ShapedRecipes;

public class QuestCardRecipes extends ShapedRecipes{
	protected ItemStack order;
	protected ItemStack reward;
	public static final QuestHelper helper=QuestHelper.instance;
	public QuestCardRecipes(int width, int height, ItemStack[] itemArray, ItemStack order, ItemStack reward) {
		// The questCard given here is the fixed output; the card actually crafted comes from
		// the crafting result method below.
		super(width, height, itemArray, new ItemStack(SoDCore.questCard));
		this.order=order;
		this.reward=reward;
		}
	/**
	 * Every craft builds a fresh card from order and reward through the helper.
	 */
	@Override
	public ItemStack func_77572_b(InventoryCrafting craftMatrix){
		return helper.makeUniequeQuestCard(order,reward);
	}
}
