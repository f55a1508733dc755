/*
 * Runs server-side checks of the mod's items against worlds and players built by Host. Each test
 * makes a fresh world and puts stacks in hotbar slot 0 or the armour slots. It drives an item by
 * right-clicking it and ticking the player through use, then inspects the world's entity list,
 * potion effects, stack sizes and damage values. Chance branches are pinned by swapping Random
 * fields for fixed ones, so each test picks the branch it asserts. The BeforeClass hook must load
 * the mod before any item field on SoDCore is read.
 */
package _jx.SoD;

import static org.junit.Assert.*;

import _jx.SoD.entity.EntityWalker;
import _jx.SoD.item.ItemJunkBackpack;
import _jx.SoD.item.ItemMaskedHelmet;
import _jx.SoD.item.ItemSemtex;
import _jx.SoD.item.ItemTechnicalLetherArmor;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.passive.EntitySheep;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemShears;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

import org.junit.BeforeClass;
import org.junit.Test;

/** The whistle, shears, semtex, drinks, foods and armour. */
public class ItemTest
{
    /**
     * Host.start throws IllegalStateException if this JVM already started the client side, so this
     * class relies on getting a JVM of its own.
     */
    @BeforeClass
    public static void start() throws Exception
    {
        Host.start("server");
    }

    /** A Random whose nextInt and nextFloat always give these values. */
    private static Random fixed(final int i, final float f)
    {
        // Only nextInt(int) and nextFloat are overridden, and the bound is ignored, so the caller
        // must pass a value below whatever bound the item code uses. Every other method still
        // draws real random numbers.
        return new Random()
        {
            public int nextInt(int bound)
            {
                return i;
            }

            public float nextFloat()
            {
                return f;
            }
        };
    }

    /** Right-clicks the held stack and ticks the player; returns what the slot then holds. */
    private static ItemStack use(World world, EntityPlayer player, int ticks)
    {
        // The slot is read again after ticking because using an item can replace the stack or
        // leave null. The cutting fluid test expects null once its last unit is drunk.
        ItemStack stack = player.func_71045_bC();
        stack.func_77973_b().func_77659_a(stack, world, player);
        for (int i = 0; i < ticks; ++i)
        {
            player.func_70071_h_();
        }
        return player.func_71045_bC();
    }

    private static List<ItemStack> dropped(World world, Item item)
    {
        List<ItemStack> found = new ArrayList<ItemStack>();
        // Each matching EntityItem adds one entry, so size() counts dropped entities, not the
        // items summed over stack sizes.
        for (Object o : world.field_72996_f)
        {
            if (o instanceof EntityItem && ((EntityItem)o).func_92059_d().func_77973_b() == item)
            {
                found.add(((EntityItem)o).func_92059_d());
            }
        }
        return found;
    }

