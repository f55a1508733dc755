// Stand-in for Minecraft 1.7.10's net.minecraft.world.gen.feature.WorldGenSavannaTree: a plain
// tree, a trunk of five logs on the spot.
package net.minecraft.world.gen.feature;

import java.util.Random;
import net.minecraft.init.Blocks;
import net.minecraft.world.World;

public class WorldGenSavannaTree extends WorldGenAbstractTree
{
    public WorldGenSavannaTree(boolean notify)
    {
        super(notify);
    }

    public boolean func_76484_a(World world, Random rand, int x, int y, int z)
    {
        for (int i = 0; i < 5; ++i)
        {
            world.func_147449_b(x, y + i, z, Blocks.field_150363_s);
        }
        return true;
    }
}
