// Stand-in for Minecraft 1.7.10's net.minecraft.item.ItemFood: eating feeds the player and may
// apply the food's potion effect by its chance.
package net.minecraft.item;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;

public class ItemFood extends Item
{
    private final int field_77853_b;
    private final float field_77854_c;
    private final boolean field_77856_bY;
    private int field_77851_ca;
    private int field_77850_cb;
    private int field_77857_cc;
    private float field_77858_cd;

    /**
     * Unlike the game's constructor, this one sets no creative tab.
     */
    public ItemFood(int heal, float saturation, boolean wolfsFavourite)
    {
        this.field_77853_b = heal;
        this.field_77854_c = saturation;
        this.field_77856_bY = wolfsFavourite;
    }

    public ItemFood(int heal, boolean wolfsFavourite)
    {
        this(heal, 0.6F, wolfsFavourite);
    }

    public ItemStack func_77654_b(ItemStack stack, World world, EntityPlayer player)
    {
        --stack.field_77994_a;
        player.func_71024_bL().func_75122_a(this.field_77853_b, this.field_77854_c);
        world.func_72956_a(player, "random.burp", 0.5F, world.field_73012_v.nextFloat() * 0.1F + 0.9F);
        this.func_77849_c(stack, world, player);
        return stack;
    }

    protected void func_77849_c(ItemStack stack, World world, EntityPlayer player)
    {
        if (!world.field_72995_K && this.field_77851_ca > 0 && world.field_73012_v.nextFloat() < this.field_77858_cd)
        {
            player.func_70690_d(new PotionEffect(this.field_77851_ca, this.field_77850_cb * 20, this.field_77857_cc));
        }
    }

    public int func_77626_a(ItemStack stack)
    {
        return 32;
    }

    public EnumAction func_77661_b(ItemStack stack)
    {
        return EnumAction.eat;
    }

    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
    {
        // Always false here; the game passes the food's always-edible flag, which this stub lacks,
        // so such foods still need hunger.
        if (player.func_71043_e(false))
        {
            player.func_71008_a(stack, this.func_77626_a(stack));
        }
        return stack;
    }

    public ItemFood func_77844_a(int potionId, int seconds, int amplifier, float chance)
    {
        this.field_77851_ca = potionId;
        this.field_77850_cb = seconds;
        this.field_77857_cc = amplifier;
        this.field_77858_cd = chance;
        return this;
    }
}