    /**
     * isInstance also counts subclasses of cls.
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

    private static EntityWalker walker(World world, double x)
    {
        // The walker shares the player's y and z, so its x minus the player's 0.5 is the distance:
        // 2.5 puts it 2 blocks away and 12.5 puts it 12 blocks away.
        return Host.spawn(world, new EntityWalker(world), x, 64.0D, 0.5D);
    }

    @Test
    public void whistleTurnsWalkerIntoSheep() throws Exception
    {
        World world = Host.world();
        ItemStack whistle = new ItemStack(SoDCore.sheepWhistle);
        EntityPlayer player = Host.player(world, whistle);
        EntityWalker w = walker(world, 2.5D);
        // This replaces a static Random declared on Item or a superclass, so it affects every item
        // and stays in place for later tests in this JVM. Each test that depends on it sets it
        // again. A value of 1 takes the turning branch, while 0 only flags the walker, as the next
        // test shows.
        Host.random(Item.class, "field_77697_d", fixed(1, 0.5F));
        use(world, player, 0);
        assertTrue(w.field_70128_L);
        assertEquals(1, count(world, EntitySheep.class));
        // get(0) cannot fail here, because exactly one sheep was just asserted. The sheep's x
        // matching the walker's 2.5 shows it appears where the walker stood.
        EntitySheep sheep = (EntitySheep)world.func_72872_a(EntitySheep.class, player.field_70121_D.func_72314_b(9, 9, 9)).get(0);
        assertEquals(2.5D, sheep.field_70165_t, 1.0E-6D);
        // The whistle's damage value goes up by one for each use.
        assertEquals(1, whistle.func_77960_j());
    }

    @Test
    public void whistleFlagsOrSkipsFlaggedAndFarWalkers() throws Exception
    {
        World world = Host.world();
        ItemStack whistle = new ItemStack(SoDCore.sheepWhistle);
        EntityPlayer player = Host.player(world, whistle);
        EntityWalker w = walker(world, 2.5D);
        EntityWalker far = walker(world, 12.5D);
        // 1 in 3: only a flag is set.
        Host.random(Item.class, "field_77697_d", fixed(0, 0.5F));
        use(world, player, 0);
        // The flag is read through the walker's own getter, and field_70128_L stays false, so the
        // walker is left in the world.
        assertTrue(w.getWhistleFlag());
        assertFalse(w.field_70128_L);
        // A flagged walker is never turned, and a far one is out of reach.
        Host.random(Item.class, "field_77697_d", fixed(1, 0.5F));
        use(world, player, 0);
        assertFalse(w.field_70128_L);
        assertFalse(far.field_70128_L);
        assertEquals(0, count(world, EntitySheep.class));
        // Two uses give damage 2 even though neither turned anything, so wear is charged per use
        // and not per walker affected.
        assertEquals(2, whistle.func_77960_j());
    }

    @Test
    public void shearsShearWalkerOnce() throws Exception
    {
        World world = Host.world();
        ItemStack shears = new ItemStack(SoDCore.handmadeShears);
        EntityPlayer player = Host.player(world, shears);
        EntityWalker w = walker(world, 2.5D);
        // The Random is swapped on this walker instance (field_70146_Z is looked up through its
        // class chain). With nextInt pinned at 2, shearing drops three wevlar entities.
        Host.random(w, "field_70146_Z", fixed(2, 0.5F));
        assertTrue(shears.func_77973_b().func_111207_a(shears, player, w));
        assertEquals(3, dropped(world, SoDCore.wevlar).size());
        assertTrue(w.getSheared());
        assertEquals(1, shears.func_77960_j());
        assertTrue(shears.func_77958_k() > 0);
        // Sheared already: nothing more.
        assertFalse(shears.func_77973_b().func_111207_a(shears, player, w));
        assertEquals(3, dropped(world, SoDCore.wevlar).size());
        assertEquals(1, shears.func_77960_j());
    }

    @Test
    public void otherShearsAndClientGiveNothing() throws Exception
    {
        World world = Host.world();
        EntityPlayer player = Host.player(world, null);
        EntityWalker w = walker(world, 2.5D);
        // A vanilla ItemShears is refused, so only the mod's shears count.
        assertFalse(w.isShearable(new ItemStack(new ItemShears()), world, 2, 64, 0));
        // With field_72995_K set, the handmade shears must do nothing: no sheared flag, no drops
        // and no wear.
        world.field_72995_K = true;
        ItemStack shears = new ItemStack(SoDCore.handmadeShears);
        assertFalse(shears.func_77973_b().func_111207_a(shears, player, w));
        assertFalse(w.getSheared());
        assertEquals(0, dropped(world, SoDCore.wevlar).size());
        assertEquals(0, shears.func_77960_j());
    }

    @Test
    public void semtexIsTabItem()
    {
        assertTrue(SoDCore.stickySemtex instanceof ItemSemtex);
        assertSame(SoDCore.tab, SoDCore.stickySemtex.func_77640_w());
    }

    @Test
    public void cuttingFluidGivesThreeEffects()
    {
        World world = Host.world();
        // A stack of two lets the test check both a partial use and the one that empties the slot.
        EntityPlayer player = Host.player(world, new ItemStack(SoDCore.cuttingFluid, 2));
        // After 31 ticks no effect is applied yet. The single extra tick in the next call brings
        // the total to 32, when one unit is used up and the effects land.
        use(world, player, 31);
        assertFalse(player.func_70644_a(Potion.field_76438_s));
        ItemStack left = use(world, player, 1);
        assertEquals(1, left.field_77994_a);
        assertTrue(player.func_70644_a(Potion.field_76433_i));
        // Amplifier 0 for one effect and 1 for another, with the second lasting over 1000 ticks.
        assertEquals(0, player.func_70660_b(Potion.field_76438_s).func_76458_c());
        assertEquals(1, player.func_70660_b(Potion.field_76437_t).func_76458_c());
        assertTrue(player.func_70660_b(Potion.field_76437_t).func_76459_b() > 1000);
        // The last one empties the slot.
        assertNull(use(world, player, 32));
    }

    @Test
    public void cuttingFluidKeptInCreative()
    {
        World world = Host.world();
        EntityPlayer player = Host.player(world, new ItemStack(SoDCore.cuttingFluid, 1));
        // With field_75098_d set, the stack keeps its single unit but the effect is still applied.
        player.field_71075_bZ.field_75098_d = true;
        assertEquals(1, use(world, player, 32).field_77994_a);
        assertTrue(player.func_70644_a(Potion.field_76438_s));
    }

    @Test
    public void poisonCureCuresPoison()
    {
        World world = Host.world();
        EntityPlayer player = Host.player(world, new ItemStack(SoDCore.poisonCure, 8));
        // Poison is applied for 600 ticks using the potion's id. Ten ticks are enough to finish
        // one drink, taking the stack from 8 to 7.
        player.func_70690_d(new PotionEffect(Potion.field_76436_u.field_76415_H, 600));
        assertEquals(7, use(world, player, 10).field_77994_a);
        assertFalse(player.func_70644_a(Potion.field_76436_u));
    }

    @Test
    public void poisonCureLeavesUnpoisonedEffects()
    {
        World world = Host.world();
        EntityPlayer player = Host.player(world, new ItemStack(SoDCore.poisonCure, 8));
        // A non-poison effect survives the cure, so the cure removes poison and not every effect.
        player.func_70690_d(new PotionEffect(Potion.field_76424_c.field_76415_H, 600));
        assertEquals(7, use(world, player, 10).field_77994_a);
        assertTrue(player.func_70644_a(Potion.field_76424_c));
    }

    @Test
    public void poisonTumorGivesFiveEffectsAndBone() throws Exception
    {
        World world = Host.world();
        EntityPlayer player = Host.player(world, new ItemStack(SoDCore.poisonTumor, 2));
        // Food is lowered by 10 first, so the gain shows up in func_75116_a: it ends at 12 here,
        // against 13 for the toxic mutton.
        player.func_71024_bL().func_75122_a(-10, 0.0F);
        // nextInt pinned at 0 takes the bone-drop branch.
        Host.random(Item.class, "field_77697_d", fixed(0, 0.5F));
        assertEquals(1, use(world, player, 32).field_77994_a);
        Potion[] five = {Potion.field_76436_u, Potion.field_76431_k, Potion.field_76424_c, Potion.field_76437_t, Potion.field_76438_s};
        for (Potion p : five)
        {
            // Each of the five effects is applied at amplifier 2.
            assertEquals(2, player.func_70660_b(p).func_76458_c());
        }
        assertEquals(12, player.func_71024_bL().func_75116_a());
        assertEquals(1, dropped(world, Items.field_151103_aS).size());
        // Two times in three, no bone.
        Host.random(Item.class, "field_77697_d", fixed(1, 0.5F));
        use(world, player, 32);
        assertEquals(1, dropped(world, Items.field_151103_aS).size());
    }

    @Test
    public void toxicMuttonPoisonsByChance() throws Exception
    {
        World world = Host.world();
        EntityPlayer player = Host.player(world, new ItemStack(SoDCore.toxicMutton, 2));
        player.func_71024_bL().func_75122_a(-10, 0.0F);
        // The world's Random is a public field and is assigned directly. nextFloat at 0.9 gives no
        // poison, while 0.5 gives amplifier-0 poison lasting over 500 ticks, so the cut-off lies
        // between those values.
        world.field_73012_v = fixed(0, 0.9F);
        assertEquals(1, use(world, player, 32).field_77994_a);
        assertEquals(13, player.func_71024_bL().func_75116_a());
        assertFalse(player.func_70644_a(Potion.field_76436_u));
        world.field_73012_v = fixed(0, 0.5F);
        use(world, player, 32);
        assertEquals(0, player.func_70660_b(Potion.field_76436_u).func_76458_c());
        assertTrue(player.func_70660_b(Potion.field_76436_u).func_76459_b() > 500);
    }

    /** A player wearing the first n technical pieces (boots first). */
    private static EntityPlayer technical(World world, int n)
    {
        // The armour array runs from boots at index 0 to helmet at index 3, so n = 3 leaves the
        // helmet slot empty.
        EntityPlayer player = Host.player(world, null);
        Item[] set = {SoDCore.technicalBoots, SoDCore.technicalLeg, SoDCore.technicalChest, SoDCore.technicalHelmet};
        for (int i = 0; i < n; ++i)
        {
            player.field_71071_by.field_70460_b[i] = new ItemStack(set[i]);
        }
        return player;
    }

