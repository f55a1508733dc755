/*
 * Tests the metal and gold artifact swords and the metal artifact bow on the server host, through
 * right-clicks, held draws, hits, kills and arrow flights. The player helper fills the hotbar
 * after the held stack. release right-clicks, ticks the player and lets go, and hit swaps rolls
 * into the item's rand before hitEntity. art, id, all and Rolls come from ArtifactTest through a
 * static import, so every stack starts at weapon damage 6. Each test asserts the health, potion,
 * wear, ammo and spawned-entity changes a gimmick makes, and the conditions that block it.
 */
package _jx.SoD;

import static _jx.SoD.ArtifactTest.*;
import static _jx.SoD.artifact.ArtifactEssence.*;
import static org.junit.Assert.*;

import _jx.SoD.artifact.ArtifactEssence;
import _jx.SoD.entity.EntityTrapMine;
import _jx.SoD.entity.projectile.EntityArtifactArrow;
import _jx.SoD.util.ArtifactHelper;

import java.util.Arrays;
import java.util.Random;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.passive.EntitySheep;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

import org.junit.BeforeClass;
import org.junit.Test;

/** The metal and gold artifact swords and the artifact bow. */
public class ArtifactWeaponTest
{
    @BeforeClass
    public static void start() throws Exception
    {
        // Starts the same server host as ArtifactTest, so this class can also run alone.
        Host.start("server");
    }

    /** A player holding the stack, with the other stacks in the next hotbar slots. */
    private static EntityPlayer player(World w, ItemStack held, ItemStack... more)
    {
        EntityPlayer p = Host.player(w, held);
        // Copies the extra stacks into slots 1 onward. A null among them clears its slot, which
        // stunAndCaneGun relies on.
        System.arraycopy(more, 0, p.field_71071_by.field_70462_a, 1, more.length);
        return p;
    }

    private static ItemStack use(EntityPlayer p)
    {
        // Right-clicks whatever is held now, so swapping a stack into slot 0 takes effect at once.
        ItemStack s = p.func_71045_bC();
        return s.func_77973_b().func_77659_a(s, p.field_70170_p, p);
    }

    /** Right-click, hold for the ticks, release. */
    private static void release(EntityPlayer p, int ticks)
    {
        // Draw time counts only the player ticks between the right-click and stopUsingItem, so
        // release(p, 20) is a 20-tick draw.
        use(p);
        for (int i = 0; i < ticks; ++i)
        {
            p.func_70071_h_();
        }
        p.func_71034_by();
    }

    private static EntityZombie zombie(World w, double x)
    {
        // Zombies stand at y 64 and z 0.5; only x varies.
        return Host.spawn(w, new EntityZombie(w), x, 64, 0.5);
    }

    private static ItemStack items(Item item, int n)
    {
        return new ItemStack(item, n);
    }

    @Test
    public void metalSwordIaiRelease()
    {
        World w = Host.world();
        ItemStack s = art(SoDCore.artifactSwordMetal, null, null, iai);
        EntityPlayer p = Host.player(w, s);
        EntityZombie z = zombie(w, 2.5);
        // A gold ingot item lies between the player and the zombie, in the slash's path.
        Host.spawn(w, new EntityItem(w, 0, 0, 0, items(Items.field_151043_k, 1)), 1.5, 64, 0.5);
        release(p, 20);
        p.func_70095_a(true);
        // 19 ticks is one short of the full draw.
        release(p, 19);
        assertEquals("needs sneaking and a full draw", 20F, z.func_110143_aJ(), 0F);
        release(p, 20);
        // A 12-point slash: 20 down to 8.
        assertEquals(8F, z.func_110143_aJ(), 0F);
        assertEquals("10 per entity struck, items skipped", 10, s.func_77960_j());
        assertTrue(w.sounds.contains("sheepmod:slash"));
    }

