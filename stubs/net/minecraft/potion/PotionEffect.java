// Stand-in for Minecraft 1.7.10's net.minecraft.potion.PotionEffect: id, duration, amplifier,
// the game's combine rule, the tick countdown and Forge's curative items (a milk bucket).
package net.minecraft.potion;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

public class PotionEffect
{
    private int field_76462_a;
    private int field_76460_b;
    private int field_76461_c;
    private List<ItemStack> curativeItems;

    public PotionEffect(int id, int duration)
    {
        this(id, duration, 0);
    }

    public PotionEffect(int id, int duration, int amplifier)
    {
        this.field_76462_a = id;
        this.field_76460_b = duration;
        this.field_76461_c = amplifier;
        this.curativeItems = new ArrayList<ItemStack>();
        this.curativeItems.add(new ItemStack(Items.field_151117_aB));
    }

    public PotionEffect(PotionEffect other)
    {
        this.field_76462_a = other.field_76462_a;
        this.field_76460_b = other.field_76460_b;
        this.field_76461_c = other.field_76461_c;
        this.curativeItems = other.curativeItems;
    }

    /** Takes the other's amplifier and duration if it is stronger, or its duration if longer at the same level. */
    public void func_76452_a(PotionEffect other)
    {
        if (other.field_76461_c > this.field_76461_c)
        {
            this.field_76461_c = other.field_76461_c;
            this.field_76460_b = other.field_76460_b;
        }
        else if (other.field_76461_c == this.field_76461_c && this.field_76460_b < other.field_76460_b)
        {
            this.field_76460_b = other.field_76460_b;
        }
    }

    public int func_76456_a()
    {
        return this.field_76462_a;
    }

    public int func_76459_b()
    {
        return this.field_76460_b;
    }

    public int func_76458_c()
    {
        return this.field_76461_c;
    }

    /** One tick of the effect: the duration runs down; false once it has run out. */
    public boolean func_76455_a(EntityLivingBase entity)
    {
        if (this.field_76460_b > 0)
        {
            --this.field_76460_b;
        }
        return this.field_76460_b > 0;
    }

    public boolean isCurativeItem(ItemStack stack)
    {
        for (ItemStack curative : this.curativeItems)
        {
            if (curative.func_77969_a(stack))
            {
                return true;
            }
        }
        return false;
    }
}
