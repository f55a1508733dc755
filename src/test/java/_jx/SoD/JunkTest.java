/*
 * Exercises junk on the test host: makers and mob drops that tag rarity and subtype, rerolling on
 * an anvil, tooltips, backpack salvage on pickup, the junk pickaxe, the plate, bullet and
 * cutting-fluid recipes, the replicator and blueprint research. The @BeforeClass method turns
 * debug mode on and starts the host once, and each test builds its own worlds through Host.world.
 * Chance outcomes are pinned by assigning fixed(...) to JunkHelper.rand, or to a named field
 * through Host.random, before the call that draws from it, so that assignment must come first. The
 * helpers junk, dropped, pickup, blueprint and use are shared by several tests.
 */
package _jx.SoD;

import static _jx.SoD.QuestCardTest.fixed;
import static _jx.SoD.QuestCardTest.items;
import static org.junit.Assert.*;

import _jx.SoD.item.ItemJunkBackpack;
import _jx.SoD.item.ItemJunkPickaxe;
import _jx.SoD.tileentity.TileEntityBluePrint;
import _jx.SoD.util.ArtifactHelper;
import _jx.SoD.util.JunkHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockAnvil;
import net.minecraft.block.BlockWorkbench;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;

import org.junit.BeforeClass;
import org.junit.Test;

/** Junk, its tools and recipes, the replicator and blueprints. */
public class JunkTest
{
    @BeforeClass
    public static void start() throws Exception
    {
        // Debug mode is switched on before the host starts, so anything read during start-up
        // already sees it.
        SoDCore.inDebug = true;
        Host.start("server");
    }

    /**
     * Builds a one-item stack whose metadata is the variant and writes only the rarity through
     * JunkHelper; tests use it both as recipe input and as pickup or research fuel.
     */
    static ItemStack junk(Item item, int variant, int rarity)
    {
        ItemStack s = new ItemStack(item, 1, variant);
        JunkHelper.setJunkRarity(s, rarity);
        return s;
    }

    /** The only item entity in the world, checked for item, variant and the tag's rarity and subtype. */
    static ItemStack dropped(World world, Item item, int variant, int rarity)
    {
        // Exactly one item entity is required, so each case that uses this helper needs a world
        // holding no earlier drops.
        List<EntityItem> drops = items(world);
        assertEquals(1, drops.size());
        ItemStack s = drops.get(0).func_92059_d();
        assertSame(item, s.func_77973_b());
        assertEquals(variant, s.func_77960_j());
        assertEquals(rarity, JunkHelper.getJunkRarity(s));
        // The subtype tag must mirror the metadata variant, so a stack whose tag and damage
        // disagree fails here.
        assertEquals(variant, JunkHelper.getJunkSubtypeFix(s));
        return s;
    }

    @Test
    public void junkMakersAndDropsGenerateTaggedJunk()
    {
        World world = Host.world();
        EntityPlayer player = Host.player(world, null);
        // material maker, gold: the random draw (rust) is replaced by gold variant 16, rarity 10 + 7
        JunkHelper.rand = fixed(0, 0, 0, 16, 7);
        SoDCore.debugJunkMaker.func_77659_a(new ItemStack(SoDCore.debugJunkMaker, 1, 2), world, player);
        dropped(world, SoDCore.junkGold, 16, 17);

        // random maker: hi-tech has no variants and is drawn again; ceramic wins, rarity 15 + 3
        World world2 = Host.world();
        // A fresh world is needed because the gold drop still lies in the first one and dropped
        // demands a single entity.
        JunkHelper.rand = fixed(149, 0, 149, 1, 1, 1, 0, 4, 3);
        SoDCore.debugJunkMakerRandom.func_77659_a(new ItemStack(SoDCore.debugJunkMakerRandom), world2, Host.player(world2, null));
        dropped(world2, SoDCore.junkCeramic, 4, 18);

        // material maker, tech: no variants, nothing made
        World world3 = Host.world();
        JunkHelper.rand = fixed(0, 0, 0);
        SoDCore.debugJunkMaker.func_77659_a(new ItemStack(SoDCore.debugJunkMaker, 1, 4), world3, Host.player(world3, null));
        // Only an empty item list is checked: the tech maker spawns nothing at all rather than a
        // plain item.
        assertTrue(items(world3).isEmpty());

        // mob drops: material id 1..3 uniformly, metal here
        JunkHelper.rand = fixed(1, 3, 9);
        // GOLD is passed, yet metal variant 3 with rarity 14 comes out, so the drawn values and
        // not the argument settle the material.
        ItemStack drop = JunkHelper.generateRandomJunk(_jx.SoD.item.EnumJunkMaterial.GOLD);
        assertSame(SoDCore.junkMetal, drop.func_77973_b());
        assertEquals(3, drop.func_77960_j());
        assertEquals(14, JunkHelper.getJunkRarity(drop));
        assertEquals(3, JunkHelper.getJunkSubtypeFix(drop));
    }

