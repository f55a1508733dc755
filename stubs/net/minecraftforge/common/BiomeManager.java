// Stand-in for Forge's net.minecraftforge.common.BiomeManager: the generation lists by climate.
package net.minecraftforge.common;

import java.util.ArrayList;
import net.minecraft.world.biome.BiomeGenBase;

public class BiomeManager
{
    /**
     * Starts empty here; Forge fills it with vanilla biomes.
     */
    public static ArrayList<BiomeManager.BiomeEntry> warmBiomes = new ArrayList<BiomeManager.BiomeEntry>();

    public static class BiomeEntry
    {
        public final BiomeGenBase biome;
        public final int itemWeight;

        public BiomeEntry(BiomeGenBase biome, int weight)
        {
            this.biome = biome;
            this.itemWeight = weight;
        }
    }
}