    @Test
    public void technicalSetCancelsPoisonAndFireHurt()
    {
        World world = Host.world();
        EntityPlayer poisoned = technical(world, 4);
        poisoned.func_70690_d(new PotionEffect(Potion.field_76436_u.field_76415_H, 600));
        // With all four pieces, 1 point of magic damage while poisoned is fully cancelled and the
        // poison removed. The helmet in slot 3 takes one point of wear for it.
        poisoned.func_70097_a(DamageSource.field_76376_m, 1.0F);
        assertEquals(20.0F, poisoned.func_110143_aJ(), 0.0F);
        assertFalse(poisoned.func_70644_a(Potion.field_76436_u));
        assertEquals(1, poisoned.field_71071_by.field_70460_b[3].func_77960_j());
        EntityPlayer burning = technical(world, 4);
        burning.func_70015_d(5);
        // The fire case: a burning player wearing the full set loses no health and is put out.
        burning.func_70097_a(DamageSource.field_76370_b, 1.0F);
        assertEquals(20.0F, burning.func_110143_aJ(), 0.0F);
        assertFalse(burning.func_70027_ad());
    }

    @Test
    public void technicalSetNeedsAllPiecesAndPoisonOrFire()
    {
        World world = Host.world();
        EntityPlayer three = technical(world, 3);
        three.func_70690_d(new PotionEffect(Potion.field_76436_u.field_76415_H, 600));
        three.func_70097_a(DamageSource.field_76376_m, 1.0F);
        // Three pieces are not enough, so the point of damage lands and health drops to 19.
        assertEquals(19.0F, three.func_110143_aJ(), 0.0F);
        // Poisoned, but a cactus hurts all the same; and magic without poison or fire too.
        EntityPlayer cactus = technical(world, 4);
        cactus.func_70690_d(new PotionEffect(Potion.field_76436_u.field_76415_H, 600));
        cactus.func_70097_a(DamageSource.field_76367_g, 1.0F);
        assertEquals(19.0F, cactus.func_110143_aJ(), 0.0F);
        EntityPlayer healthy = technical(world, 4);
        healthy.func_70097_a(DamageSource.field_76376_m, 1.0F);
        assertEquals(19.0F, healthy.func_110143_aJ(), 0.0F);
    }

