/*
 * Starts the mod once on the server side through Host.start, then checks in a single test what
 * that start left in the static registries of FML, Forge and the game. Those registries cover
 * blocks, items, tile entity ids, event listeners, biome entries, recipe sorters, chest loot,
 * entity ids and spawn lists. The exact counts assume the registries hold only what this start put
 * there.
 */
package _jx.SoD;

import static org.junit.Assert.*;

import cpw.mods.fml.common.registry.EntityRegistry;
import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.entity.EntityList;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraftforge.common.BiomeManager;
import net.minecraftforge.common.ChestGenHooks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.oredict.RecipeSorter;

import org.junit.BeforeClass;
import org.junit.Test;

/** The mod loaded on the server side. */
public class ServerStartTest
{
    /**
     * Runs once before the test, so every assertion sees the registries already filled.
     */
    @BeforeClass
    public static void start() throws Exception
    {
        Host.start("server");
    }

    @Test
    public void serverLoadRegistersEverything()
    {
        assertEquals(7, GameRegistry.blocks.size());
        // One debug item is registered on a plain start and the other is not.
        assertNull("debug junk makers only when inDebug", GameRegistry.items.get("debugJunkMaker"));
        assertNotNull(GameRegistry.items.get("debugArtifactMaker"));
        assertEquals("bluePrint", TileEntity.idOf(_jx.SoD.tileentity.TileEntityBluePrint.class));
        // EventBus.register ignores an object it already holds, so a count of one means exactly
        // one handler object was registered.
        assertEquals(1, MinecraftForge.EVENT_BUS.getListeners().size());
        assertTrue(MinecraftForge.EVENT_BUS.getListeners().get(0) instanceof SheepEventHandler);
        // The mod's entry is read as the last warm biome, so it must be added after any others.
        BiomeManager.BiomeEntry warm = BiomeManager.warmBiomes.get(BiomeManager.warmBiomes.size() - 1);
        assertSame(SoDCore.hive, warm.biome);
        assertEquals(10, warm.itemWeight);
        assertEquals(4, RecipeSorter.names.size());

        int loot = 0;
        for (ChestGenHooks chest : ChestGenHooks.categories().values())
        {
            loot += chest.getItems(SoDCore.rand).length;
        }
        assertEquals(6, loot);
        assertEquals(20, _jx.SoD.util.QuestHelper.crafterRecipeList.size());

        // With twenty registrations and every id from 180 to 199 present, no id can lie outside
        // that run.
        assertEquals(20, EntityRegistry.registrations.size());
        for (int id = 180; id < 200; ++id)
        {
            assertNotNull("entity id " + id, EntityRegistry.registrations.get(id));
        }
        assertEquals("walker", EntityRegistry.registrations.get(180).entityName);
        assertEquals("junkBullet", EntityRegistry.registrations.get(199).entityName);
        assertEquals(6, EntityList.field_75627_a.size());
        assertEquals(16119285, EntityList.field_75627_a.get(180).field_75611_b);
        assertEquals(3, BiomeGenBase.field_76772_c.func_76747_a(EnumCreatureType.monster).size());
        // This is only a lower bound, because the manager also holds the game's own recipes.
        assertTrue(CraftingManager.func_77594_a().func_77592_b().size() > 100);
        // RenderingRegistry hands out ids from 42 upward, so -1 shows that no render id was taken
        // on this side.
        assertEquals(-1, SoDCore.blockRenderId);
        assertNotNull("@Mod.Instance injected", SoDCore.instance);
    }
}