    @Test
    public void junkOnAnvilRerollsKeepingRarity()
    {
        World world = Host.world();
        // An anvil at (0, 60, 0) is the reroll target; the stone beside it at x 1 is the non-anvil
        // case tested later.
        world.func_147449_b(0, 60, 0, new BlockAnvil());
        world.func_147449_b(1, 60, 0, Blocks.field_150348_b);
        ItemStack stack = junk(SoDCore.junkRust, 3, 7);
        // Three junk in the stack make the use of exactly one visible: 3 becomes 2.
        stack.field_77994_a = 3;
        EntityPlayer player = Host.player(world, stack);
        // The first drawn value, 16, becomes the new variant, while rarity 7 is carried over from
        // the used junk rather than drawn.
        JunkHelper.rand = fixed(16, 2);
        assertTrue(stack.func_77973_b().func_77648_a(stack, player, world, 0, 60, 0, 1, 0.5F, 0.5F, 0.5F));
        assertEquals(2, stack.field_77994_a);
        dropped(world, SoDCore.junkRust, 16, 7);
        // The aux event id 1021 is recorded on the test world's auxEvents list when the reroll
        // succeeds.
        assertTrue(world.auxEvents.contains(1021));

        // not an anvil; a player who may not edit there
        stack.func_77973_b().func_77648_a(stack, player, world, 1, 60, 0, 1, 0.5F, 0.5F, 0.5F);
        player.field_71075_bZ.field_75099_e = false;
        assertFalse(stack.func_77973_b().func_77648_a(stack, player, world, 0, 60, 0, 1, 0.5F, 0.5F, 0.5F));
        // Both the stone click and the denied click left the stack at 2 and the world with its one
        // earlier drop, so neither consumed junk nor spawned anything.
        assertEquals(2, stack.field_77994_a);
        assertEquals(1, items(world).size());
    }

    @Test
    public void junkTooltipShowsMaterialAndRarity()
    {
        List<String> lines = new ArrayList<String>();
        // A null player is passed, so the tooltip must not depend on one; exactly two lines are
        // expected in this order.
        SoDCore.junkRust.func_77624_a(junk(SoDCore.junkRust, 2, 7), null, lines, false);
        assertEquals(Arrays.asList("Material: Rust", "Rarity: 7"), lines);
    }

    static EntityItemPickupEvent pickup(EntityPlayer player, ItemStack stack)
    {
        // The stack is wrapped in a spawned item entity at (0, 64, 0) in the player's world, and
        // the pickup event is posted on the Forge event bus.
        EntityItem item = Host.spawn(player.field_70170_p, new EntityItem(player.field_70170_p, 0, 64, 0, stack), 0, 64, 0);
        EntityItemPickupEvent e = new EntityItemPickupEvent(player, item);
        MinecraftForge.EVENT_BUS.post(e);
        // A canceled pickup must leave the item entity dead and an uncanceled one alive, so
        // absorbing junk and removing it go together.
        assertEquals(e.isCanceled(), item.field_70128_L);
        return e;
    }

    @Test
    public void backpackSalvagesJunkOfItsMaterial() throws Exception
    {
        World world = Host.world();
        EntityPlayer player = Host.player(world, null);
        ItemStack pack = new ItemStack(SoDCore.backpackRust);
        // The backpack goes into index 2 of field_70460_b; clearing that index at the end is the
        // no-backpack case.
        player.field_71071_by.field_70460_b[2] = pack;
        Host.random(SheepEventHandler.class, "rand", fixed(1, 0));
        assertTrue(pickup(player, junk(SoDCore.junkRust, 0, 9)).isCanceled());
        // Salvage grows by the junk's rarity: an empty pack plus rarity 9 gives 9.
        assertEquals(9, ItemJunkBackpack.getSalvageSize(pack));
        assertTrue(world.sounds.contains("sheepmod:knock"));
        assertTrue("one in ten halves", pickup(player, junk(SoDCore.junkRust, 16, 9)).isCanceled());
        // The roll halves the second rarity in integer arithmetic: 9 / 2 = 4, so 9 + 4 = 13.
        assertEquals(13, ItemJunkBackpack.getSalvageSize(pack));
        List<String> lines = new ArrayList<String>();
        SoDCore.backpackRust.func_77624_a(pack, player, lines, false);
        // The tooltip shows salvage against a capacity of 1000.
        assertEquals(Arrays.asList("Salvage:13/1000"), lines);

        // other material or item: normal pickup
        assertFalse(pickup(player, junk(SoDCore.junkMetal, 0, 9)).isCanceled());
        assertFalse(pickup(player, new ItemStack(Items.field_151042_j)).isCanceled());
        // up to capacity, then normal pickup
        ItemJunkBackpack.setSalvageSize(pack, (short)995);
        Host.random(SheepEventHandler.class, "rand", fixed(1));
        assertTrue(pickup(player, junk(SoDCore.junkRust, 0, 9)).isCanceled());
        assertEquals(1000, ItemJunkBackpack.getSalvageSize(pack));
        assertFalse(pickup(player, junk(SoDCore.junkRust, 0, 9)).isCanceled());
        // no backpack worn
        player.field_71071_by.field_70460_b[2] = null;
        assertFalse(pickup(player, junk(SoDCore.junkRust, 0, 9)).isCanceled());
    }

