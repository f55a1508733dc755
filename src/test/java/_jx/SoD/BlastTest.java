/*
 * Drives the mod's blasts, and the mines, guns and charged items that set them off, inside worlds
 * from Host, then reads the results back from entity health, motion, potion effects, blocks and
 * the world's recorded sounds. Host.start must run once before any test; each test then takes a
 * fresh Host.world() and lays stone at y 63 so entities stand at y 64 at known distances from the
 * blast center. The helpers zombie, count and charge keep spawning, entity counting and a
 * held-then-released item use the same across tests. SoDCore.safeGrenadeGun is a static shared by
 * all tests, so the test that turns it off puts it back in a finally block.
 */
package _jx.SoD;

import static org.junit.Assert.*;

import _jx.SoD.artifact.ArtifactEssence;
import _jx.SoD.entity.EntityTrapMine;
import _jx.SoD.entity.EntityWalker;
import _jx.SoD.entity.projectile.EntityExplosionBullet;
import _jx.SoD.entity.projectile.EntityMineSpike;
import _jx.SoD.entity.projectile.EntityQuakeHost;
import _jx.SoD.item.ItemVertheiyer;
import _jx.SoD.world.ArtifactBlast;
import _jx.SoD.world.QuakeWave;

import java.util.Collections;

import net.minecraft.entity.passive.EntitySheep;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

import org.junit.BeforeClass;
import org.junit.Test;

/** The mod's blasts (ArtifactBlast, QuakeWave) and what sets them off. */
public class BlastTest
{
    @BeforeClass
    public static void start() throws Exception
    {
        // Loading the mod as the server once for the class is what makes SoDCore's items and
        // Host.world() usable in every test below.
        Host.start("server");
    }

    private static EntityZombie zombie(World world, double x, double z)
    {
        // Every zombie stands at y 64 with full health 20, so its distance in x or z from a blast
        // center at 0.5 decides how hard it is hit.
        return Host.spawn(world, new EntityZombie(world), x, 64.0D, z);
    }

    private static int count(World world, Class cls)
    {
        // Tallies every object in the world's entity list field_72996_f that is an instance of
        // cls; the tests use it to see whether a bullet, quake host or mine spike exists (1) or
        // has gone (0).
        int n = 0;
        for (Object o : world.field_72996_f)
        {
            n += cls.isInstance(o) ? 1 : 0;
        }
        return n;
    }

    /** Holds the use for the given ticks, then releases. */
    private static void charge(World world, EntityPlayer player, ItemStack stack, int ticks)
    {
        // The item's use is started, the world is advanced so the held use counts up, and only the
        // release decides what the item does; in the tests below 20 ticks fire quienSera and the
        // gun while 19 fire neither.
        stack.func_77973_b().func_77659_a(stack, world, player);
        Host.tick(world, ticks);
        player.func_71034_by();
    }