    @Test
    public void stunAndCaneGun()
    {
        World w = Host.world();
        ItemStack s = art(SoDCore.artifactSwordMetal, null, null, stun, 1, 0, 0);
        EntityZombie z = zombie(w, 3.0);
        release(Host.player(w, s), 20);
        // Slowness at amplifier 5 for 80 ticks.
        assertEquals(5, z.func_70660_b(Potion.field_76421_d).func_76458_c());
        assertEquals(80, z.func_70660_b(Potion.field_76421_d).func_76459_b());
        // A stun release costs 10 wear.
        assertEquals(10, s.func_77960_j());

        w = Host.world();
        ItemStack c = art(SoDCore.artifactSwordMetal, null, null, caneGun);
        // An arrow goes in slot 1, and slot 2 is set to null so no gunpowder is found.
        EntityPlayer p = player(w, c, items(Items.field_151032_g, 1), null);
        // Three ticks without gunpowder fire nothing.
        release(p, 3);
        p.field_71071_by.field_70462_a[2] = items(Items.field_151016_H, 1);
        // Two ticks are too short, even with gunpowder.
        release(p, 2);
        assertTrue("needs gunpowder and a draw of 3 ticks", all(w, EntityArrow.class).isEmpty());
        // With both items and a 3-tick draw, a critical arrow is fired.
        release(p, 3);
        assertTrue(all(w, EntityArrow.class).get(0).func_70241_g());
        // Both the arrow and the gunpowder are spent.
        assertEquals(Arrays.asList(null, null), Arrays.asList(p.field_71071_by.field_70462_a).subList(1, 3));
        // Firing costs 2 wear.
        assertEquals(2, c.func_77960_j());
        // creative fires without ammo
        p.field_71075_bZ.field_75098_d = true;
        release(p, 3);
        // A second arrow appears although the ammo slots are empty.
        assertEquals(2, all(w, EntityArrow.class).size());
    }

    @Test
    public void exploderBlastsRecentlyHurt()
    {
        World w = Host.world();
        ItemStack s = art(SoDCore.artifactSwordMetal, null, null, exploder);
        // Gunpowder in slot 1 feeds the blast.
        EntityPlayer p = player(w, s, items(Items.field_151016_H, 1));
        p.func_70095_a(true);
        EntityZombie hurt = zombie(w, 3.5), calm = zombie(w, -2.5);
        // A hurt resistance of 10 marks this zombie as recently hurt.
        hurt.field_70172_ad = 10;
        release(p, 3);
        // Only that zombie loses 8. The other zombie and the player keep 20.
        assertEquals(12F, hurt.func_110143_aJ(), 0F);
        assertEquals(20F, calm.func_110143_aJ(), 0F);
        assertEquals(20F, p.func_110143_aJ(), 0F);
        // One gunpowder is spent, and the blast costs 10 wear.
        assertNull(p.field_71071_by.field_70462_a[1]);
        assertEquals(10, s.func_77960_j());
        assertTrue(w.sounds.contains("random.explode"));
    }

    /** A player hits a sheep with the stack, the item's rolls given. */
    private static EntitySheep hit(ItemStack s, Random r) throws Exception
    {
        World w = Host.world();
        EntityPlayer p = Host.player(w, s);
        // The sheep stands 3 blocks along z.
        EntitySheep sheep = Host.spawn(w, new EntitySheep(w), 0.5, 64, 3);
        // The rolls go to the hitting item's own rand, whether metal or gold.
        Host.random(s.func_77973_b(), "rand", r);
        s.func_77973_b().func_77644_a(s, sheep, p);
        return sheep;
    }

    private static EntityPlayer wielder(EntitySheep sheep)
    {
        // Each hit world holds a single player, so the first listed is the wielder.
        return (EntityPlayer)sheep.field_70170_p.field_73010_i.get(0);
    }

    @Test
    public void metalSwordHitEffects() throws Exception
    {
        Item m = SoDCore.artifactSwordMetal;
        // Heat with roll 5 sets the sheep burning.
        assertTrue(hit(art(m, heat, null, null), new Rolls(5)).func_70027_ad());
        EntitySheep sheep = hit(art(m, bluntWeapon, null, null), new Rolls(0));
        assertTrue("knocked away from the player", sheep.field_70179_y > 0D);
        // Blunt weapon with roll 0 slows the sheep for 40 ticks.
        assertEquals(40, sheep.func_70660_b(Potion.field_76421_d).func_76459_b());
        sheep = hit(art(m, bluntWeapon, null, null, 2, 0, 0), new Rolls(0));
        assertEquals("straight away, whatever the mod", 0D, sheep.field_70159_w, 0D);
        sheep = hit(art(m, serration, null, null, 3, 0, 0), new Rolls(0));
        // Serration with mod 3 poisons for 100 ticks.
        assertEquals(100, sheep.func_70660_b(Potion.field_76436_u).func_76459_b());
        assertEquals("serration hurts the target", sheep.func_110138_aP() - 1F, sheep.func_110143_aJ(), 0F);
        // The wielder keeps 20 health.
        assertEquals(20F, wielder(sheep).func_110143_aJ(), 0F);
    }