    @Test
    public void junkPickaxeDropsRustFromStone() throws Exception
    {
        World world = Host.world();
        ItemJunkPickaxe tool = (ItemJunkPickaxe)SoDCore.rustPickaxe;
        ItemStack pick = new ItemStack(tool);
        EntityPlayer player = Host.player(world, pick);
        JunkHelper.rand = fixed(5, 5);
        // Item's field_77697_d is pinned to 0, 1, 0: the first stone break drops junk, the second
        // draws 1 and drops nothing, and the other block never drops.
        Host.random(Item.class, "field_77697_d", fixed(0, 1, 0));
        tool.func_150894_a(pick, world, Blocks.field_150348_b, 2, 60, 0, player);
        // Variant 5 and rarity 5 come from the two values given to JunkHelper.rand.
        dropped(world, SoDCore.junkRust, 5, 5);
        assertTrue(world.auxEvents.contains(1022));
        // 29 in 30 nothing; never from other blocks
        tool.func_150894_a(pick, world, Blocks.field_150348_b, 2, 60, 0, player);
        tool.func_150894_a(pick, world, Blocks.field_150343_Z, 2, 60, 0, player);
        assertEquals(1, items(world).size());

        // Dig speed is 6 on both listed blocks and 1 on field_150486_ae, even though func_150897_b
        // still reports true for it.
        assertEquals(6.0F, tool.func_150893_a(pick, Blocks.field_150348_b), 0.0F);
        assertEquals(6.0F, tool.func_150893_a(pick, Blocks.field_150339_S), 0.0F);
        assertEquals(1.0F, tool.func_150893_a(pick, Blocks.field_150486_ae), 0.0F);
        assertTrue(tool.func_150897_b(Blocks.field_150486_ae));
        assertEquals(150, pick.func_77958_k());
    }

    @Test
    public void nineJunkMakePlateFourMakeBullets()
    {
        World world = Host.world();
        ItemStack a = junk(SoDCore.junkRust, 0, 3);
        ItemStack b = junk(SoDCore.junkRust, 16, 12);
        // The full 3x3 grid alternates variants 0 and 16 with rarities 3 and 12, so a plate
        // accepts mixed variants and rarities of one material.
        ItemStack plate = Host.craft(world, a, b, a, b, a, b, a, b, a);
        assertSame(SoDCore.junkPlateRust, plate.func_77973_b());
        // The plus shape of four junk yields a stack of 8 bullets.
        ItemStack bullets = Host.craft(world, null, a, null, b, null, a, null, b, null);
        assertSame(SoDCore.junkBullet, bullets.func_77973_b());
        assertEquals(8, bullets.field_77994_a);

        ItemStack iron = new ItemStack(Items.field_151042_j);
        // One iron ingot at the centre of the grid is enough to block the plate.
        assertNull(Host.craft(world, a, b, a, b, iron, b, a, b, a));
        // One metal junk among the rust makes the bullet shape fail, so all four must share a
        // material.
        assertNull(Host.craft(world, null, a, null, b, null, junk(SoDCore.junkMetal, 0, 3), null, b, null));
    }

