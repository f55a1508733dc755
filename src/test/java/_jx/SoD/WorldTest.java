/*
 * Checks the mod's hive biome on the server side. It covers the biome's registration, colours and
 * spawn lists, what its decorator builds over a flat floor, and how the cocoon and hive blocks
 * react to use and to breaking. Worlds come from Host.world(). The count helper tallies entities
 * in a world's field_72996_f list. The decorated helper lays a floor and runs the biome's
 * decorator with a fixed seed, and the blocks helper scans the decorated area, optionally
 * asserting a placement rule on each block it finds.
 */
package _jx.SoD;

import static org.junit.Assert.*;

import _jx.SoD.entity.EntityHive;
import _jx.SoD.entity.EntitySugarage;
import _jx.SoD.entity.EntityWalker;
import _jx.SoD.entity.EntityZombieParasite;

import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeGenBase;

import org.junit.BeforeClass;
import org.junit.Test;

/** The hive biome and its decorator, and the hive blocks. */
public class WorldTest
{
    @BeforeClass
    public static void start() throws Exception
    {
        Host.start("server");
    }

    /**
     * Counts the entries of the world's field_72996_f list that are instances of cls, subclasses
     * included.
     */
    private static int count(World world, Class<?> cls)
    {
        int n = 0;
        for (Object o : world.field_72996_f)
        {
            n += cls.isInstance(o) ? 1 : 0;
        }
        return n;
    }

    /** Decorates chunk (0, 0) over a floor of the given block at y 63, with a seed that gives every feature. */
    private static World decorated(Block floor)
    {
        World world = Host.world();
        // x and z run from -8 to 39, which is 48 columns each way around chunk (0, 0), whose own
        // columns are 0 to 15.
        for (int x = -8; x < 40; ++x)
        {
            for (int z = -8; z < 40; ++z)
            {
                world.func_147449_b(x, 63, z, floor);
            }
        }
        // The fixed seed makes the placement the same on every run, so the greater-than-zero
        // checks in the tests are deterministic.
        SoDCore.hive.func_76728_a(world, new Random(61L), 0, 0);
        return world;
    }

    /** How many of the block stand in the decorated area, each checked by the rule (null: no rule). */
    private static int blocks(World world, Block block, String rule)
    {
        int n = 0;
        for (int x = -8; x < 40; ++x)
        {
            for (int z = -8; z < 40; ++z)
            {
                // The scan starts one above the floor at y 63, so the lowest block of a pillar
                // checks the floor as the block below it.
                for (int y = 64; y < 160; ++y)
                {
                    if (world.func_147439_a(x, y, z) == block)
                    {
                        ++n;
                        Block below = world.func_147439_a(x, y - 1, z);
                        Block above = world.func_147439_a(x, y + 1, z);
                        // Under the pillar rule, each block must rest on its own kind or on
                        // Blocks.field_150346_d, so a column at y 64 to 66 passes only if y 63 is
                        // that floor. Under the pair rule, each block needs its own kind straight
                        // above or below, so a lone block fails.
                        if ("pillar".equals(rule))
                        {
                            // Asserting inside the loop fails the test at the first block that
                            // breaks the rule, rather than only lowering the count.
                            assertTrue(below == block || below == Blocks.field_150346_d);
                        }
                        else if ("pair".equals(rule))
                        {
                            assertTrue(below == block || above == block);
                        }
                    }
                }
            }
        }
        return n;
    }

    @Test
    public void hiveBiomeIsRegisteredWithItsLooksAndSpawns()
    {
        BiomeGenBase hive = SoDCore.hive;
        BiomeGenBase[] biomes = BiomeGenBase.func_150565_n();
        assertSame(hive, biomes[hive.field_76756_M]);
        // Every slot below the biome's id must be filled, so with an id of 40, slots 0 to 39 must
        // all be non-null.
        for (int i = 0; i < hive.field_76756_M; ++i)
        {
            assertNotNull("the first free id", biomes[i]);
        }
        assertEquals("Hiveland", hive.field_76791_y);
        assertEquals(0xA79D64, hive.field_76790_z);
        assertEquals(0xC71585, hive.field_76759_H);
        assertSame(Blocks.field_150346_d, hive.field_76752_A);
        assertEquals("podzol", 2, hive.field_150604_aj);

        // Entries are read by position, and EntityRegistry.addSpawn appends, so the biome's own
        // two entries must sit ahead of any that mod spawns add later.
        List monsters = hive.func_76747_a(EnumCreatureType.monster);
        BiomeGenBase.SpawnListEntry hives = (BiomeGenBase.SpawnListEntry)monsters.get(0);
        BiomeGenBase.SpawnListEntry parasites = (BiomeGenBase.SpawnListEntry)monsters.get(1);
        assertSame(EntityHive.class, hives.field_76300_b);
        assertEquals(5, hives.field_76292_a);
        assertEquals(1, hives.field_76299_d);
        assertSame(EntityZombieParasite.class, parasites.field_76300_b);
        assertEquals(200, parasites.field_76292_a);
        assertEquals(3, parasites.field_76301_c);
        assertEquals(5, parasites.field_76299_d);
        assertEquals("plus the mod's walker, carrier and shambler", 5, monsters.size());
        assertTrue(hive.func_76747_a(EnumCreatureType.creature).isEmpty());
        assertTrue(hive.func_76747_a(EnumCreatureType.waterCreature).isEmpty());
    }