    @Test
    public void artifactBlastRules()
    {
        World world = Host.world();
        EntityPlayer player = Host.player(world, null);
        // The near zombie is 1.0 from the center and the far one 3.0, both within power 4, so the
        // near one must lose more health and be pushed harder along field_70159_w.
        EntityZombie near = zombie(world, 1.5D, 0.5D);
        EntityZombie far = zombie(world, 3.5D, 0.5D);
        // The sheep's class is omitted below, so at 1.0 from the center it must keep health 20,
        // zero field_70179_y motion and no effects.
        EntitySheep sheep = Host.spawn(world, new EntitySheep(world), 0.5D, 64.0D, 1.5D);
        // The stone under the center tells the safe blast (stone kept) from the unsafe one (stone
        // removed).
        world.func_147449_b(0, 63, 0, Blocks.field_150348_b);

        // The player is the exploder; the first assertion shows the blast leaves it at full
        // health.
        ArtifactBlast blast = new ArtifactBlast(world, player, 0.5D, 64.0D, 0.5D, 4.0F);
        blast.safeExplosion = true;
        // With field_77286_a set the test expects fire at 0,64,0 even though safeExplosion keeps
        // every block.
        blast.field_77286_a = true;
        blast.addOmitEntity(EntitySheep.class);
        // Both effects have amplifier 5; the far zombie keeps amplifier 5 and the full 200-tick
        // duration, so distance from the center does not weaken the effects.
        blast.addPotionEffect(new PotionEffect(Potion.field_76421_d.field_76415_H, 60, 5));
        blast.addPotionEffect(new PotionEffect(Potion.field_76437_t.field_76415_H, 200, 5));
        // The two phases run in this order, the second with true; the assertions hold only after
        // both.
        blast.func_77278_a();
        blast.func_77279_a(true);

        assertEquals("the exploder is spared", 20.0F, player.func_110143_aJ(), 0.0F);
        assertTrue(near.func_110143_aJ() < far.func_110143_aJ() && far.func_110143_aJ() < 20.0F);
        assertTrue(near.field_70159_w > far.field_70159_w && far.field_70159_w > 0.0D);
        assertEquals(5, far.func_70660_b(Potion.field_76421_d).func_76458_c());
        assertEquals(200, far.func_70660_b(Potion.field_76437_t).func_76459_b());
        assertEquals(20.0F, sheep.func_110143_aJ(), 0.0F);
        assertEquals(0.0D, sheep.field_70179_y, 0.0D);
        assertTrue(sheep.func_70651_bq().isEmpty());
        assertSame("safe: no block broken", Blocks.field_150348_b, world.func_147439_a(0, 63, 0));
        assertSame("fire even in a safe blast", Blocks.field_150480_ab, world.func_147439_a(0, 64, 0));
        assertTrue(world.sounds.contains("random.explode"));

        // Without an exploder or any flag set, the power 2 blast removes both the stone and the
        // fire the first blast left above it.
        ArtifactBlast unsafe = new ArtifactBlast(world, null, 0.5D, 64.0D, 0.5D, 2.0F);
        unsafe.func_77278_a();
        unsafe.func_77279_a(true);
        assertTrue(world.func_147437_c(0, 63, 0));
        assertTrue(world.func_147437_c(0, 64, 0));
    }

    @Test
    public void quakeWaveRules()
    {
        World world = Host.world();
        EntityZombie zombie = zombie(world, 2.5D, 0.5D);
        world.func_147449_b(0, 63, 0, Blocks.field_150348_b);
        // The zombie is 2.0 away; isOnlyEffects keeps its health at 20 while it is still thrown,
        // usePotionEffect off leaves it without effects, playSound off leaves world.sounds empty,
        // and the stone stays.
        QuakeWave wave = new QuakeWave(world, null, 0.5D, 64.0D, 0.5D, 4.0F);
        wave.isOnlyEffects = true;
        wave.usePotionEffect = false;
        wave.playSound = false;
        wave.func_77278_a();
        wave.func_77279_a(true);

        assertTrue("thrown up and away", zombie.field_70181_x > 0.0D && zombie.field_70159_w > 0.0D);
        assertEquals(20.0F, zombie.func_110143_aJ(), 0.0F);
        assertTrue(zombie.func_70651_bq().isEmpty());
        assertTrue(world.sounds.isEmpty());
        assertSame(Blocks.field_150348_b, world.func_147439_a(0, 63, 0));
    }