    @Test
    public void goldSwordSneakGimmicks()
    {
        World w = Host.world();
        // Gold power with all mods 0.
        ItemStack g = art(SoDCore.artifactSwordGold, null, null, goldPower);
        ItemStack gold = items(Items.field_151043_k, 4);
        EntityPlayer p = player(w, g, gold);
        p.func_70095_a(true);
        use(p);
        assertEquals("needs the 6 it takes", 4, gold.field_77994_a);
        // Raised to exactly the six it needs.
        gold.field_77994_a = 6;
        use(p);
        // All six are taken, which empties the slot.
        assertNull(p.field_71071_by.field_70462_a[1]);
        // Two effects are granted, one at amplifier 2 and one at amplifier 1.
        assertEquals(2, p.func_70660_b(Potion.field_76420_g).func_76458_c());
        assertEquals(1, p.func_70660_b(Potion.field_76424_c).func_76458_c());
        // The use costs 2 wear.
        assertEquals(2, g.func_77960_j());

        // eye dropper toggles night vision for one gold each, only sneaking
        p.field_71071_by.field_70462_a[0] = art(SoDCore.artifactSwordGold, null, null, eyeDropper);
        // The eye dropper replaces the held sword, with 3 gold in slot 1.
        p.field_71071_by.field_70462_a[1] = gold = items(Items.field_151043_k, 3);
        use(p);
        // The first sneaking use grants night vision for 1200 ticks.
        assertEquals(1200, p.func_70660_b(Potion.field_76439_r).func_76459_b());
        use(p);
        // The second sneaking use takes it away.
        assertFalse(p.func_70644_a(Potion.field_76439_r));
        assertTrue("only night vision goes", p.func_70644_a(Potion.field_76420_g));
        p.func_70095_a(false);
        // Without sneaking no gold is used, so the two sneaking uses took 3 down to 1.
        use(p);
        assertEquals(1, gold.field_77994_a);
    }

    @Test
    public void wonkyBankBlastsDroppedGold() throws Exception
    {
        World w = Host.world();
        ItemStack b = art(SoDCore.artifactSwordGold, null, null, wonkyBank);
        EntityPlayer p = Host.player(w, b);
        p.func_70095_a(true);
        // Gold at x 5.5 is within reach.
        EntityItem near = Host.spawn(w, new EntityItem(w, 0, 0, 0, items(Items.field_151043_k, 1)), 5.5, 64, 0.5);
        // Gold at x 15.5 is out of reach.
        EntityItem far = Host.spawn(w, new EntityItem(w, 0, 0, 0, items(Items.field_151043_k, 1)), 15.5, 64, 0.5);
        // An arrow item near the player is not gold, so it stays.
        EntityItem arrow = Host.spawn(w, new EntityItem(w, 0, 0, 0, items(Items.field_151032_g, 1)), 5.5, 64, 4.5);
        // The zombie by the blasted gold loses 4.
        EntityZombie z = zombie(w, 6.5);
        Host.random(SoDCore.artifactSwordGold, "rand", new Rolls(0));
        use(p);
        // The near gold is gone; the far gold and the arrow remain, in spawn order.
        assertEquals(Arrays.asList(far, arrow), all(w, EntityItem.class));
        assertEquals(16F, z.func_110143_aJ(), 0F);
        // The blast costs 5 wear.
        assertEquals(5, b.func_77960_j());
    }

