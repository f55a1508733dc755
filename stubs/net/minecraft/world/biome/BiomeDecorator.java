// Stand-in for Minecraft 1.7.10's net.minecraft.world.biome.BiomeDecorator: the decoration
// counts and the chunk being decorated. Its own decoration is plain: trees from the biome's tree
// feature and dead bushes, each on top of the column.
package net.minecraft.world.biome;

import java.util.Random;
import net.minecraft.init.Blocks;
import net.minecraft.world.World;

public class BiomeDecorator
{
    protected World field_76815_a;
    protected Random field_76813_b;
    protected int field_76814_c;
    protected int field_76811_d;
    public int field_76832_z;
    public int field_76803_B = 2;
    public int field_76804_C;
    public int field_76798_D;
    public int field_76799_E;
    public int field_76801_G;
    public int field_76805_H = 1;
    public int field_76806_I;

    /**
     * Minecraft throws when a decoration is already under way (world field set); this stub has no
     * such check and simply overwrites the fields.
     */
    public void func_150512_a(World world, Random rand, BiomeGenBase biome, int chunkX, int chunkZ)
    {
        this.field_76815_a = world;
        this.field_76813_b = rand;
        this.field_76814_c = chunkX;
        this.field_76811_d = chunkZ;
        this.func_150513_a(biome);
        this.field_76815_a = null;
        this.field_76813_b = null;
    }

    protected void func_150513_a(BiomeGenBase biome)
    {
        for (int i = 0; i < this.field_76832_z; ++i)
        {
            int x = this.field_76814_c + this.field_76813_b.nextInt(16) + 8;
            int z = this.field_76811_d + this.field_76813_b.nextInt(16) + 8;
            biome.func_150567_a(this.field_76813_b).func_76484_a(this.field_76815_a, this.field_76813_b, x, this.field_76815_a.func_72976_f(x, z), z);
        }
        for (int i = 0; i < this.field_76804_C; ++i)
        {
            int x = this.field_76814_c + this.field_76813_b.nextInt(16) + 8;
            int z = this.field_76811_d + this.field_76813_b.nextInt(16) + 8;
            this.field_76815_a.func_147449_b(x, this.field_76815_a.func_72976_f(x, z), z, Blocks.field_150330_I);
        }
    }
}
