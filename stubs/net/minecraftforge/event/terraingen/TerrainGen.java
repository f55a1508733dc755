// Stand-in for Forge's net.minecraftforge.event.terraingen.TerrainGen: no listener can deny a
// decoration here, so every decoration goes ahead.
package net.minecraftforge.event.terraingen;

import java.util.Random;
import net.minecraft.world.World;

public class TerrainGen
{
    public static boolean decorate(World world, Random rand, int chunkX, int chunkZ, DecorateBiomeEvent.Decorate.EventType type)
    {
        return true;
    }
}