    @Test
    public void goldSwordHitEffects() throws Exception
    {
        Item g = SoDCore.artifactSwordGold;
        // agitator: an extra hit on an unhurt target only
        ItemStack s = art(g, agitator, null, null);
        // The first hit uses roll 9 on an unhurt sheep.
        EntitySheep sheep = hit(s, new Rolls(9));
        // A second hit on the now hurt sheep adds nothing, so after both hits the sheep is at 14,
        // 6 below full.
        s.func_77973_b().func_77644_a(s, sheep, wielder(sheep));
        assertEquals(14F, sheep.func_110143_aJ(), 0F);
        // solid slows both and adds 1 + mod
        sheep = hit(art(g, null, solid, null, 0, 1, 0), new Rolls(9));
        // Solid with trait mod 1 adds 1 + 1 = 2, so 20 becomes 18.
        assertEquals(18F, sheep.func_110143_aJ(), 0F);
        assertTrue(sheep.func_70644_a(Potion.field_76421_d) && wielder(sheep).func_70644_a(Potion.field_76421_d));
        // gnarled adds 2 + mod only while the wielder is poisoned, weak or slow
        s = art(g, null, gnarled, null);
        sheep = hit(s, new Rolls(9));
        // With no effect on the wielder there is no extra damage.
        assertEquals(20F, sheep.func_110143_aJ(), 0F);
        // Weakness on the wielder for 100 ticks.
        wielder(sheep).func_70690_d(new PotionEffect(Potion.field_76437_t.field_76415_H, 100));
        s.func_77973_b().func_77644_a(s, sheep, wielder(sheep));
        // 2 + 0 = 2 extra damage, so 20 becomes 18.
        assertEquals(18F, sheep.func_110143_aJ(), 0F);
    }

    private static void kill(EntityPlayer p, EntityLivingBase e)
    {
        // Spawned at 1 health, so 5 player damage always kills it.
        Host.spawn(p.field_70170_p, e, 0.5, 64, 3).func_70606_j(1F);
        e.func_70097_a(DamageSource.func_76365_a(p), 5F);
    }

    @Test
    public void killEffects() throws Exception
    {
        World w = Host.world();
        EntityPlayer p = Host.player(w, art(SoDCore.artifactSwordGold, null, slowStarter, null));
        // Three kills grant these in turn, one per kill.
        Potion[] chain = {Potion.field_76424_c, Potion.field_76420_g, Potion.field_76428_l};
        for (int i = 0; i < 3; ++i)
        {
            assertFalse(p.func_70644_a(chain[i]));
            kill(p, new EntitySheep(w));
            assertTrue(p.func_70644_a(chain[i]));
        }

        // john drops gold at the wielder; heart catcher regenerates and, 1 in 10, absorbs
        w = Host.world();
        // john as element, heart catcher as trait.
        p = Host.player(w, art(SoDCore.artifactSwordGold, john, heartCatcher, null));
        // Three 0 rolls for the handler's kill draws.
        Host.random(SheepEventHandler.class, "rand", new Rolls(0, 0, 0));
        kill(p, new EntitySheep(w));
        // A gold ingot drops.
        assertSame(Items.field_151043_k, all(w, EntityItem.class).get(0).func_92059_d().func_77973_b());
        // Regeneration lasts 60 ticks.
        assertEquals(60, p.func_70660_b(Potion.field_76428_l).func_76459_b());
        assertTrue(p.func_70644_a(Potion.field_76444_x));
        // no regeneration from undead kills
        p.func_70674_bp();
        Host.random(SheepEventHandler.class, "rand", new Rolls(9, 9, 9, 9));
        kill(p, new EntityZombie(w));
        // The roll of 9 means no absorption, and the undead kill means no regeneration, so no
        // effect is left.
        assertTrue(p.func_70651_bq().isEmpty());
    }

    private static ItemStack bow(ArtifactEssence e, ArtifactEssence t, ArtifactEssence g)
    {
        // Every bow in these tests is the metal artifact bow.
        return art(SoDCore.artifactBowMetal, e, t, g);
    }

    @Test
    public void bowReleaseFiresArtifactArrow()
    {
        World w = Host.world();
        ItemStack b = bow(paralyzer, hookShot, null);
        // Two arrows in slot 1.
        EntityPlayer p = player(w, b, items(Items.field_151032_g, 2));
        release(p, 20);
        EntityArtifactArrow a = all(w, EntityArtifactArrow.class).get(0);
        // The arrow keeps the bow's ids: element 3, trait 1, gimmick 0.
        assertEquals(Arrays.asList(3, 1, 0), Arrays.asList(a.element, a.trait, a.gimmick));
        // A 20-tick draw is critical.
        assertTrue(a.getIsCritical());
        assertSame(p, a.shootingEntity);
        // One of the two arrows is spent.
        assertEquals(1, p.field_71071_by.field_70462_a[1].field_77994_a);
        // One point of wear per shot.
        assertEquals(1, b.func_77960_j());
    }

