/*
 * Helmet armor whose texture path is chosen by its armor material.
 */
package _jx.SoD.item;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;

public class ItemMaskedHelmet extends ItemArmor {

    public static final String cloth = "sheepmod:textures/armor/leather.png";
    public static final String iron = "sheepmod:textures/armor/iron.png";
    public static final String gold = "sheepmod:textures/armor/gold.png";
    public static final String diamond = "sheepmod:textures/armor/diamond.png";
	/**
	 * Render index 0 and armor type 0, so the item is worn in the helmet slot.
	 */
	public ItemMaskedHelmet(ArmorMaterial mat) {
		super(mat, 0, 0);
	}

    public String getArmorTexture(ItemStack item, Entity entity, int slot, String layer)
    {
        // The material is read from the stack's item, so the stack must hold an ItemArmor.
        ArmorMaterial material = ((ItemArmor)item.func_77973_b()).func_82812_d();
    	    switch (material)
    	    {
    	        case CLOTH:
    	            return cloth;
    	        case IRON:
    	            return iron;
    	        case GOLD:
    	        	return gold;
    	        case DIAMOND:
    	        	return diamond;
    	        // Chain and any material not listed get an empty texture path.
    	        default:
    	            return "";
    	    }
    }

}