    @Test
    public void junkWithCuttingFluidMakesJunk()
    {
        World world = Host.world();
        ItemStack c = new ItemStack(SoDCore.cuttingFluid);
        ItemStack a = junk(SoDCore.junkRust, 0, 3);
        ItemStack b = junk(SoDCore.junkRust, 16, 12);
        // Values 11 and 4 become the output's variant and rarity, and the subtype tag follows the
        // variant.
        JunkHelper.rand = fixed(11, 4);
        ItemStack out = Host.craft(world, a, b, null, c, a, null, null, null, null);
        assertSame(SoDCore.junkRust, out.func_77973_b());
        assertEquals(11, out.func_77960_j());
        assertEquals(4, JunkHelper.getJunkRarity(out));
        assertEquals(11, JunkHelper.getJunkSubtypeFix(out));
        // mirrored, in the lower corner
        assertSame(SoDCore.junkRust, Host.craft(world, null, null, null, null, a, b, null, b, c).func_77973_b());

        ItemStack m = junk(SoDCore.junkMetal, 16, 20);
        JunkHelper.rand = fixed(2, 4);
        // Six metal junk, one more metal junk and two fluids also craft, so the recipe accepts
        // larger layouts and more than one fluid.
        out = Host.craft(world, m, m, m, m, c, m, m, c, junk(SoDCore.junkMetal, 0, 5));
        assertSame(SoDCore.junkMetal, out.func_77973_b());
        assertEquals(9, JunkHelper.getJunkRarity(out));

        ItemStack iron = new ItemStack(Items.field_151042_j);
        // Replacing one junk with iron gives no result.
        assertNull(Host.craft(world, a, iron, null, c, a, null, null, null, null));
    }

    @Test
    public void replicatorCopiesWithOneBulk()
    {
        World world = Host.world();
        world.func_147449_b(0, 60, 0, SoDCore.replicator);
        ItemStack bulk = new ItemStack(SoDCore.bulkRust, 1);
        EntityPlayer player = Host.player(world, bulk);
        // Slot 8 of field_70462_a holds the item to copy, while Host.player put the bulk in the
        // held slot.
        player.field_71071_by.field_70462_a[8] = new ItemStack(Items.field_151137_ax);
        assertTrue(SoDCore.replicator.func_149727_a(world, 0, 60, 0, player, 1, 0.5F, 0.5F, 0.5F));
        // One activation uses one bulk, here taking the stack from 1 to 0.
        assertEquals("one use costs one bulk", 0, bulk.field_77994_a);
        List<EntityItem> copies = items(world);
        assertEquals("redstone is listed twice", 2, copies.size());
        for (EntityItem e : copies)
        {
            assertSame(Items.field_151137_ax, e.func_92059_d().func_77973_b());
            assertEquals(64, e.func_92059_d().field_77994_a);
        }

        bulk.field_77994_a = 3;
        player.field_71071_by.field_70462_a[8] = new ItemStack(Items.field_151045_i);
        SoDCore.replicator.func_149727_a(world, 0, 60, 0, player, 1, 0.5F, 0.5F, 0.5F);
        assertEquals(2, bulk.field_77994_a);
        // The second target is listed once: one new 64-stack, bringing the world to 3 item
        // entities.
        assertEquals(3, items(world).size());

        // an unlisted target, a held non-bulk, a material with an empty list: nothing changes
        player.field_71071_by.field_70462_a[8] = new ItemStack(Items.field_151103_aS);
        SoDCore.replicator.func_149727_a(world, 0, 60, 0, player, 1, 0.5F, 0.5F, 0.5F);
        assertEquals(2, bulk.field_77994_a);
        player.field_71071_by.field_70462_a[8] = new ItemStack(Items.field_151045_i);
        ItemStack iron = new ItemStack(Items.field_151042_j, 5);
        player.field_71071_by.field_70462_a[0] = iron;
        // Holding iron instead of bulk returns false and leaves all five ingots.
        assertFalse(SoDCore.replicator.func_149727_a(world, 0, 60, 0, player, 1, 0.5F, 0.5F, 0.5F));
        assertEquals(5, iron.field_77994_a);
        player.field_71071_by.field_70462_a[0] = new ItemStack(SoDCore.bulkGold, 3);
        // Gold bulk has an empty list, so the use returns false, keeps the 3 bulk and spawns
        // nothing.
        assertFalse(SoDCore.replicator.func_149727_a(world, 0, 60, 0, player, 1, 0.5F, 0.5F, 0.5F));
        assertEquals(3, player.field_71071_by.field_70462_a[0].field_77994_a);
        assertEquals(3, items(world).size());
    }

    static TileEntityBluePrint blueprint(World world, int x, Block print, Block base, int process)
    {
        // The base block sits at y 59, directly under the print at y 60, so the print can check
        // what it stands on.
        world.func_147449_b(x, 59, 0, base);
        world.func_147449_b(x, 60, 0, print);
        TileEntityBluePrint tile = (TileEntityBluePrint)world.func_147438_o(x, 60, 0);
        // The tile may be absent, in which case nothing is seeded and null is returned.
        if (tile != null) tile.setProcess(process);
        return tile;
    }

