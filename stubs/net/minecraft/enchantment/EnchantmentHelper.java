// Stand-in for Minecraft 1.7.10's net.minecraft.enchantment.EnchantmentHelper: levels read from
// a stack's "ench" list; the thorns/arthropod hooks do nothing here.
package net.minecraft.enchantment;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagList;

public class EnchantmentHelper
{
    public static int func_77506_a(int id, ItemStack stack)
    {
        if (stack == null || !stack.func_77942_o())
        {
            return 0;
        }
        NBTTagList list = stack.func_77978_p().func_150295_c("ench", 10);
        for (int i = 0; i < list.func_74745_c(); ++i)
        {
            if (list.func_150305_b(i).func_74765_d("id") == id)
            {
                return list.func_150305_b(i).func_74765_d("lvl");
            }
        }
        return 0;
    }

    /**
     * The game runs each enchantment's on-hurt hook for the target's armour and held item.
     */
    public static void func_151384_a(EntityLivingBase target, Entity attacker)
    {
    }

    public static void func_151385_b(EntityLivingBase attacker, Entity target)
    {
    }
}