    @Test
    public void trapMineBlastsOnLivingNearby()
    {
        World world = Host.world();
        EntityPlayer owner = new EntityPlayer(world, "owner");
        EntityTrapMine mine = Host.spawn(world, new EntityTrapMine(world), 0.5D, 64.0D, 0.5D);
        // Armed with the paralyzer essence and an owner, the mine sets off a blast that gives both
        // checked potion effects amplifier 5.
        mine.setParam(ArtifactEssence.paralyzer.getEssenceID(), 0, 0, owner);
        // A second mine 2.0 away must outlive the first mine's blast.
        EntityTrapMine other = Host.spawn(world, new EntityTrapMine(world), -1.5D, 64.0D, 0.5D);
        Host.tick(world, 1);
        assertFalse("nothing living near yet", mine.field_70128_L);

        EntityZombie zombie = zombie(world, 2.5D, 0.5D);
        // The zombie, 2.0 from the mine, is enough to set the mine off within one tick.
        Host.tick(world, 1);
        assertTrue(mine.field_70128_L);
        assertFalse("other mines are spared", other.field_70128_L);
        assertTrue(zombie.func_110143_aJ() < 20.0F);
        assertEquals(5, zombie.func_70660_b(Potion.field_76421_d).func_76458_c());
        assertEquals(5, zombie.func_70660_b(Potion.field_76437_t).func_76458_c());

        // Any damage sets a mine off; willy peter lights fires.
        world.func_147449_b(20, 63, 0, Blocks.field_150348_b);
        // This mine sits 20 blocks off so the first mine's blast cannot reach it.
        EntityTrapMine fire = Host.spawn(world, new EntityTrapMine(world), 20.5D, 64.0D, 0.5D);
        fire.setParam(ArtifactEssence.willyPeter.getEssenceID(), 0, 0, owner);
        // Even a hit of 0.0 is accepted (true) and sets the mine off at once; the willyPeter
        // essence then leaves fire on the stone at 20,64,0.
        assertTrue(fire.func_70097_a(DamageSource.field_76367_g, 0.0F));
        assertTrue(fire.field_70128_L);
        assertSame(Blocks.field_150480_ab, world.func_147439_a(20, 64, 0));
    }

    @Test
    public void quienSeraFullChargeMakesWave8()
    {
        World world = Host.world();
        world.func_147449_b(0, 63, 0, Blocks.field_150348_b);
        ItemStack stack = new ItemStack(SoDCore.quienSera);
        EntityPlayer player = Host.player(world, stack);
        // Standing on the ground (field_70122_E) is required for the wave; the next test shows
        // nothing happens in the air.
        player.field_70122_E = true;
        EntityZombie zombie = zombie(world, 7.5D, 0.5D);
        charge(world, player, stack, 20);

        // A full 20-tick charge gives the holder amplifier 1 of the effect, turns func_70027_ad
        // true and adds 20 item damage while the holder's health stays 20; the zombie 7.0 away is
        // hurt and lifted, the stone breaks, and two explosions are recorded.
        assertEquals(1, player.func_70660_b(Potion.field_76421_d).func_76458_c());
        assertTrue(player.func_70027_ad());
        assertEquals(20.0F, player.func_110143_aJ(), 0.0F);
        assertEquals(20, stack.func_77960_j());
        assertTrue("wave 8 reaches 7 away", zombie.func_110143_aJ() < 20.0F && zombie.field_70181_x > 0.0D);
        assertTrue(zombie.func_70644_a(Potion.field_76421_d));
        assertTrue("the wave breaks blocks", world.func_147437_c(0, 63, 0));
        assertEquals("the item's and the wave's", 2, Collections.frequency(world.sounds, "random.explode"));
    }

