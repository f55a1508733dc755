// Stand-in for Minecraft 1.7.10's net.minecraft.item.ItemPickaxe (with ItemTool's part): dig speed
// from the tool material on stone, iron and rock blocks, one damage a block mined.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

public class ItemPickaxe extends Item
{
    protected float field_77864_a;
    protected Item.ToolMaterial field_77862_b;

    public ItemPickaxe(Item.ToolMaterial material)
    {
        this.field_77862_b = material;
        this.field_77777_bU = 1;
        this.func_77656_e(material.func_77997_a());
        this.field_77864_a = material.func_77998_b();
    }

    public float func_150893_a(ItemStack stack, Block block)
    {
        Material m = block.func_149688_o();
        return m != Material.field_151573_f && m != Material.field_151574_g && m != Material.field_151576_e ? 1.0F : this.field_77864_a;
    }

    public boolean func_150894_a(ItemStack stack, World world, Block block, int x, int y, int z, EntityLivingBase user)
    {
        if (block.func_149712_f(world, x, y, z) != 0.0D)
        {
            stack.func_77972_a(1, user);
        }
        return true;
    }
}
