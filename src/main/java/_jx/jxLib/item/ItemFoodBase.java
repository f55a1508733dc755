/*
 * Food item that, after the normal eating step, gives the eater every potion effect registered on
 * it.
 */
package _jx.jxLib.item;

import java.util.ArrayList;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;

public class ItemFoodBase extends ItemFood {

	private ArrayList<PotionEffect> potionEffect = new ArrayList<PotionEffect>();
	
	public ItemFoodBase(int healAmount, boolean isWolfsFavoriteMeat) {
		// Defaults saturation to 0.6F.
		this(healAmount, 0.6F, isWolfsFavoriteMeat);
	}

	public ItemFoodBase(int healAmount, float saturationModifier, boolean isWolfsFavoriteMeat) {
		super(healAmount, saturationModifier, isWolfsFavoriteMeat);
	}

	/**
	 * Appends in order, keeping duplicates, and returns this so calls can chain after
	 * construction.
	 */
	public Item addPotionEffect(PotionEffect... effect) {
		for (int i = 0; i < effect.length; ++i) {
			potionEffect.add(effect[i]);
		}
		return this;
	}

	@Override
    public ItemStack func_77654_b(ItemStack item, World world, EntityPlayer player)
    {
		super.func_77654_b(item, world, player);
		if (potionEffect == null) {
			return item;
		}
        for (int i = 0; i < potionEffect.size(); ++i) {
        	// A new PotionEffect is built from each stored one on every use, so the list entries
        	// themselves are not handed to the player.
        	player.func_70690_d(new PotionEffect(potionEffect.get(i)));
        }
        return item;
    }
}
