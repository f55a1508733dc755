// Stand-in for Minecraft 1.7.10's net.minecraft.world.biome.BiomeGenBase: the biome array, the
// biome's name, colour, blocks, spawn lists and decorator, and the decorate entry point.
package net.minecraft.world.biome;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import net.minecraft.block.Block;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.init.Blocks;
import net.minecraft.world.World;
import net.minecraft.world.gen.feature.WorldGenAbstractTree;
import net.minecraft.world.gen.feature.WorldGenSavannaTree;

public abstract class BiomeGenBase
{
    private static final BiomeGenBase[] field_150598_n = new BiomeGenBase[256];
    /** Plains, standing for the vanilla overworld biomes. */
    public static final BiomeGenBase field_76772_c = new BiomeGenBase(1){}.func_76735_a("Plains");
    public final int field_76756_M;
    public String field_76791_y;
    public int field_76790_z;
    public Block field_76752_A = Blocks.field_150349_c;
    public int field_150604_aj;
    public float field_76750_F;
    public float field_76751_G;
    public int field_76759_H = 16777215;
    public BiomeDecorator field_76760_I = new BiomeDecorator();
    protected List field_76761_J = new ArrayList();
    protected List field_76762_K = new ArrayList();
    protected List field_76755_L = new ArrayList();
    protected List field_82914_M = new ArrayList();
    protected List flowers = new ArrayList();

    /**
     * Minecraft's constructor also fills the spawn lists with default mobs; here they start empty.
     */
    public BiomeGenBase(int id)
    {
        this.field_76756_M = id;
        field_150598_n[id] = this;
    }

    public static BiomeGenBase[] func_150565_n()
    {
        return field_150598_n;
    }

    public BiomeGenBase func_76739_b(int color)
    {
        this.field_76790_z = color;
        return this;
    }

    public BiomeGenBase func_76735_a(String name)
    {
        this.field_76791_y = name;
        return this;
    }

    /**
     * Minecraft throws for a temperature between 0.1 and 0.2; this stub accepts any value.
     */
    protected BiomeGenBase func_76732_a(float temperature, float rainfall)
    {
        this.field_76750_F = temperature;
        this.field_76751_G = rainfall;
        return this;
    }

    public List func_76747_a(EnumCreatureType type)
    {
        return type == EnumCreatureType.monster ? this.field_76761_J : (type == EnumCreatureType.creature ? this.field_76762_K : (type == EnumCreatureType.waterCreature ? this.field_76755_L : this.field_82914_M));
    }

    /**
     * Always a savanna tree with rand unused; Minecraft picks a big tree 1 in 10 times.
     */
    public WorldGenAbstractTree func_150567_a(Random rand)
    {
        return new WorldGenSavannaTree(false);
    }

    public void func_76728_a(World world, Random rand, int chunkX, int chunkZ)
    {
        this.field_76760_I.func_150512_a(world, rand, this, chunkX, chunkZ);
    }

    /** BiomeGenBase.SpawnListEntry: an entity class with its weight and group size. */
    public static class SpawnListEntry
    {
        public Class field_76300_b;
        public int field_76292_a;
        public int field_76301_c;
        public int field_76299_d;

        public SpawnListEntry(Class entityClass, int weight, int min, int max)
        {
            this.field_76300_b = entityClass;
            this.field_76292_a = weight;
            this.field_76301_c = min;
            this.field_76299_d = max;
        }
    }
}