    @Test
    public void bowAmmoRules()
    {
        World w = Host.world();
        EntityPlayer p = Host.player(w, bow(null, null, null));
        use(p);
        assertFalse("no arrows, no draw", p.func_71039_bw());
        // Creative mode allows the draw and the shot without arrows.
        p.field_71075_bZ.field_75098_d = true;
        release(p, 20);
        assertEquals(1, all(w, EntityArtifactArrow.class).size());

        // the bullet bow shoots junk bullets, not arrows
        w = Host.world();
        ItemStack arrows = items(Items.field_151032_g, 1);
        // A bullet bow with one arrow in slot 1.
        p = player(w, bow(null, null, bulletBow), arrows);
        use(p);
        // Arrows alone start no draw.
        assertFalse(p.func_71039_bw());
        // Two junk bullets go into slot 2.
        ItemStack bullets = p.field_71071_by.field_70462_a[2] = items(SoDCore.junkBullet, 2);
        release(p, 20);
        assertEquals(1, all(w, EntityArtifactArrow.class).size());
        // One bullet is spent, while the arrow stack stays at 1.
        assertEquals(1, bullets.field_77994_a);
        assertEquals(1, arrows.field_77994_a);
    }

    @Test
    public void bowGimmicks()
    {
        // modern mechanism: three shots, each with its arrow and wear
        World w = Host.world();
        ItemStack b = bow(null, null, modernMechanism);
        release(player(w, b, items(Items.field_151032_g, 3)), 20);
        assertEquals(3, all(w, EntityArtifactArrow.class).size());
        // One point of wear per arrow.
        assertEquals(3, b.func_77960_j());

        // gastraphetes: 20 sneak clicks wind it to 100; then any draw is a full shot of double damage
        w = Host.world();
        b = bow(null, null, gastraphetes);
        // Gastraphetes with one arrow.
        EntityPlayer p = player(w, b, items(Items.field_151032_g, 1));
        use(p);
        // Uncharged, a plain right-click starts no draw.
        assertFalse(p.func_71039_bw());
        p.func_70095_a(true);
        // 21 sneaking clicks; the 21st leaves the charge at 100.
        for (int i = 0; i < 21; ++i)
        {
            use(p);
        }
        assertEquals(100, ArtifactHelper.getSpecialUse(b));
        p.func_70095_a(false);
        // One tick of draw is enough once the bow is wound.
        release(p, 1);
        EntityArtifactArrow a = all(w, EntityArtifactArrow.class).get(0);
        assertTrue(a.getIsCritical());
        assertEquals(4D, a.getDamage(), 0D);
        // The shot uses up the whole charge.
        assertEquals(0, ArtifactHelper.getSpecialUse(b));
        // Wear ends at 2.
        assertEquals(2, b.func_77960_j());

        // steam engine: charges 1 a tick while held; from 50, a draw of power 0.5 is a full shot
        w = Host.world();
        b = bow(null, null, steamEngine);
        p = player(w, b, items(Items.field_151032_g, 2));
        // 50 world ticks with the bow held charge it to 50.
        Host.tick(w, 50);
        assertEquals(50, ArtifactHelper.getSpecialUse(b));
        // 11 ticks of draw fall short of 0.5 power, so nothing fires.
        release(p, 11);
        assertTrue(all(w, EntityArtifactArrow.class).isEmpty());
        // 12 ticks reach it.
        release(p, 12);
        assertTrue(all(w, EntityArtifactArrow.class).get(0).getIsCritical());
        // The shot spends the charge.
        assertEquals(0, ArtifactHelper.getSpecialUse(b));
        assertEquals(2, b.func_77960_j());
        assertTrue(w.sounds.contains("random.fizz"));
    }

    /** Shoots a full-power arrow with the ids from the player (facing +z) and flies it up to 5 ticks. */
    private static void shoot(EntityPlayer p, ArtifactEssence e, ArtifactEssence t, ArtifactEssence g)
    {
        // Speed 2F, the full-power shot.
        EntityArtifactArrow a = new EntityArtifactArrow(p.field_70170_p, p, id(e), id(t), id(g), 2F);
        p.field_70170_p.func_72838_d(a);
        // Stops early once the arrow is set dead.
        for (int i = 0; i < 5 && !a.field_70128_L; ++i)
        {
            a.func_70071_h_();
        }
    }

