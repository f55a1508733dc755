/*
 * Drives the artifact code through JUnit on a server host that Host starts once for the class: the
 * debug maker, materia used on an anvil or a blueprint, the materia recipe, rust sword hits, held
 * effects, attack modifiers, tooltip and icons, the curse, cryo and undead-hunter events, sneak
 * uses and chest loot. Before each call under test, a Rolls or a seeded Random is swapped into a
 * class's random field through Host, so every roll list is read in the order that code draws. The
 * art, all and stats helpers build stacks and read results back as whole lists.
 */
package _jx.SoD;

import static _jx.SoD.artifact.ArtifactEssence.*;
import static org.junit.Assert.*;

import _jx.SoD.artifact.ArtifactEssence;
import _jx.SoD.entity.EntityCurse;
import _jx.SoD.entity.EntityUndeadOrb;
import _jx.SoD.item.EnumJunkMaterial;
import _jx.SoD.item.IItemArtifact;
import _jx.SoD.item.ItemMateria;
import _jx.SoD.item.crafting.MateriaRecipe;
import _jx.SoD.util.ArtifactHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import net.minecraft.block.BlockAnvil;
import net.minecraft.entity.Entity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.passive.EntitySheep;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.util.DamageSource;
import net.minecraft.util.StatCollector;
import net.minecraft.util.WeightedRandomChestContent;
import net.minecraft.world.World;
import net.minecraftforge.common.ChestGenHooks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.AttackEntityEvent;

import org.junit.BeforeClass;
import org.junit.Test;

/** Artifact generation, materia, the rust artifact sword and its events, chest loot. */
public class ArtifactTest
{
    /** Hands out the given rolls in order (0 means yes for nextBoolean), then plays as a plain Random. */
    public static class Rolls extends Random
    {
        /**
         * Rolls still to hand out. nextInt and nextBoolean share them, so mixed calls take from
         * one sequence in call order.
         */
        private final int[] rolls;
        /**
         * Index of the next roll. Once it reaches rolls.length, every call falls through to
         * Random's own draws, which come from an unseeded Random and so no longer repeat between
         * runs.
         */
        private int i;

        /**
         * Only nextInt and nextBoolean are overridden. nextFloat, nextDouble and the other draws
         * never use up a roll and come straight from Random.
         */
        public Rolls(int... rolls)
        {
            this.rolls = rolls;
        }

        public int nextInt(int n)
        {
            // A roll is clamped to n - 1 so it stays in range. Rolls(9).nextInt(3) gives 2, while
            // Rolls(9).nextInt(10) gives 9. Negative rolls pass through unchanged.
            return this.i < this.rolls.length ? Math.min(this.rolls[this.i++], n - 1) : super.nextInt(n);
        }

        public boolean nextBoolean()
        {
            // Only a roll of exactly 0 reads as true. Any other value, 1 or 9 alike, reads as
            // false.
            return this.i < this.rolls.length ? this.rolls[this.i++] == 0 : super.nextBoolean();
        }
    }

    @BeforeClass
    public static void start() throws Exception
    {
        // Runs once before any test touches Host.world, Host.player or SoDCore's items and blocks.
        Host.start("server");
    }

    /** An artifact with the essences (null for none), the mods if given, and weapon damage 6. */
    static ItemStack art(Item item, ArtifactEssence e, ArtifactEssence t, ArtifactEssence g, int... mods)
    {
        ItemStack s = new ItemStack(item);
        // A null essence is stored as id 0, the empty slot.
        ArtifactHelper.setTypeMultiple(s, id(e), id(t), id(g));
        // Mods are written only when exactly three are given. Any other count, including none,
        // leaves the stack's mods as the helper left them.
        if (mods.length == 3)
        {
            ArtifactHelper.setModifiers(s, (byte)mods[0], (byte)mods[1], (byte)mods[2]);
        }
        // Set last, so every test stack starts at weapon damage 6. The damage and healing numbers
        // asserted below are built on that 6.
        ArtifactHelper.setWeaponDamage(s, 6F);
        return s;
    }

