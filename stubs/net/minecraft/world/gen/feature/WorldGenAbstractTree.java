// Stand-in for Minecraft 1.7.10's net.minecraft.world.gen.feature.WorldGenAbstractTree.
package net.minecraft.world.gen.feature;

import java.util.Random;
import net.minecraft.world.World;

public abstract class WorldGenAbstractTree
{
    /**
     * The notify flag is ignored; Minecraft stores it.
     */
    public WorldGenAbstractTree(boolean notify)
    {
    }

    public abstract boolean func_76484_a(World world, Random rand, int x, int y, int z);
}
