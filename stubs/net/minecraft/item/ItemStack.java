// Stand-in for Minecraft 1.7.10's net.minecraft.item.ItemStack: item, size, damage and tag.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;

public final class ItemStack
{
    public int field_77994_a;
    private Item item;
    private int itemDamage;
    public NBTTagCompound field_77990_d;

    public ItemStack(Block block) { this(block, 1); }
    public ItemStack(Block block, int size) { this(block, size, 0); }
    public ItemStack(Block block, int size, int damage) { this(Item.func_150898_a(block), size, damage); }
    public ItemStack(Item item) { this(item, 1); }
    public ItemStack(Item item, int size) { this(item, size, 0); }

    public ItemStack(Item item, int size, int damage)
    {
        this.item = item;
        this.field_77994_a = size;
        this.itemDamage = damage < 0 ? 0 : damage;
    }

    public Item func_77973_b()
    {
        return this.item;
    }

    public int func_77960_j()
    {
        return this.itemDamage;
    }

    public void func_77964_b(int damage)
    {
        this.itemDamage = damage < 0 ? 0 : damage;
    }

    public int func_77958_k()
    {
        return this.item.func_77612_l();
    }

    public boolean func_77984_f()
    {
        return this.item.func_77612_l() > 0;
    }

    /** Adds damage; creative players take none. Past the maximum the stack shrinks by one. */
    public void func_77972_a(int amount, EntityLivingBase entity)
    {
        if (entity instanceof EntityPlayer && ((EntityPlayer)entity).field_71075_bZ.field_75098_d)
        {
            return;
        }
        if (!this.func_77984_f())
        {
            return;
        }
        // The game first lets the Unbreaking enchantment cancel damage points at random and, when
        // the stack breaks, plays the break effect and counts a stat; this stub adds the whole
        // amount and does neither.
        this.itemDamage += amount;
        if (this.itemDamage < 0)
        {
            this.itemDamage = 0;
        }
        if (this.itemDamage > this.func_77958_k())
        {
            --this.field_77994_a;
            if (this.field_77994_a < 0)
            {
                this.field_77994_a = 0;
            }
            this.itemDamage = 0;
        }
    }

    public boolean func_77942_o()
    {
        return this.field_77990_d != null;
    }

    public NBTTagCompound func_77978_p()
    {
        return this.field_77990_d;
    }

    public void func_77982_d(NBTTagCompound tag)
    {
        this.field_77990_d = tag;
    }

    public ItemStack func_77946_l()
    {
        ItemStack copy = new ItemStack(this.item, this.field_77994_a, this.itemDamage);
        if (this.field_77990_d != null)
        {
            copy.field_77990_d = (NBTTagCompound)this.field_77990_d.func_74737_b();
        }
        return copy;
    }

    /** Same item and damage. */
    public boolean func_77969_a(ItemStack other)
    {
        return other != null && this.item == other.item && this.itemDamage == other.itemDamage;
    }

    public int func_77988_m()
    {
        return this.item.func_77626_a(this);
    }

    public NBTTagCompound func_77955_b(NBTTagCompound nbt)
    {
        nbt.func_74777_a("id", (short)Item.func_150891_b(this.item));
        nbt.func_74774_a("Count", (byte)this.field_77994_a);
        nbt.func_74777_a("Damage", (short)this.itemDamage);
        if (this.field_77990_d != null)
        {
            nbt.func_74782_a("tag", this.field_77990_d.func_74737_b());
        }
        return nbt;
    }

    public static ItemStack func_77949_a(NBTTagCompound nbt)
    {
        Item item = Item.func_150899_d(nbt.func_74765_d("id"));
        if (item == null)
        {
            return null;
        }
        ItemStack stack = new ItemStack(item, nbt.func_74771_c("Count"), nbt.func_74765_d("Damage"));
        if (nbt.func_150297_b("tag", 10))
        {
            stack.field_77990_d = nbt.func_74775_l("tag");
        }
        return stack;
    }

    /** The display name: the unlocalized name with ".name", looked up in the lang file. */
    public String func_82833_r()
    {
        // Ignores a custom name stored under display/Name in the tag, which the game's version
        // returns before the localized name.
        return this.item.func_77653_i(this);
    }

    public String toString()
    {
        return this.field_77994_a + "x" + this.item.func_77658_a() + "@" + this.itemDamage;
    }
}