    static byte id(ArtifactEssence e)
    {
        // The essence id is narrowed to a byte, and 0 stands for no essence, matching what
        // setTypeMultiple is given.
        return (byte)(e == null ? 0 : e.getEssenceID());
    }

    /** The live entities of a class. */
    static <T> List<T> all(World w, Class<T> c)
    {
        List<T> out = new ArrayList<T>();
        // Walks the world's loaded entity list in its own order, so tests that compare whole lists
        // also check spawn order.
        for (Object o : w.field_72996_f)
        {
            // Entities set dead stay in the list until the world removes them, so they are
            // filtered out here. Because of this, a collected orb or a blasted item counts as gone
            // at once.
            if (c.isInstance(o) && !((Entity)o).field_70128_L)
            {
                out.add(c.cast(o));
            }
        }
        return out;
    }

    /** Element, trait, gimmick, their mods, subtype and texture type. */
    static List<Integer> stats(ItemStack s)
    {
        // The order is fixed: indexes 0 to 2 are the element, trait and gimmick ids, 3 to 5 their
        // mods, 6 the subtype and 7 the texture type. Tests use subList(0, 3) for the ids alone.
        return Arrays.asList((int)ArtifactHelper.getElementID(s), (int)ArtifactHelper.getTraitID(s), (int)ArtifactHelper.getGimmickID(s),
            (int)ArtifactHelper.getElementMod(s), (int)ArtifactHelper.getTraitMod(s), (int)ArtifactHelper.getGimmickMod(s),
            ArtifactHelper.getSubType(s), ArtifactHelper.getTextureType(s));
    }

    /** Right-clicks a debug artifact maker of that metadata with the helper's rolls; what it drops. */
    private static ItemStack make(int meta, int... rolls) throws Exception
    {
        // The rolls replace ArtifactHelper's rand, so they are drawn only by generation that goes
        // through the helper.
        Host.random(ArtifactHelper.class, "rand", new Rolls(rolls));
        World w = Host.world();
        ItemStack maker = new ItemStack(SoDCore.debugArtifactMaker, 1, meta);
        // The right-click must hand back the same maker stack and leave its size at 1, so the
        // maker is never spent.
        assertSame(maker, maker.func_77973_b().func_77659_a(maker, w, Host.player(w, maker)));
        assertEquals(1, maker.field_77994_a);
        List<EntityItem> drops = all(w, EntityItem.class);
        // Exactly one dropped item is expected, whether an artifact or a bulk stack, so each make
        // call reads a single result.
        assertEquals(1, drops.size());
        return drops.get(0).func_92059_d();
    }

    @Test
    public void debugMakerGeneratesArtifact() throws Exception
    {
        // roll, a material check, item, damage 4+2/2, three essences: blaze, heavy, blessing; mods 3,2,1; subtype trait; texture 2
        ItemStack a = make(0, 1, 0, 0, 2, 2, 0, 0, 0, 6, 0, 0, 3, 2, 1, 2, 1);
        // Meta 0 is the rust maker, and with these rolls it makes the rust sword.
        assertSame(SoDCore.artifactSwordRust, a.func_77973_b());
        assertEquals("half-steps", 5F, ArtifactHelper.getWeaponDamage(a), 0F);
        // Reads as element 1 (blaze), trait 7 (heavy), gimmick 1 (blessing), mods 3, 2 and 1,
        // subtype 2 and texture 2. Heavy as trait id 7 is the same id the blueprint test expects.
        assertEquals(Arrays.asList(1, 7, 1, 3, 2, 1, 2, 2), stats(a));
        // one roll in five: two bulk items of the maker's material
        ItemStack bulk = make(1, 0);
        // Meta 1 gives metal bulk, so the maker's metadata chooses its material.
        assertSame(SoDCore.bulkMetal, bulk.func_77973_b());
        assertEquals(2, bulk.field_77994_a);
        // a material without artifacts (ceramic) always gives the bulk
        assertSame(SoDCore.bulkCeramic, make(3, 1).func_77973_b());
    }