    @Test
    public void hiveDecoratorPlacesPillarCocoonsTreesAndBushes()
    {
        World world = decorated(Blocks.field_150346_d);
        assertTrue(blocks(world, SoDCore.hiveBlock, "pillar") > 0);
        assertTrue(blocks(world, SoDCore.cocoonDirt, "pair") > 0);
        assertTrue(blocks(world, Blocks.field_150363_s, null) > 0);
        assertTrue(blocks(world, Blocks.field_150330_I, null) > 0);

        // The same seed runs over Blocks.field_150349_c, so the floor is the only thing that
        // changes between the two decorations.
        World grass = decorated(Blocks.field_150349_c);
        assertEquals("pillars stand only on dirt", 0, blocks(grass, SoDCore.hiveBlock, null));
    }

    @Test
    public void bioSampleTurnsCocoonIntoWalker()
    {
        World world = Host.world();
        // The player carries two bioSample, so one successful use should leave a stack of one.
        EntityPlayer player = Host.player(world, new ItemStack(SoDCore.bioSample, 2));
        world.func_147449_b(3, 64, 3, SoDCore.cocoonDirt);
        world.func_147449_b(5, 64, 5, SoDCore.hiveBlock);
        assertFalse("the empty hive block", SoDCore.hiveBlock.func_149727_a(world, 5, 64, 5, player, 1, 0.5F, 1.0F, 0.5F));
        assertTrue(SoDCore.cocoonDirt.func_149727_a(world, 3, 64, 3, player, 1, 0.5F, 1.0F, 0.5F));
        assertSame(Blocks.field_150350_a, world.func_147439_a(3, 64, 3));
        assertSame(SoDCore.hiveBlock, world.func_147439_a(5, 64, 5));
        // The stack returned by func_71045_bC drops from 2 to 1, which is one sample per use.
        assertEquals(1, player.func_71045_bC().field_77994_a);
        assertEquals(1, count(world, EntityWalker.class));
        // Index 1 relies on exactly one entity being in the list before the walker.
        Entity walker = (Entity)world.field_72996_f.get(1);
        // 3.5 is block x 3 plus 0.5, and the zero delta demands that value exactly.
        assertEquals(3.5D, walker.field_70165_t, 0.0D);
        assertEquals(3.5D, walker.field_70161_v, 0.0D);
        assertTrue(world.particles.contains("explode"));

        // Clearing inventory slot 0 takes away the last sample, after which the cocoon refuses use
        // and stays in place.
        player.field_71071_by.field_70462_a[0] = null;
        world.func_147449_b(3, 64, 3, SoDCore.cocoonDirt);
        assertFalse(SoDCore.cocoonDirt.func_149727_a(world, 3, 64, 3, player, 1, 0.5F, 1.0F, 0.5F));
        assertSame(SoDCore.cocoonDirt, world.func_147439_a(3, 64, 3));
    }

    @Test
    public void brokenCocoonReleasesSugarageAndEmptyHiveDropsItself()
    {
        World world = Host.world();
        // a player's break runs both hooks, and three come out, not six
        SoDCore.cocoonDirt.func_149664_b(world, 3, 64, 3, 0);
        SoDCore.cocoonDirt.func_149697_b(world, 3, 64, 3, 0, 0);
        assertEquals(3, count(world, EntitySugarage.class));
        assertEquals("a cocoon drops no item", 0, count(world, EntityItem.class));

        World other = Host.world();
        SoDCore.hiveBlock.func_149664_b(other, 3, 64, 3, 0);
        SoDCore.hiveBlock.func_149697_b(other, 3, 64, 3, 0, 0);
        assertEquals(0, count(other, EntitySugarage.class));
        assertEquals(1, other.field_72996_f.size());
        ItemStack drop = ((EntityItem)other.field_72996_f.get(0)).func_92059_d();
        assertSame(Item.func_150898_a(SoDCore.hiveBlock), drop.func_77973_b());
        assertEquals(1, drop.field_77994_a);
    }
}