    @Test
    public void quienSeraNeedsFullChargeAndSparesTechnicalArmour()
    {
        World world = Host.world();
        ItemStack stack = new ItemStack(SoDCore.quienSera);
        EntityPlayer player = Host.player(world, stack);
        player.field_70122_E = true;
        // One tick short of full: no effect and no item damage.
        charge(world, player, stack, 19);
        assertFalse(player.func_70644_a(Potion.field_76421_d));
        assertEquals(0, stack.func_77960_j());

        // With all four technical pieces in the armour slots the effect is still applied, but
        // func_70027_ad stays false.
        player.field_71071_by.field_70460_b[0] = new ItemStack(SoDCore.technicalBoots);
        player.field_71071_by.field_70460_b[1] = new ItemStack(SoDCore.technicalLeg);
        player.field_71071_by.field_70460_b[2] = new ItemStack(SoDCore.technicalChest);
        player.field_71071_by.field_70460_b[3] = new ItemStack(SoDCore.technicalHelmet);
        charge(world, player, stack, 20);
        assertTrue(player.func_70644_a(Potion.field_76421_d));
        assertFalse(player.func_70027_ad());

        player.field_70122_E = false;
        // The effect from the previous charge is removed first, or the in-air check would pass on
        // it.
        player.func_82170_o(Potion.field_76421_d.field_76415_H);
        charge(world, player, stack, 20);
        assertFalse("only on the ground", player.func_70644_a(Potion.field_76421_d));
    }

    @Test
    public void dissolutionGunBulletMakesWaveAndBlast()
    {
        World world = Host.world();
        ItemStack gun = new ItemStack(SoDCore.dissolutionGun);
        EntityPlayer player = Host.player(world, gun);
        // Two rounds in slot 1 let the test see exactly one consumed per shot (2 to 1).
        player.field_71071_by.field_70462_a[1] = new ItemStack(SoDCore.explosionAmmo, 2);
        EntityWalker walker = Host.spawn(world, new EntityWalker(world), 0.5D, 64.0D, 5.5D);
        // The zombie stands 1.0 from the walker, which lies 5.0 along z in the shot's path; the
        // stone at 0,65,6 sits beside where the bullet lands.
        EntityZombie zombie = zombie(world, 1.5D, 5.5D);
        world.func_147449_b(0, 65, 6, Blocks.field_150348_b);
        charge(world, player, gun, 20);
        assertEquals(1, player.field_71071_by.field_70462_a[1].field_77994_a);
        assertEquals(1, count(world, EntityExplosionBullet.class));

        // Within four ticks the bullet reaches the walker and is gone; it shears the walker, hurts
        // the zombie and spares the shooter with a wave and a blast, while the default safe
        // setting keeps the stone.
        Host.tick(world, 4);
        assertEquals(0, count(world, EntityExplosionBullet.class));
        assertTrue(walker.getSheared());
        assertTrue(zombie.func_110143_aJ() < 20.0F);
        assertEquals(20.0F, player.func_110143_aJ(), 0.0F);
        assertEquals("wave and blast", 2, Collections.frequency(world.sounds, "random.explode"));
        assertSame("SafeBlastFlag on", Blocks.field_150348_b, world.func_147439_a(0, 65, 6));
    }

    @Test
    public void dissolutionGunChargeAmmoAndSafetyRules()
    {
        World world = Host.world();
        ItemStack gun = new ItemStack(SoDCore.dissolutionGun);
        EntityPlayer player = Host.player(world, gun);
        gun.func_77973_b().func_77659_a(gun, world, player);
        // With no ammo the use never starts.
        assertFalse("no ammo: no use", player.func_71039_bw());

        // The creative flag lets the gun fire without ammo; 19 ticks still fire nothing.
        player.field_71075_bZ.field_75098_d = true;
        charge(world, player, gun, 19);
        assertEquals(0, count(world, EntityExplosionBullet.class));

        world.func_147449_b(0, 65, 6, Blocks.field_150348_b);
        // Turning the shared static off lets this test see the blast break blocks; finally
        // restores it so other tests keep the safe default.
        SoDCore.safeGrenadeGun = false;
        try
        {
            charge(world, player, gun, 20);
            assertEquals("creative needs no ammo", 1, count(world, EntityExplosionBullet.class));
            Host.tick(world, 4);
        }
        finally
        {
            SoDCore.safeGrenadeGun = true;
        }
        assertTrue("SafeBlastFlag off: blocks break", world.func_147437_c(0, 65, 6));
    }