    @Test
    public void subTypeRedrawsAndDefaultTexture() throws Exception
    {
        // only a trait (blunt): subtype draws of an empty slot, and a 0 not kept, are drawn again
        ItemStack a = make(0, 1, 0, 0, 0, 0, 1, 0, 3, 0, 1, 0, 1, 3, 2, 1);
        // This draw adds no half-steps, so the damage stays at the base 4.
        assertEquals(4F, ArtifactHelper.getWeaponDamage(a), 0F);
        // Only the trait slot is set, to blunt's id 4, and after the redraws the subtype ends at
        // 2, the trait slot.
        assertEquals(Arrays.asList(0, 4, 0, 0, 0, 0, 2, 2), stats(a));
        // no essence: subtype 0 and a default texture; metal draws between its bow and sword
        a = make(1, 1, 1, 1, 1, 2, 1, 1, 1, 3, 1);
        // Meta 1 with these rolls lands on the metal sword rather than the metal bow.
        assertSame(SoDCore.artifactSwordMetal, a.func_77973_b());
        // 4.5 is the base 4 plus one half-step of 0.5.
        assertEquals(4.5F, ArtifactHelper.getWeaponDamage(a), 0F);
        // All ids and mods are 0 and the subtype is 0, yet the texture type is still set, here to
        // 1.
        assertEquals(Arrays.asList(0, 0, 0, 0, 0, 0, 0, 1), stats(a));
    }

    private static boolean use(ItemStack m, EntityPlayer p, World w, int y)
    {
        // Calls onItemUse on block (0, y, 3) from its top face (side 1), with the hit point at the
        // face's centre. It returns whether the materia acted.
        return m.func_77973_b().func_77648_a(m, p, w, 0, y, 3, 1, 0.5F, 1F, 0.5F);
    }

    @Test
    public void materiaOnAnvilMakesArtifact() throws Exception
    {
        // Seeded so the generated sword is the same on each run. Only the facts asserted below
        // depend on it.
        Host.random(ArtifactHelper.class, "rand", new Random(5));
        World w = Host.world();
        // The anvil at y 63 is the block the materia is used on.
        w.func_147449_b(0, 63, 3, new BlockAnvil());
        ItemStack m = new ItemStack(SoDCore.materiaRust, 2);
        EntityPlayer p = Host.player(w, m);
        // Exactly the 5 levels the anvil use costs, so success leaves 0.
        p.field_71068_ca = 5;
        assertTrue(use(m, p, w, 63));
        // One of the two materia is spent.
        assertEquals(1, m.field_77994_a);
        assertEquals(0, p.field_71068_ca);
        List<EntityItem> drops = all(w, EntityItem.class);
        assertEquals(1, drops.size());
        assertSame(SoDCore.artifactSwordRust, drops.get(0).func_92059_d().func_77973_b());
        // The made sword carries its ArtifactDamage tag.
        assertTrue(drops.get(0).func_92059_d().func_77978_p().func_74764_b("ArtifactDamage"));
        // The world records one aux event for the use, and the list is compared whole, so any
        // extra event would fail the test.
        assertEquals(Arrays.asList(1021), w.auxEvents);
        // below 5 levels nothing happens
        p.field_71068_ca = 4;
        use(m, p, w, 63);
        // With 4 levels, the stack stays at 1 and the drop count is unchanged.
        assertEquals(1, m.field_77994_a);
        assertEquals(1, all(w, EntityItem.class).size());
    }

    private static World blueprintOverAnvil()
    {
        // The blueprint sits directly on the anvil at y 64, and the materia is used on the
        // blueprint.
        World w = Host.world();
        w.func_147449_b(0, 63, 3, new BlockAnvil());
        w.func_147449_b(0, 64, 3, SoDCore.rustBluePrint);
        return w;
    }

