// Stand-in for Minecraft 1.7.10's net.minecraft.entity.player.InventoryPlayer: 36 main slots
// (0-8 the hotbar), 4 armour slots (0 boots ... 3 helmet) and the selected hotbar slot.
package net.minecraft.entity.player;

import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;

public class InventoryPlayer
{
    public ItemStack[] field_70462_a = new ItemStack[36];
    public ItemStack[] field_70460_b = new ItemStack[4];
    public int field_70461_c;
    public EntityPlayer field_70458_d;

    public InventoryPlayer(EntityPlayer player)
    {
        this.field_70458_d = player;
    }

    public ItemStack func_70448_g()
    {
        return this.field_70461_c < 9 && this.field_70461_c >= 0 ? this.field_70462_a[this.field_70461_c] : null;
    }

    public ItemStack func_70440_f(int slot)
    {
        return this.field_70460_b[slot];
    }

    private int slotOf(Item item)
    {
        for (int i = 0; i < this.field_70462_a.length; ++i)
        {
            if (this.field_70462_a[i] != null && this.field_70462_a[i].func_77973_b() == item)
            {
                return i;
            }
        }
        return -1;
    }

    public boolean func_146028_b(Item item)
    {
        return this.slotOf(item) >= 0;
    }

    /** Takes one of the item from the first slot holding it. */
    public boolean func_146026_a(Item item)
    {
        int i = this.slotOf(item);
        if (i < 0)
        {
            return false;
        }
        if (--this.field_70462_a[i].field_77994_a <= 0)
        {
            this.field_70462_a[i] = null;
        }
        return true;
    }

    /** Merges the stack into matching stacks, then empty slots; true when all of it went in. */
    public boolean func_70441_a(ItemStack stack)
    {
        // Unlike the game, creative mode does not swallow what does not fit, and a damaged stack
        // is merged like any other instead of going straight to an empty slot.
        if (stack == null || stack.field_77994_a == 0)
        {
            return false;
        }
        for (int i = 0; i < this.field_70462_a.length && stack.field_77994_a > 0; ++i)
        {
            ItemStack slot = this.field_70462_a[i];
            if (slot != null && slot.func_77969_a(stack) && (slot.func_77978_p() == null ? stack.func_77978_p() == null : slot.func_77978_p().equals(stack.func_77978_p())))
            {
                int move = Math.min(stack.field_77994_a, stack.func_77973_b().func_77639_j() - slot.field_77994_a);
                if (move > 0)
                {
                    slot.field_77994_a += move;
                    stack.field_77994_a -= move;
                }
            }
        }
        for (int i = 0; i < this.field_70462_a.length && stack.field_77994_a > 0; ++i)
        {
            if (this.field_70462_a[i] == null)
            {
                this.field_70462_a[i] = stack.func_77946_l();
                stack.field_77994_a = 0;
            }
        }
        return stack.field_77994_a == 0;
    }

    public int func_70302_i_()
    {
        return this.field_70462_a.length + 4;
    }

    public ItemStack func_70301_a(int slot)
    {
        return slot < this.field_70462_a.length ? this.field_70462_a[slot] : this.field_70460_b[slot - this.field_70462_a.length];
    }

    public void func_70299_a(int slot, ItemStack stack)
    {
        if (slot < this.field_70462_a.length)
        {
            this.field_70462_a[slot] = stack;
        }
        else
        {
            this.field_70460_b[slot - this.field_70462_a.length] = stack;
        }
    }

    /** Damages each worn armour piece by a quarter of the damage, at least one. */
    public void func_70449_g(float damage)
    {
        int amount = Math.max(1, (int)(damage / 4.0F));
        for (int i = 0; i < this.field_70460_b.length; ++i)
        {
            if (this.field_70460_b[i] != null && this.field_70460_b[i].func_77973_b() instanceof ItemArmor)
            {
                this.field_70460_b[i].func_77972_a(amount, this.field_70458_d);
                if (this.field_70460_b[i].field_77994_a == 0)
                {
                    this.field_70460_b[i] = null;
                }
            }
        }
    }
}
