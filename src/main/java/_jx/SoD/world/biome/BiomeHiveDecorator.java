/*
 * Decorates hive biomes. After the base pass, one call in five builds a solid column of
 * SoDCore.hiveBlock. Unless a Forge TREE decorate event is cancelled, it then tries to scatter
 * cocoon blocks. generate validates a disk footprint before placing anything.
 */
package _jx.SoD.world.biome;

import _jx.SoD.SoDCore;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeDecorator;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraftforge.event.terraingen.DecorateBiomeEvent;
import net.minecraftforge.event.terraingen.TerrainGen;

public class BiomeHiveDecorator extends BiomeDecorator
{
	
	
	protected void func_150513_a(BiomeGenBase biome)
    {
	 	super.func_150513_a(biome);

        // Picks land 8 to 23 blocks from the chunk origin on each axis.
        if (this.field_76813_b.nextInt(5) == 0) {
        	int i = this.field_76814_c + this.field_76813_b.nextInt(16) + 8;
        	int j = this.field_76811_d + this.field_76813_b.nextInt(16) + 8;
        	int k = field_76815_a.func_72825_h(i, j);
            this.generate(this.field_76815_a, this.field_76813_b, i, k, j);
        }

        
        // Cancelling skips only the cocoon step, because the hive column has already run.
        if (!TerrainGen.decorate(this.field_76815_a, this.field_76813_b, this.field_76814_c, this.field_76811_d, DecorateBiomeEvent.Decorate.EventType.TREE))
        {
            return;
        }

        {
        	int i = this.field_76814_c + this.field_76813_b.nextInt(16) + 8;
        	int k = this.field_76811_d + this.field_76813_b.nextInt(16) + 8;
        	// nextInt throws on a bound of zero, so func_72976_f must be positive here.
        	int j = field_76813_b.nextInt(field_76815_a.func_72976_f(i,k) * 2);
        	genCocoon(field_76815_a, field_76813_b, i,j,k);
        }
    }
 	
 	private boolean generate(World world, Random rand, int x, int y, int z)
    {
        Block block = Blocks.field_150346_d;

        if (!world.func_147437_c(x, y, z) || world.func_147439_a(x, y - 1, z) != block)
        {
            return false;
        }

        // Height 6 to 15, radius 2 to 7.
        int h = rand.nextInt(10) + 6;
        int s = rand.nextInt(6) + 2;

        int i = x - s;
        
        for(; i <= x + s; ++i)
        {
            int j = z - s;

            for(; j <= z + s; ++j)
            {
                int dx = i -x;
                int dz = j -z;

                // A cell is inside when dx*dx+dz*dz <= s*s+1. For s=2, (2,1) gives 5 and counts,
                // while (2,2) gives 8 and does not. One such cell without the block below aborts
                // before anything is set.
                if(dx * dx + dz * dz <= s * s + 1 && world.func_147439_a(i, y - 1, j) != block)
                {
                    return false;
                }
            }
        }

        
        // Layers y to y+h-1, stopping below 256.
        for(i = y; i < y + h && i < 256; ++i)
        {
            int j = x - s;

            for(; j <= x + s; ++j)
            {
                int k = z - s;

                for(; k <= z + s; ++k)
                {
                    int dx = j - x;
                    int dz = k - z;

                    if(dx * dx + dz * dz <= s * s + 1)
                    {
                        world.func_147465_d(j, i, k, SoDCore.hiveBlock, 0, 2);
                    }
                }
            }
        }

        return true;
    }
 	
    public boolean genCocoon(World world, Random rnd, int x, int y, int z)
    {
        // Sinks y through leaves and air, stopping before it reaches 0.
        for(Block block = world.func_147439_a(x, y, z); (block.isLeaves(world, x, y, z) || block.isAir(world, x, y, z)) && --y > 0; block = world.func_147439_a(x, y, z)) {}

        {
            for(int i = 0; i < 4; ++i)
            {
	            // nextInt(8)-nextInt(8) spans -7 to 7, and the y offset spans -3 to 3.
	            int l = x + rnd.nextInt(8) - rnd.nextInt(8);
	            int i1 = y + rnd.nextInt(4) - rnd.nextInt(4);
	            int j1 = z + rnd.nextInt(8) - rnd.nextInt(8);
	            if(!world.func_147437_c(l, i1, j1) || world.field_73011_w.field_76576_e && i1 >= 254)
	            {
	                continue;
	            }
	
	            if(Blocks.field_150398_cm.func_149742_c(world, l, i1, j1))
	            {
	            	// Only the lower spot is checked, and the one above is set regardless.
	            	world.func_147465_d(l, i1, j1, SoDCore.cocoonDirt, 0, 2);
	            	world.func_147465_d(l, i1 + 1, j1, SoDCore.cocoonDirt, 0, 2);
	            } 
            }

            // True even if none of the four attempts placed a block.
            return true;
        }
    }

}