    @Test
    public void materiaOnBlueprintOverAnvil() throws Exception
    {
        Host.random(ArtifactHelper.class, "rand", new Random(5));
        World w = blueprintOverAnvil();
        ItemStack m = ItemMateria.setEssence(new ItemStack(SoDCore.materiaRust, 2), heavy);
        EntityPlayer p = Host.player(w, m);
        // 9 levels is one short of the 10 this path needs.
        p.field_71068_ca = 9;
        // refused: under 10 levels, a materia without essence, a blueprint of another material
        use(m, p, w, 64);
        p.field_71068_ca = 10;
        // A materia without setEssence is refused, even with 10 levels.
        assertFalse(use(new ItemStack(SoDCore.materiaRust), p, w, 64));
        // Swapping in the metal blueprint makes the material mismatch for the rust materia.
        w.func_147449_b(0, 64, 3, SoDCore.metalBluePrint);
        assertFalse(use(m, p, w, 64));
        // None of the three refusals spent materia or levels or made a drop.
        assertEquals(2, m.field_77994_a);
        assertEquals(10, p.field_71068_ca);
        assertTrue(all(w, EntityItem.class).isEmpty());

        w.func_147449_b(0, 64, 3, SoDCore.rustBluePrint);
        // With the matching blueprint back, the same use succeeds.
        assertTrue(use(m, p, w, 64));
        // The blueprint block is used up, leaving air.
        assertTrue(w.func_147437_c(0, 64, 3));
        assertEquals(1, m.field_77994_a);
        // All 10 levels are spent.
        assertEquals(0, p.field_71068_ca);
        ItemStack a = all(w, EntityItem.class).get(0).func_92059_d();
        assertSame(SoDCore.artifactSwordRust, a.func_77973_b());
        // Trait 7 is heavy, the materia's essence, carried over into the sword.
        assertEquals(7, ArtifactHelper.getTraitID(a));
    }

    @Test
    public void materiaEssenceFillsOnlyItsOwnSlot() throws Exception
    {
        // item, damage, one essence asked but no slot rolled: only the materia's element is set
        Host.random(ArtifactHelper.class, "rand", new Rolls(0, 0, 0, 1, 1, 1));
        World w = blueprintOverAnvil();
        // Blaze is an element essence, so it belongs in the element slot as id 1.
        ItemStack m = ItemMateria.setEssence(new ItemStack(SoDCore.materiaRust), blaze);
        EntityPlayer p = Host.player(w, m);
        p.field_71068_ca = 10;
        // The return value is not checked; the drop is read below instead.
        use(m, p, w, 64);
        ItemStack a = all(w, EntityItem.class).get(0).func_92059_d();
        // Trait and gimmick stay 0, so the materia's essence did not spill into the other slots.
        assertEquals(Arrays.asList(1, 0, 0), stats(a).subList(0, 3));
    }

    @Test
    public void materiaRecipeExtractsEssence() throws Exception
    {
        // a roll for the empty trait falls through to the gimmick
        Host.random(MateriaRecipe.class, "rnd", new Rolls(1));
        // The sword holds toxic as element and blessing as gimmick, with the trait empty. The
        // materia is the second input of the craft.
        ItemStack out = Host.craft(Host.world(), art(SoDCore.artifactSwordRust, toxic, null, blessing), new ItemStack(SoDCore.materiaRust));
        assertSame(SoDCore.materiaRust, out.func_77973_b());
        // The name has the form artifact, material, slot, essence, joined by dots, as both recipe
        // tests show.
        assertEquals("artifact.rust.gimmick.blessing", ItemMateria.getEssenceName(out));
    }

    @Test
    public void materiaRecipeRules() throws Exception
    {
        World w = Host.world();
        // past the gimmick an empty slot rolls again
        Host.random(MateriaRecipe.class, "rnd", new Rolls(2, 0));
        // Roll 2 lands on the empty gimmick slot, so the redraw of 0 picks the element, toxic.
        ItemStack out = Host.craft(w, art(SoDCore.artifactSwordRust, toxic, null, null), new ItemStack(SoDCore.materiaRust));
        assertEquals("artifact.rust.elemental.toxic", ItemMateria.getEssenceName(out));
        // nothing without an essence, for another material, or without the materia
        assertNull(Host.craft(w, art(SoDCore.artifactSwordRust, null, null, null), new ItemStack(SoDCore.materiaRust)));
        // A metal sword with a rust materia makes nothing.
        assertNull(Host.craft(w, art(SoDCore.artifactSwordMetal, heat, null, null), new ItemStack(SoDCore.materiaRust)));
        // The sword alone, without the materia, makes nothing.
        assertNull(Host.craft(w, art(SoDCore.artifactSwordRust, toxic, null, null)));
    }