    static boolean use(World world, EntityPlayer player, int x, ItemStack held)
    {
        // The item under test replaces whatever is in slot 0 before the print block at (x, 60, 0)
        // is activated.
        player.field_71071_by.field_70462_a[0] = held;
        return world.func_147439_a(x, 60, 0).func_149727_a(world, x, 60, 0, player, 1, 0.5F, 0.5F, 0.5F);
    }

    @Test
    public void blueprintResearch() throws Exception
    {
        World world = Host.world();
        EntityPlayer player = Host.player(world, null);
        Block print = SoDCore.rustBluePrint;
        TileEntityBluePrint tile = blueprint(world, 0, print, SoDCore.replicator, 0);
        ItemStack j = junk(SoDCore.junkRust, 1, 15);
        j.field_77994_a = 3;
        assertTrue(use(world, player, 0, j));
        assertEquals(2, j.field_77994_a);
        // Rarity becomes research progress: 0 + 15 = 15, and one junk is used, 3 to 2.
        assertEquals(15, tile.getProcess());

        // reaching the required 200 pops an artifact and removes the print
        tile.setProcess(190);
        Host.random(ArtifactHelper.class, "rand", fixed(4));
        use(world, player, 0, junk(SoDCore.junkRust, 1, 10));
        assertSame(Blocks.field_150350_a, world.func_147439_a(0, 60, 0));
        assertSame(SoDCore.artifactSwordRust, items(world).get(0).func_92059_d().func_77973_b());

        // a backpack gives only what is left
        tile = blueprint(world, 2, print, SoDCore.replicator, 188);
        ItemStack pack = new ItemStack(SoDCore.backpackRust);
        ItemJunkBackpack.setSalvageSize(pack, (short)30);
        Host.random(ArtifactHelper.class, "rand", fixed(0));
        assertTrue(use(world, player, 2, pack));
        // Only 12 salvage is needed to get from 188 to 200, so the pack drops from 30 to 18.
        assertEquals(18, ItemJunkBackpack.getSalvageSize(pack));
        assertSame(Blocks.field_150350_a, world.func_147439_a(2, 60, 0));
        assertSame("1 in 5 bulk", SoDCore.bulkRust, items(world).get(1).func_92059_d().func_77973_b());

        // on a crafting table: 1 in 6 materia
        blueprint(world, 4, print, new BlockWorkbench(), 199);
        Host.random(print, "rand", fixed(0));
        use(world, player, 4, junk(SoDCore.junkRust, 0, 1));
        assertSame(SoDCore.materiaRust, items(world).get(2).func_92059_d().func_77973_b());
        assertTrue(world.auxEvents.contains(1021));

        // damaged artifacts of the material are repaired from the research
        tile = blueprint(world, 6, print, SoDCore.replicator, 50);
        ItemStack sword = new ItemStack(SoDCore.artifactSwordRust, 1, 30);
        assertTrue(use(world, player, 6, sword));
        assertEquals(0, sword.func_77960_j());
        // Repair spends research one for one: damage 30 against 50 leaves damage 0 and 20
        // research.
        assertEquals(20, tile.getProcess());
        sword.func_77964_b(80);
        use(world, player, 6, sword);
        assertEquals(60, sword.func_77960_j());
        // When damage exceeds research, 80 - 20 leaves damage 60 and research 0.
        assertEquals(0, tile.getProcess());

        // other material junk: nothing; a wrong base warns
        tile = blueprint(world, 8, print, SoDCore.replicator, 0);
        ItemStack metal = junk(SoDCore.junkMetal, 0, 9);
        assertFalse(use(world, player, 8, metal));
        assertEquals(1, metal.field_77994_a);
        assertEquals(0, tile.getProcess());
        // Junk of another material returns false, consumes nothing, adds no research and sends no
        // chat.
        assertTrue(player.chat.isEmpty());
        blueprint(world, 10, print, Blocks.field_150348_b, 0);
        assertFalse(use(world, player, 10, junk(SoDCore.junkRust, 0, 9)));
        blueprint(world, 12, SoDCore.metalBluePrint, new BlockWorkbench(), 0);
        assertFalse(use(world, player, 12, junk(SoDCore.junkMetal, 0, 9)));
        assertTrue(use(world, player, 12, new ItemStack(SoDCore.materiaRust)));
        String warn = "Place the blueprint on a replicator (rust ones also on a crafting table).";
        // Exactly two warnings arrive: one for the stone base and one for the metal print on a
        // crafting table.
        assertEquals(Arrays.asList(warn, warn), player.chat);
        assertEquals(3, items(world).size());
    }
}
