// Stand-in for Minecraft 1.7.10's net.minecraft.item.ItemSword: durability and damage from the
// tool material, blocking use, the weapon damage modifier.
package net.minecraft.item;

import com.google.common.collect.Multimap;
import net.minecraft.block.Block;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class ItemSword extends Item
{
    private float field_150934_a;
    private final Item.ToolMaterial field_150933_b;

    public ItemSword(Item.ToolMaterial material)
    {
        this.field_150933_b = material;
        // Unlike the game's constructor, this one sets no creative tab.
        this.field_77777_bU = 1;
        this.func_77656_e(material.func_77997_a());
        this.field_150934_a = 4.0F + material.func_78000_c();
    }

    public float func_150931_i()
    {
        return this.field_150933_b.func_78000_c();
    }

    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase user)
    {
        stack.func_77972_a(1, user);
        return true;
    }

    public boolean func_150894_a(ItemStack stack, World world, Block block, int x, int y, int z, EntityLivingBase user)
    {
        // Always costs two durability; the game skips the damage when the block's hardness is
        // zero.
        stack.func_77972_a(2, user);
        return true;
    }

    public EnumAction func_77661_b(ItemStack stack)
    {
        return EnumAction.block;
    }

    public int func_77626_a(ItemStack stack)
    {
        return 72000;
    }

    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
    {
        player.func_71008_a(stack, this.func_77626_a(stack));
        return stack;
    }

    public int func_77619_b()
    {
        return this.field_150933_b.func_77995_e();
    }

    public Multimap getAttributeModifiers(ItemStack stack)
    {
        Multimap multimap = super.getAttributeModifiers(stack);
        multimap.put(SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(field_111210_e, "Weapon modifier", this.field_150934_a, 0));
        return multimap;
    }
}