    @Test
    public void rustSwordHit()
    {
        World w = Host.world();
        // Blaze with element mod 2 is what sets the target burning. Heavy is only present as the
        // trait.
        ItemStack s = art(SoDCore.artifactSwordRust, blaze, heavy, null, 2, 0, 0);
        EntityPlayer p = Host.player(w, s);
        EntitySheep sheep = Host.spawn(w, new EntitySheep(w), 0.5, 64, 2);
        // hitEntity returns true when a player is the attacker.
        assertTrue(s.func_77973_b().func_77644_a(s, sheep, p));
        assertTrue(sheep.func_70027_ad());
        // That hit wears the sword to damage 6.
        assertEquals(6, s.func_77960_j());
        // a hit by anything but a player does nothing
        EntitySheep other = Host.spawn(w, new EntitySheep(w), 0.5, 64, -2);
        // Same stack and mods, so only the attacker's type differs. It returns false and adds no
        // fire and no wear.
        assertFalse(s.func_77973_b().func_77644_a(s, other, new EntityZombie(w)));
        assertFalse(other.func_70027_ad());
        assertEquals(6, s.func_77960_j());
    }

    private static EntitySheep hit(ItemStack s, float sheepHealth, Random r) throws Exception
    {
        World w = Host.world();
        EntityPlayer p = Host.player(w, s);
        // The wielder starts at 10 health, so gains and losses show against the maximum of 20.
        p.func_70606_j(10F);
        EntitySheep sheep = Host.spawn(w, new EntitySheep(w), 0.5, 64, 2);
        // The sheep's health is set per case, so fatal's threshold can be tested on both sides.
        sheep.func_70606_j(sheepHealth);
        // The rolls go to the rust sword item's own rand, which every rust stack draws from.
        Host.random(SoDCore.artifactSwordRust, "rand", r);
        s.func_77973_b().func_77644_a(s, sheep, p);
        return sheep;
    }

    private static EntityPlayer wielder(Entity e)
    {
        // The hit helper adds one player per world, so the first listed is the wielder.
        return (EntityPlayer)e.field_70170_p.field_73010_i.get(0);
    }

    @Test
    public void rustSwordHitRules() throws Exception
    {
        // Toxic with mod 1 and roll 0 poisons for 120 ticks.
        EntitySheep sheep = hit(art(SoDCore.artifactSwordRust, toxic, null, null, 1, 0, 0), 20F, new Rolls(0));
        assertEquals(120, sheep.func_70660_b(Potion.field_76436_u).func_76459_b());
        // Roll 3 gives no poison at all.
        assertFalse(hit(art(SoDCore.artifactSwordRust, toxic, null, null, 1, 0, 0), 20F, new Rolls(3)).func_70644_a(Potion.field_76436_u));
        // drain gives the wielder a third of the weapon damage
        assertEquals(12F, wielder(hit(art(SoDCore.artifactSwordRust, null, drain, null), 20F, new Rolls(0))).func_110143_aJ(), 0F);
        // fatal strikes 4x only when twice the damage reaches the target's health
        assertEquals(20F, hit(art(SoDCore.artifactSwordRust, null, fatal, null), 20F, new Rolls(0)).func_110143_aJ(), 0F);
        // Worked case: weapon damage 6 doubled is 12, which reaches the sheep's 12 health, so the
        // 4x strike of 24 kills it. At 20 health, 12 falls short and the sheep stays untouched.
        // Drain above works the same way: 10 + 6 / 3 = 12.
        assertTrue(hit(art(SoDCore.artifactSwordRust, null, fatal, null), 12F, new Rolls(0)).func_110143_aJ() <= 0F);
        // hiltless always hurts the wielder 1 + mod
        sheep = hit(art(SoDCore.artifactSwordRust, null, hiltless, null, 0, 1, 0), 20F, new Rolls(5));
        // Hiltless with trait mod 1 costs 1 + 1 = 2, so the wielder goes from 10 to 8, and roll 5
        // shows that no roll gates it.
        assertEquals(8F, wielder(sheep).func_110143_aJ(), 0F);
    }

