package _jx.SoD.item;

import net.minecraft.item.Item;

/**
 * Has no behaviour of its own beyond stacking only to 1.
 */
public class ItemEmptyQuestCard extends Item
{

	public ItemEmptyQuestCard()
	{
		super();
		this.field_77777_bU=1;
	}

}
