/*
 * Drinkable cure that stacks to 8. Right-click starts a 10-tick drink, and finishing it uses one
 * item and, for a poisoned player, clears effects on the server.
 */
package _jx.SoD.item;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.EnumAction;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.world.World;

public class ItemPoisonCure extends Item
{
    public ItemPoisonCure() {
        func_77625_d(8);
    }

    @Override
    public ItemStack func_77654_b(ItemStack stack, World world, EntityPlayer p)
    {
        // Players in creative mode drink without using up the stack.
        if (!p.field_71075_bZ.field_75098_d) {
            --stack.field_77994_a;
        }
        // Effects are cured only when the player is poisoned, and only on the server.
        if (!world.field_72995_K && p.func_70644_a(Potion.field_76436_u)) {
           // Passing a milk bucket removes every effect that accepts milk as a cure, not only
           // poison.
           p.curePotionEffects(new ItemStack(Items.field_151117_aB));
        }
        // An emptied stack is returned as null so the slot is cleared.
        return stack.field_77994_a <= 0 ? null : stack;
    }

    @Override
    public int func_77626_a(ItemStack stack)
    {
        // Ten ticks, which is half a second.
        return 10;
    }

    @Override
    public EnumAction func_77661_b(ItemStack stack)
    {
        return EnumAction.drink;
    }
    
    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer p) {

        p.func_71008_a(stack, func_77626_a(stack));
        return stack;

    }

}