    static double attack(ItemStack s)
    {
        // Reads the first modifier the stack gives the attack-damage attribute, looked up by its
        // name. There must be at least one.
        return ((AttributeModifier)s.func_77973_b().getAttributeModifiers(s).get(SharedMonsterAttributes.field_111264_e.func_111108_a()).iterator().next()).func_111164_d();
    }

    @Test
    public void heldEffectsAndDamageModifier()
    {
        World w = Host.world();
        // The heavy sword is held in slot 0 and the light one sits in slot 1.
        EntityPlayer p = Host.player(w, art(SoDCore.artifactSwordRust, null, heavy, null));
        p.field_71071_by.field_70462_a[1] = art(SoDCore.artifactSwordRust, null, light, null);
        // One player tick applies the held sword's effects.
        p.func_70071_h_();
        // Heavy gives one effect at amplifier 1, plus slowness.
        assertEquals(1, p.func_70660_b(Potion.field_76419_f).func_76458_c());
        assertTrue(p.func_70644_a(Potion.field_76421_d));
        assertFalse("only the held sword acts", p.func_70644_a(Potion.field_76422_e));
        // Selecting slot 1 makes the light sword the held one.
        p.field_71071_by.field_70461_c = 1;
        // Effects are cleared first, so the heavy sword's effect cannot linger from the earlier
        // tick.
        p.func_70674_bp();
        p.func_70071_h_();
        assertTrue(p.func_70644_a(Potion.field_76422_e));
        // After the switch, the heavy sword's effect is not applied again.
        assertFalse(p.func_70644_a(Potion.field_76419_f));

        Item r = SoDCore.artifactSwordRust;
        // Element and drain swords keep the base 6.
        assertEquals(6D, attack(art(r, blaze, drain, null)), 0D);
        // Heavy doubles 6 to 12. Light halves it to 3, blunt takes 1 off to 5, and hiltless adds 1
        // to 7.
        assertEquals(12D, attack(art(r, null, heavy, null)), 0D);
        assertEquals(3D, attack(art(r, null, light, null)), 0D);
        assertEquals(5D, attack(art(r, null, blunt, null)), 0D);
        assertEquals(7D, attack(art(r, null, hiltless, null)), 0D);
        ItemStack zero = art(r, null, blunt, null);
        ArtifactHelper.setWeaponDamage(zero, 0F);
        // Blunt on weapon damage 0 gives 0, not -1.
        assertEquals(0D, attack(zero), 0D);
    }

    private static String icon(Item item, ArtifactEssence e, ArtifactEssence t, ArtifactEssence g, int sub, int texture)
    {
        // No mods are given, so only the subtype and texture choose the name.
        ItemStack s = art(item, e, t, g);
        ArtifactHelper.setSubType(s, sub);
        ArtifactHelper.setTextureType(s, texture);
        return item.func_77650_f(s).func_94215_i();
    }

