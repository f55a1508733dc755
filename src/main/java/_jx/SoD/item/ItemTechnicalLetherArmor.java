/*
 * Armor pieces built on the CHAIN material, with durability taken from a per-type table times ten
 * and one of two texture files. equippedTLAll tells callers whether every armor slot of a player
 * holds one of these pieces.
 */
package _jx.SoD.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;

public class ItemTechnicalLetherArmor extends ItemArmor{
    public static final String layer1 = "sheepmod:textures/armor/technical_layer1.png";
    public static final String layer2 = "sheepmod:textures/armor/technical_layer2.png";
    /**
     * Indexed by armorType, so only types 0 to 3 are valid. Example: type 1 gets 16 * 10 = 160.
     */
    private static final int[]maxDamageArray=new int[]{11,16,15,13};
    public ItemTechnicalLetherArmor(int armorType){
        super(ArmorMaterial.CHAIN, 0, armorType);
        this.func_77656_e(this.getDurability(armorType));
    }
    public static boolean equippedTLAll(EntityPlayer player){
        ItemStack[] armors=player.field_71071_by.field_70460_b;
        for(int i=0;i<armors.length;i++){
            // One empty slot or foreign piece makes the result false; true needs every entry of
            // the player's armor array to be this class.
            if(armors[i]==null||!(armors[i].func_77973_b() instanceof ItemTechnicalLetherArmor))
                return false;
        }
        return true;
    }
    @Override
	public String getArmorTexture(ItemStack ist, Entity entity, int slot, String type)
    {
        // Only slot 2 uses the second layer; an unknown slot gets an empty path.
        switch(slot){
            case 0: return layer1;
            case 1: return layer1;
            case 2: return layer2;
            case 3: return layer1;
            default:return "";
        }
    }

    public int getDurability(int armorType){
        return ItemTechnicalLetherArmor.maxDamageArray[armorType]*10;
    }
}
