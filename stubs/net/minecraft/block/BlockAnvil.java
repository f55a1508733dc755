// Stand-in for Minecraft 1.7.10's net.minecraft.block.BlockAnvil.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockAnvil extends Block
{
    public BlockAnvil()
    {
        super(Material.field_151574_g);
    }
}