    @Test
    public void tooltipAndIcon()
    {
        Item r = SoDCore.artifactSwordRust;
        // With mods 2, 0, 0, the element line carries level 2, and the trait line ends in a space
        // with no level.
        ItemStack s = art(r, blaze, undeadHunter, null, 2, 0, 0);
        // A charge of 7 becomes the third line.
        ArtifactHelper.setSpecialUse(s, 7);
        List<String> lines = new ArrayList<String>();
        r.func_77624_a(s, null, lines, false);
        assertEquals(Arrays.asList("Blaze " + StatCollector.func_74838_a("enchantment.level.2"), "Undead Hunter ", "Charge: 7"), lines);

        // A register whose icons report the name they were registered under, so icon() returns the
        // chosen path.
        r.func_94581_a(n -> () -> n);
        String dir = "sheepmod:artifact/rust/sword/";
        // The subtype picks the folder (1 elemental, 2 trait, 3 gimmick), and the texture type is
        // appended to the essence name.
        assertEquals(dir + "elemental/slow2", icon(r, slow, null, null, 1, 2));
        assertEquals(dir + "trait/heavy3", icon(r, blaze, heavy, null, 2, 3));
        assertEquals(dir + "gimmick/blessing1", icon(r, null, null, blessing, 3, 1));
        // Subtype 0 falls back to default plus the texture.
        assertEquals(dir + "default2", icon(r, null, null, null, 0, 2));
        // Texture 0 also gives default1, even with subtype 1 and an element set.
        assertEquals(dir + "default1", icon(r, blaze, null, null, 1, 0));
    }