    /** The zombie 6 blocks ahead that an arrow with the ids hit. */
    private static EntityZombie target(ArtifactEssence e, ArtifactEssence t)
    {
        World w = Host.world();
        EntityZombie z = Host.spawn(w, new EntityZombie(w), 0.5, 64, 6.5);
        // A player holding nothing shoots.
        shoot(Host.player(w, null), e, t, null);
        return z;
    }

    @Test
    public void arrowEffectsOnEntities()
    {
        EntityZombie z = target(paralyzer, hookShot);
        assertEquals("no damage", 20F, z.func_110143_aJ(), 0F);
        // Slowness at amplifier 5 and weakness at amplifier 5.
        assertEquals(5, z.func_70660_b(Potion.field_76421_d).func_76458_c());
        assertEquals(5, z.func_70660_b(Potion.field_76437_t).func_76458_c());
        assertTrue("pulled to the shooter", z.field_70179_y < -0.5D);

        z = target(willyPeter, null);
        // willyPeter sets the zombie burning and records aux event 2002.
        assertTrue(z.func_70027_ad());
        assertEquals(Arrays.asList(2002), z.field_70170_p.auxEvents);

        z = target(frostBurn, null);
        // frostBurn gives slowness for 60 ticks.
        assertEquals(60, z.func_70660_b(Potion.field_76421_d).func_76459_b());
        // Ice fills the zombie's column at x 0, z 6, at y 64 and 65.
        assertSame(Blocks.field_150432_aD, z.field_70170_p.func_147439_a(0, 64, 6));
        assertSame(Blocks.field_150432_aD, z.field_70170_p.func_147439_a(0, 65, 6));
    }

    /** A player whose y is the wall block's, as a server player's feet on level ground. */
    private static EntityPlayer facingWall()
    {
        World w = Host.world();
        // Stone at x 0, y 65, z 6.
        w.func_147449_b(0, 65, 6, Blocks.field_150348_b);
        EntityPlayer p = Host.player(w, null);
        // Placed at y 65, the stone's own y, 5.5 blocks short of its near face at z 6.
        p.func_70107_b(0.5, 65, 0.5);
        // Pitch -3 gives a slightly raised aim.
        p.field_70125_A = -3F;
        return p;
    }

    @Test
    public void arrowEffectsOnBlocks()
    {
        EntityPlayer p = facingWall();
        World w = p.field_70170_p;
        shoot(p, willyPeter, trapper, bulletBow);
        // Fire lands on the block just before the wall, at z 5.
        assertSame(Blocks.field_150480_ab, w.func_147439_a(0, 65, 5));
        // trapper leaves one trap mine.
        assertEquals(1, all(w, EntityTrapMine.class).size());
        // bulletBow drops a junk bullet.
        assertSame(SoDCore.junkBullet, all(w, EntityItem.class).get(0).func_92059_d().func_77973_b());
    }

    @Test
    public void hookShotToWallAtFootLevel()
    {
        EntityPlayer p = facingWall();
        shoot(p, null, hookShot, null);
        // The hook shot sets the player's z motion to 5.
        assertEquals(5D, p.field_70179_y, 0D);
        // Worked: sqrt(0.25 + 30.25) is about 5.52, its root about 2.35, and times 0.08 that gives
        // about 0.188.
        assertEquals(0.08D * Math.sqrt(Math.sqrt(0.25D + 5.5D * 5.5D)), p.field_70181_x, 1E-6D);
        // an arrow whose shooter is lost (one reloaded from a save) hits a zombie, then the wall
        World w = p.field_70170_p;
        // A zombie at z 4.5 stands in the arrow's path.
        EntityZombie z = Host.spawn(w, new EntityZombie(w), 0.5, 65, 4.5);
        for (int i = 0; i < 2; ++i)
        {
            // Two identical hook-shot arrows, one after the other.
            EntityArtifactArrow a = new EntityArtifactArrow(w, p, 0, id(hookShot), 0, 2F);
            w.func_72838_d(a);
            for (int t = 0; t < 5 && !a.field_70128_L; ++t)
            {
                a.func_70071_h_();
                // Cleared after every tick, so from its second tick the arrow has no shooter.
                a.shootingEntity = null;
            }
            // Set dead after each flight, so the second arrow flies on to the wall.
            z.func_70106_y();
        }
        assertTrue("hit, not pulled", z.func_110143_aJ() < 20F && z.field_70179_y > 0D);
        // Neither shooter-less hit pulled the player again, so the z motion stays 5.
        assertEquals(5D, p.field_70179_y, 0D);
    }
}