    /** Charges QuienSera fully on the ground and releases it. */
    private static EntityPlayer quienSera(World world, int pieces)
    {
        // The set is put on first and slot 0 is filled afterwards. The 20 ticks of use on the
        // ground come before func_71034_by ends the charge.
        EntityPlayer player = technical(world, pieces);
        player.field_71071_by.field_70462_a[0] = new ItemStack(SoDCore.quienSera);
        player.field_70122_E = true;
        use(world, player, 20);
        player.func_71034_by();
        return player;
    }

    @Test
    public void quienSeraSkipsSelfIgnitionWithSet()
    {
        World world = Host.world();
        // Both players get the same potion effect from the release, but only the one in the full
        // set is not left burning.
        EntityPlayer bare = quienSera(world, 3);
        assertTrue(bare.func_70027_ad());
        assertTrue(bare.func_70644_a(Potion.field_76421_d));
        EntityPlayer suited = quienSera(Host.world(), 4);
        assertTrue(suited.func_70644_a(Potion.field_76421_d));
        assertFalse(suited.func_70027_ad());
    }

    @Test
    public void armourTextures()
    {
        ItemStack[] masks = {new ItemStack(SoDCore.maskedLeather), new ItemStack(SoDCore.maskedIron), new ItemStack(SoDCore.maskedGold), new ItemStack(SoDCore.maskedDiamond)};
        String[] maskTex = {ItemMaskedHelmet.cloth, ItemMaskedHelmet.iron, ItemMaskedHelmet.gold, ItemMaskedHelmet.diamond};
        for (int i = 0; i < 4; ++i)
        {
            // Each helmet's texture is chosen by its item, with null entity and type and slot 0.
            assertEquals(maskTex[i], masks[i].func_77973_b().getArmorTexture(masks[i], null, 0, null));
        }
        Item[] packs = {SoDCore.backpackRust, SoDCore.backpackMetal, SoDCore.backpackGold};
        String[] packTex = {ItemJunkBackpack.rust, ItemJunkBackpack.metal, ItemJunkBackpack.gold};
        for (int i = 0; i < 3; ++i)
        {
            // The backpacks are asked with slot 1.
            assertEquals(packTex[i], packs[i].getArmorTexture(new ItemStack(packs[i]), null, 1, null));
        }
        Item[] suit = {SoDCore.technicalHelmet, SoDCore.technicalChest, SoDCore.technicalLeg, SoDCore.technicalBoots};
        for (int slot = 0; slot < 4; ++slot)
        {
            // The array index doubles as the slot passed, so the leggings at index 2 are the only
            // piece expected to give layer2.
            String want = slot == 2 ? ItemTechnicalLetherArmor.layer2 : ItemTechnicalLetherArmor.layer1;
            assertEquals(want, suit[slot].getArmorTexture(new ItemStack(suit[slot]), null, slot, null));
        }
    }

    @Test
    public void walkerIgnoresMaskedPlayers()
    {
        World world = Host.world();
        EntityPlayer player = Host.player(world, null);
        EntityWalker w = walker(world, 3.5D);
        // With a bare head at 1 block's distance, the walker's func_70782_k picks the player.
        assertSame(player, w.func_70782_k());
        ItemStack[] hidden = {new ItemStack(SoDCore.maskedIron), new ItemStack(SoDCore.technicalHelmet), new ItemStack(Blocks.field_150423_aK)};
        for (ItemStack helm : hidden)
        {
            player.field_71071_by.field_70460_b[3] = helm;
            // Each of the three helmets hides the player from the walker.
            assertNull(w.func_70782_k());
        }
        // A helmet outside that set makes the player visible again, so not every head item hides
        // the wearer.
        player.field_71071_by.field_70460_b[3] = new ItemStack(Items.field_151028_Y);
        assertSame(player, w.func_70782_k());
    }
}