    @Test
    public void curseMakesTargetTakeMore() throws Exception
    {
        World w = Host.world();
        // Only the curse element is set.
        EntityPlayer p = Host.player(w, art(SoDCore.artifactSwordRust, ArtifactEssence.curse, null, null));
        EntityZombie z = Host.spawn(w, new EntityZombie(w), 0.5, 64, 3);
        // The second zombie stands 6 blocks further along x.
        EntityZombie other = Host.spawn(w, new EntityZombie(w), 6.5, 64, 3);
        // Roll 0 for the first attack makes a curse. Roll 9 for the second makes none.
        Host.random(SheepEventHandler.class, "rand", new Rolls(0));
        MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(p, z));
        Host.random(SheepEventHandler.class, "rand", new Rolls(9));
        MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(p, other));
        List<EntityCurse> curses = all(w, EntityCurse.class);
        assertEquals(1, curses.size());
        // The single curse entity targets the first zombie.
        assertSame(z, curses.get(0).getTargetEntity());
        assertTrue(w.sounds.contains("sheepmod:curse"));
        // Both zombies take 4 damage: the cursed one ends at 14, so it lost 6, and the other ends
        // at 16.
        z.func_70097_a(DamageSource.func_76365_a(p), 4F);
        other.func_70097_a(DamageSource.func_76365_a(p), 4F);
        assertEquals(14F, z.func_110143_aJ(), 0F);
        assertEquals(16F, other.func_110143_aJ(), 0F);
    }

    @Test
    public void cryoAndUndeadHunter() throws Exception
    {
        World w = Host.world();
        // Cryo element and undead-hunter trait, all mods 0.
        ItemStack s = art(SoDCore.artifactSwordRust, cryo, undeadHunter, null);
        EntityPlayer p = Host.player(w, s);
        EntityZombie z = Host.spawn(w, new EntityZombie(w), 0.5, 64, 3);
        EntitySheep sheep = Host.spawn(w, new EntitySheep(w), 0.5, 64, -3);
        MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(p, z));
        MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(p, sheep));
        // The two attack events together add 40 particles.
        assertEquals(40, w.particles.size());
        // only the undead leaves an orb; it charges the sword, a second waits for the pickup delay
        List<EntityUndeadOrb> orbs = all(w, EntityUndeadOrb.class);
        assertEquals(1, orbs.size());
        // Touching the player collects the first orb.
        orbs.get(0).func_70100_b_(p);
        // A fresh orb, made with 1 as its last argument, is not collected at once.
        EntityUndeadOrb next = Host.spawn(w, new EntityUndeadOrb(w, 0.5, 64, 0.5, 1), 0.5, 64, 0.5);
        next.func_70100_b_(p);
        // Only the first orb charged the sword, by 1.
        assertEquals(1, ArtifactHelper.getSpecialUse(s));
        assertEquals(Arrays.asList(next), all(w, EntityUndeadOrb.class));
        // twice the damage on undead; any other target costs 3 durability
        z.func_70097_a(DamageSource.func_76365_a(p), 4F);
        sheep.func_70097_a(DamageSource.func_76365_a(p), 4F);
        // The zombie loses 8 from 4 damage, the sheep only 4.
        assertEquals(12F, z.func_110143_aJ(), 0F);
        assertEquals(16F, sheep.func_110143_aJ(), 0F);
        // Wear 3 in total, all from the sheep hit, so the zombie hit and the attack events added
        // none.
        assertEquals(3, s.func_77960_j());
    }

    /** A sneaking use of a charged undead-hunter sword, a zombie dy below the player's y. */
    private static EntityZombie pushFromSneakUse(double dy)
    {
        World w = Host.world();
        ItemStack s = art(SoDCore.artifactSwordRust, null, undeadHunter, null);
        // A charge of 10, which the sneak use must spend entirely.
        ArtifactHelper.setSpecialUse(s, 10);
        EntityPlayer p = Host.player(w, s);
        p.func_70095_a(true);
        EntityZombie z = Host.spawn(w, new EntityZombie(w), 3.5, p.field_70163_u - dy, 2.5);
        // Right-click while sneaking; the effect lands once the player ticks.
        s.func_77973_b().func_77659_a(s, w, p);
        p.func_70071_h_();
        assertEquals(0, ArtifactHelper.getSpecialUse(s));
        // The push also sets the zombie burning.
        assertTrue(z.func_70027_ad());
        return z;
    }

    @Test
    public void undeadHunterSneakUseAndBlessing()
    {
        EntityZombie z = pushFromSneakUse(1D);
        // One block below the player: a push of 1 along x and z and -1 on y.
        assertEquals(Arrays.asList(1D, -1D, 1D), Arrays.asList(z.field_70159_w, z.field_70181_x, z.field_70179_y));

        World w = Host.world();
        ItemStack b = art(SoDCore.artifactSwordRust, null, null, blessing, 0, 0, 2);
        EntityPlayer p = Host.player(w, b);
        p.func_70606_j(10F);
        b.func_77973_b().func_77659_a(b, w, p);
        p.func_70071_h_();
        // Blessing with gimmick mod 2 heals 10 to 13 and brings food to 18, for one point of wear.
        assertEquals(13F, p.func_110143_aJ(), 0F);
        assertEquals(18, p.func_71024_bL().func_75116_a());
        assertEquals(1, b.func_77960_j());
        // The blessing use adds 15 particles.
        assertEquals(15, w.particles.size());
    }

    @Test
    public void pushOnLevelGroundStaysFinite()
    {
        // a server player's y is its feet: on level ground it equals the zombie's
        EntityZombie z = pushFromSneakUse(0D);
        // Exactly 0, so a zero height difference yields neither NaN nor an infinite y push.
        assertEquals(0D, z.field_70181_x, 0D);
    }

    @Test
    public void chestSwordsBecomeArtifacts() throws Exception
    {
        // Seeded so the chest swords' rolled stats repeat between runs.
        Host.random(ArtifactHelper.class, "rand", new Random(3));
        String[] chests = {"dungeonChest", "strongholdLibrary"};
        EnumJunkMaterial[] mats = {EnumJunkMaterial.RUST, EnumJunkMaterial.METAL};
        for (int i = 0; i < 2; ++i)
        {
            ChestGenHooks chest = ChestGenHooks.getInfo(chests[i]);
            // Only the first entry of each chest's table is checked.
            WeightedRandomChestContent c = chest.getItems(new Random())[0];
            // Each of those entries has weight 10.
            assertEquals(10, c.field_76292_a);
            assertEquals(mats[i], ((IItemArtifact)c.field_76297_b.func_77973_b()).getJunkMaterial());
            assertTrue(ArtifactHelper.getWeaponDamage(c.field_76297_b) >= 4F);
            // Each getItems call gives a new stack, not the one read before.
            assertNotSame(c.field_76297_b, chest.getItems(new Random())[0].field_76297_b);
        }
    }
}