    @Test
    public void quienSera27FiresQuakeHost()
    {
        World world = Host.world();
        for (int i = 0; i < 40; ++i)
        {
            // Forty blocks fill x 0–1, z 0–19 (i = 39 gives 1,19), a strip for the quake host to
            // cross.
            world.func_147449_b(i % 2, 63, i / 2, Blocks.field_150348_b);
        }
        ItemStack stack = new ItemStack(SoDCore.quienSera27);
        EntityPlayer player = Host.player(world, stack);
        player.field_70122_E = true;
        player.func_70012_b(0.5D, 64.0D, -0.9D, 0.0F, 0.0F);
        player.field_71071_by.field_70462_a[1] = new ItemStack(SoDCore.explosionAmmo);
        EntityZombie zombie = zombie(world, 0.5D, 12.5D);
        // 26 ticks fire nothing; a separate 27-tick charge fires one EntityQuakeHost and uses up
        // the single round, leaving slot 1 null.
        charge(world, player, stack, 26);
        assertEquals(0, count(world, EntityQuakeHost.class));
        charge(world, player, stack, 27);
        assertEquals(1, count(world, EntityQuakeHost.class));
        assertNull(player.field_71071_by.field_70462_a[1]);

        // The thrower steps out of the first wave's reach: the stand-in has no gravity to land a
        // thrower it lifts, and the waves' heights come from the thrower.
        player.func_70012_b(20.5D, 64.0D, -0.9D, 0.0F, 0.0F);
        // Ten ticks carry the host the 13.4 blocks from the thrower at z -0.9 to the zombie at z
        // 12.5, and aux event 2006 must be among those the world recorded.
        Host.tick(world, 10);
        assertTrue("quaked as it passed", zombie.func_110143_aJ() < 20.0F && zombie.field_70181_x > 0.0D);
        assertTrue(zombie.func_70644_a(Potion.field_76421_d));
        assertTrue(world.auxEvents.contains(2006));
    }

    @Test
    public void vertheiyerReloadsAndFiresMineSpikes()
    {
        World world = Host.world();
        ItemStack gun = new ItemStack(SoDCore.vertheheiyer);
        EntityPlayer player = Host.player(world, gun);
        player.field_71071_by.field_70462_a[1] = new ItemStack(SoDCore.panExplosiveMagazine);
        // The clip starts empty, so a one-tick use fires no spike.
        charge(world, player, gun, 1);
        assertEquals("empty clip fires nothing", 0, count(world, EntityMineSpike.class));

        // With func_70095_a(true) a 20-tick charge reloads instead: the clip becomes 10, the
        // magazine stack is used up and "Clip : 10" is sent to chat.
        player.func_70095_a(true);
        charge(world, player, gun, 20);
        assertEquals(10, ItemVertheiyer.getClipSize(gun));
        assertNull(player.field_71071_by.field_70462_a[1]);
        assertTrue(player.chat.contains("Clip : 10"));

        player.func_70095_a(false);
        EntityZombie zombie = zombie(world, 0.5D, 5.5D);
        // Set back to false, a one-tick use fires one spike and lowers the clip to 9.
        charge(world, player, gun, 1);
        assertEquals(9, ItemVertheiyer.getClipSize(gun));
        assertEquals(1, count(world, EntityMineSpike.class));
        // After 5 ticks the spike has hit the zombie 5.0 away for 2 damage (20 to 18); within 60
        // more it blows up, taking more health and recording two explosions.
        Host.tick(world, 5);
        assertEquals("stuck in the zombie", 18.0F, zombie.func_110143_aJ(), 0.0F);
        Host.tick(world, 60);
        assertEquals(0, count(world, EntityMineSpike.class));
        assertTrue("the blast", zombie.func_110143_aJ() < 18.0F);
        assertEquals("wave and blast", 2, Collections.frequency(world.sounds, "random.explode"));
    }
}
