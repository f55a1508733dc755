// Stand-in for Minecraft 1.7.10's net.minecraft.block.BlockWorkbench (the crafting table).
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockWorkbench extends Block
{
    public BlockWorkbench()
    {
        super(Material.field_151575_d);
    }
}
