/*
 * Drives the mod's weapons and projectile-firing mobs inside worlds made by Host, ticks them, and
 * checks health, inventory counts, spawned entities and recorded sounds and events. Host.start
 * runs once for the class. After that, each test builds its own world: most through Host.world(),
 * and the disc test through an anonymous World that records explosions. fixed() replaces an
 * entity's Random so that hit and break rolls are fixed. wall() lays a target block across the
 * flight path. all() filters the world's entity list by type, and use() fires the held item.
 */
package _jx.SoD;

import static org.junit.Assert.*;

import _jx.SoD.entity.EntityHive;
import _jx.SoD.entity.EntityWalker;
import _jx.SoD.entity.projectile.EntityChemBlast;
import _jx.SoD.entity.projectile.EntityGasCube;
import _jx.SoD.entity.projectile.EntityHeatRay;
import _jx.SoD.entity.projectile.EntityJunkBullet;
import _jx.SoD.entity.projectile.EntityQuakeHost;
import _jx.SoD.entity.projectile.EntitySavageDisc;
import _jx.SoD.entity.projectile.EntitySpike;
import _jx.SoD.item.ItemQuienSera34;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingFallEvent;

import org.junit.BeforeClass;
import org.junit.Test;

/** The weapons and mobs whose projectiles build on EntityThrowable2 / EntityArrow2, and the rules of those bases. */
public class ProjectileTest
{
    /**
     * Runs once before every test in the class, so all tests share the host started here.
     */
    @BeforeClass
    public static void start() throws Exception
    {
        Host.start("server");
    }

    /** A Random whose nextInt always gives v. */
    private static Random fixed(final int v)
    {
        // Only nextInt(int) is overridden, and it returns v whatever the bound n is. All other
        // Random methods still draw from the normal sequence.
        return new Random() { public int nextInt(int n) { return v; } };
    }

    private static void wall(World w, int x, int z)
    {
        // The loops cover y 63 to 66 and x-2 to x+2 at the single depth z, so 20 cells get the
        // same block. The tests place this wall at z = 10 or z = 20, across the line of fire.
        for (int y = 63; y <= 66; ++y) for (int i = -2; i <= 2; ++i) w.func_147449_b(x + i, y, z, Blocks.field_150348_b);
    }

    private static <T> List<T> all(World w, Class<T> c)
    {
        List<T> l = new ArrayList<T>();
        // Keeps entries that are instances of c, subclasses included, cast to T and kept in the
        // order they sit in the world's list.
        for (Object o : w.field_72996_f) if (c.isInstance(o)) l.add(c.cast(o));
        return l;
    }

    private static void use(World w, EntityPlayer p)
    {
        ItemStack s = p.func_71045_bC();
        // Calls the held item's method with the stack, world and player, which is the same call
        // the quien sera 34 test makes by hand.
        s.func_77973_b().func_77659_a(s, w, p);
    }

    @Test
    public void quienSera31HeatRayHitsEntityThenBlock()
    {
        World w = Host.world();
        EntityPlayer p = Host.player(w, new ItemStack(SoDCore.quienSera31));
        EntityZombie z = Host.spawn(w, new EntityZombie(w), 0.5D, 64.0D, 4.5D);
        wall(w, 0, 10);
        // Health is read first so the check is relative: the ray must remove exactly 3 points from
        // whatever the zombie starts with.
        float h0 = z.func_110143_aJ();
        use(w, p);
        Host.tick(w, 5);
        assertEquals(h0 - 3.0F, z.func_110143_aJ(), 0.01F);
        assertTrue(z.func_70027_ad());
        z.func_70106_y();
        // The checked cell (0, 65, 9) is one step short of the wall at z = 10 and inside its y
        // range 63 to 66, so the result must appear on the face the shot reaches.
        Host.tick(w, 12);
        assertSame(Blocks.field_150480_ab, w.func_147439_a(0, 65, 9));
    }

    @Test
    public void quienSera34SneakUseFiresSpikes()
    {
        World w = Host.world();
        EntityPlayer p = Host.player(w, new ItemStack(SoDCore.quienSera34));
        // Slot 1 holds 10 spikes. Only one spike exists after the first tick, yet the count ends
        // at 8 and the zombie 8 points lower, so a further spike must follow within the next five
        // ticks.
        p.field_71071_by.field_70462_a[1] = new ItemStack(SoDCore.ironSpike, 10);
        p.func_70095_a(true);
        p.field_70122_E = true;
        EntityZombie z = Host.spawn(w, new EntityZombie(w), 0.5D, 64.0D, 2.5D);
        float h0 = z.func_110143_aJ();
        use(w, p);
        Host.tick(w, 1);
        assertEquals(1, all(w, EntitySpike.class).size());
        Host.tick(w, 5);
        assertEquals(8, p.field_71071_by.field_70462_a[1].field_77994_a);
        assertEquals(h0 - 8.0F, z.func_110143_aJ(), 0.01F);
    }

    @Test
    public void quienSera34LaunchStompAndLandingWave()
    {
        World w = Host.world();
        ItemStack q = new ItemStack(SoDCore.quienSera34);
        EntityPlayer p = Host.player(w, q);
        p.field_70122_E = true;
        p.field_70159_w = 0.1D;
        // The item method is called directly with the grounded player, whose x motion starts at
        // 0.1. The asserts pin both resulting motions to 1e-6.
        q.func_77973_b().func_77659_a(q, w, p);
        assertEquals(2.0D, p.field_70159_w, 1.0E-6D);
        assertEquals(2.1D, p.field_70181_x, 1.0E-6D);

        // use started in the air: the stomp drives the player down and the fall does no harm
        p.func_71041_bz();
        p.field_70122_E = false;
        // With the ground flag cleared, the same call must set the stomp flag on the stack and a
        // downward motion of about -2.52 instead of repeating the launch.
        q.func_77973_b().func_77659_a(q, w, p);
        assertTrue(ItemQuienSera34.getStomp(q));
        assertEquals(-2.52D, p.field_70181_x, 1.0E-3D);
        LivingFallEvent fall = new LivingFallEvent(p, 12.0F);
        // A 12-block fall is posted straight to the Forge bus. While the stomp is active, a
        // registered handler must bring the distance to exactly 0.
        MinecraftForge.EVENT_BUS.post(fall);
        assertEquals(0.0F, fall.distance, 0.0F);

        // landing makes the wave of 6 once
        EntityZombie z = Host.spawn(w, new EntityZombie(w), 3.5D, 64.0D, 0.5D);
        p.field_70122_E = true;
        // The per-tick update with the player grounded again ends the stomp. In that one call it
        // must clear the flag, hurt the zombie 3 blocks away below 20 and give it upward motion,
        // and leave the stack reading 20 from func_77960_j.
        q.func_77973_b().func_77663_a(q, w, p, 0, true);
        assertFalse(ItemQuienSera34.getStomp(q));
        assertTrue(z.func_110143_aJ() < 20.0F);
        assertTrue(z.field_70181_x > 0.0D);
        assertEquals(20, q.func_77960_j());
    }

    @Test
    public void savageDiscSlicesAndReturnsWithExplosion()
    {
        final List<Explosion> blasts = new ArrayList<Explosion>();
        // The override passes every explosion through to the real method and keeps it, so the
        // count and the exploder can be checked afterwards.
        World w = new World() {
            public Explosion func_72876_a(Entity e, double x, double y, double z, float s, boolean f)
            {
                Explosion ex = super.func_72876_a(e, x, y, z, s, f);
                blasts.add(ex);
                return ex;
            }
        };
        EntityPlayer p = Host.player(w, new ItemStack(SoDCore.savageDisc));
        EntityZombie z = Host.spawn(w, new EntityZombie(w), 0.5D, 65.5D, 14.8D);
        float h0 = z.func_110143_aJ();
        use(w, p);
        p.func_71034_by();
        // The split between 79 and 80 ticks pins the return explosion to the 80th tick exactly.
        // Any change to the disc's lifetime or speed moves this boundary.
        Host.tick(w, 79);
        assertTrue(z.func_110143_aJ() < h0);
        assertEquals(p.func_110138_aP(), p.func_110143_aJ(), 0.01F);
        assertEquals(0, blasts.size());
        Host.tick(w, 1);
        assertEquals(1, blasts.size());
        assertSame(p, blasts.get(0).field_77283_e);
        assertTrue(all(w, EntitySavageDisc.class).isEmpty());
    }

    private static EntityJunkBullet sling(World w, EntityPlayer p, int roll) throws Exception
    {
        use(w, p);
        // Twenty ticks pass between use and the call below. The newest bullet is taken as the last
        // matching entry in the world list.
        Host.tick(w, 20);
        p.func_71034_by();
        List<EntityJunkBullet> l = all(w, EntityJunkBullet.class);
        EntityJunkBullet b = l.get(l.size() - 1);
        // Host.random swaps the bullet's own field_70146_Z Random, so every later roll returns
        // roll. Roll 1 lets the bullet stick in the wall, and roll 0 ends in the break path with
        // event 1022.
        Host.random(b, "field_70146_Z", fixed(roll));
        return b;
    }

    @Test
    public void slingShotBulletsHitStickAndBreak() throws Exception
    {
        World w = Host.world();
        EntityPlayer p = Host.player(w, new ItemStack(SoDCore.rust_slingShot));
        p.field_71071_by.field_70462_a[1] = new ItemStack(SoDCore.junkBullet, 5);
        EntityZombie z = Host.spawn(w, new EntityZombie(w), 0.5D, 64.0D, 12.0D);
        wall(w, 0, 20);
        float h0 = z.func_110143_aJ();

        EntityJunkBullet b = sling(w, p, 1);
        // Each shot takes one bullet from slot 1: 5 becomes 4 here and 2 after the third shot.
        assertEquals(4, p.field_71071_by.field_70462_a[1].field_77994_a);
        // The sling leaves field_70251_a at 1, the value that arrowPickupOnlyWhenStuckByRule shows
        // a player can pick up once the bullet is stuck.
        assertEquals(1, b.field_70251_a);
        Host.tick(w, 5);
        // Worked value: 2.91 × 2 = 5.82, which rounds up to the 6 points checked.
        assertEquals("speed 2.91 x damage 2, rounded up", h0 - 6.0F, z.func_110143_aJ(), 0.01F);
        assertTrue(b.field_70128_L);
        assertTrue(w.sounds.contains("fireworks.blast"));
        z.func_70106_y();

        // With the zombie gone and roll 1, the second bullet reaches the wall at z = 20 and stays
        // there. Its z between 19 and 20 must not change from tick 8 to tick 13, and it must still
        // be alive.
        b = sling(w, p, 1);
        Host.tick(w, 8);
        double zs = b.field_70161_v;
        Host.tick(w, 5);
        assertFalse(b.field_70128_L);
        assertEquals(zs, b.field_70161_v, 0.0D);
        assertTrue(zs < 20.0D && zs > 19.0D);

        // The third bullet, with roll 0 on the same path, must be dead within 8 ticks, leave event
        // 1022 and still cost a bullet.
        b = sling(w, p, 0);
        Host.tick(w, 8);
        assertTrue(b.field_70128_L);
        assertTrue(w.auxEvents.contains(1022));
        assertEquals(2, p.field_71071_by.field_70462_a[1].field_77994_a);
    }

    @Test
    public void chemBlastAndGasCubePoisonButSpareHiveKin() throws Exception
    {
        World w = Host.world();
        w.daytime = false;
        // Stone floor at y 63 over x -3 to 9 and z -5 to 6, which holds the three mobs and the
        // landing spot near (5.9, 64, 2.9).
        for (int x = -3; x <= 9; ++x) for (int z = -5; z <= 6; ++z) w.func_147449_b(x, 63, z, Blocks.field_150348_b);
        EntityPlayer p = Host.player(w, null);
        EntityWalker walker = Host.spawn(w, new EntityWalker(w), 3.5D, 64.0D, 0.5D);
        EntityVillager v = Host.spawn(w, new EntityVillager(w), 5.5D, 64.0D, 2.5D);
        EntityHive hive = Host.spawn(w, new EntityHive(w), 5.5D, 64.0D, 4.5D);
        // Every blast heads +x +z and lands about (5.9, 64, 2.9).
        Host.random(walker, "field_70146_Z", fixed(45));
        walker.func_70624_b(p);
        // Setting the timer to the walker's own delay makes the splash fire on the very next tick,
        // which gives the five chem blasts counted after one tick.
        walker.setPoisonSplashTimer(walker.poisonSplashDelay());
        Host.tick(w, 1);
        assertEquals(5, all(w, EntityChemBlast.class).size());
        // Within 45 more ticks every blast must be gone. The villager about two blocks from the
        // landing spot gets poison, and the hive must not end up with regeneration.
        Host.tick(w, 45);
        assertTrue(all(w, EntityChemBlast.class).isEmpty());
        assertTrue(v.func_70644_a(Potion.field_76436_u));
        assertFalse("poison would turn into regeneration", hive.func_70644_a(Potion.field_76428_l));

        // Hive's single shot: a gas cube thrown along its facing, poisoning all but hives.
        w = Host.world();
        w.daytime = false;
        p = Host.player(w, null);
        hive = Host.spawn(w, new EntityHive(w), 0.5D, 64.0D, 15.5D);
        v = Host.spawn(w, new EntityVillager(w), 3.5D, 64.0D, 15.5D);
        NBTTagCompound nbt = new NBTTagCompound();
        // attackDelay 399 is loaded through NBT so the hive fires within the three ticks below.
        // The villager 3 blocks along x is poisoned while the hive and its player target are not.
        nbt.func_74777_a("attackDelay", (short)399);
        hive.func_70037_a(nbt);
        hive.func_70624_b(p);
        Host.random(hive, "field_70146_Z", fixed(1));
        Host.tick(w, 3);
        assertEquals(1, all(w, EntityGasCube.class).size());
        assertTrue(v.func_70644_a(Potion.field_76436_u));
        assertFalse(hive.func_70644_a(Potion.field_76428_l));
        assertFalse(p.func_70644_a(Potion.field_76436_u));
    }

    @Test
    public void throwableAgeInAirAndInGroundHooks()
    {
        World w = Host.world();
        // calls[0] counts deathInAir and calls[1] counts inGround, over both rays.
        final int[] calls = new int[2];
        EntityHeatRay air = new EntityHeatRay(w, 0.5D, 100.0D, 0.5D) {
            public void deathInAir() { ++calls[0]; super.deathInAir(); }
        };
        // Moving 0.1 along z each tick, the ray passes z 5 by tick 199 with no deathInAir. Tick
        // 200 brings exactly one call and the ray dies.
        Host.spawn(w, air, 0.5D, 100.0D, 0.5D).field_70179_y = 0.1D;
        Host.tick(w, 199);
        assertEquals(0, calls[0]);
        assertTrue(air.field_70161_v > 5.0D);
        Host.tick(w, 1);
        assertEquals(1, calls[0]);
        assertTrue(air.field_70128_L);

        EntityHeatRay ground = new EntityHeatRay(w, 0.5D, 100.0D, 0.5D) {
            public void inGround() { ++calls[1]; }
            public void deathInAir() { ++calls[0]; }
        };
        NBTTagCompound nbt = new NBTTagCompound();
        nbt.func_74774_a("inGround", (byte)1);
        // Loading inGround = 1 from NBT starts this ray stuck. Over 250 ticks inGround runs each
        // tick, x stays at 0.5 despite x motion 1.0, and deathInAir is not called, so the count
        // stays at the 1 from the first ray.
        ground.func_70037_a(nbt);
        Host.spawn(w, ground, 0.5D, 100.0D, 0.5D).field_70159_w = 1.0D;
        Host.tick(w, 250);
        assertEquals(250, calls[1]);
        assertEquals(1, calls[0]);
        assertEquals(0.5D, ground.field_70165_t, 0.0D);
    }

    @Test
    public void throwableSparesThrowerAtFirstAndKeepsItThroughSave()
    {
        World w = Host.world();
        EntityPlayer p = Host.player(w, null);
        p.field_70125_A = -90.0F;
        w.func_72838_d(new EntityHeatRay(w, p));
        // The ray thrown by the player, with field_70125_A at -90, must leave its health full
        // after 3 ticks.
        Host.tick(w, 3);
        assertEquals(p.func_110138_aP(), p.func_110143_aJ(), 0.01F);
        // A ray with no thrower, placed on the player with upward speed 1.5, costs 3 health in one
        // tick. So the sparing comes from the thrower link, not from where the ray starts.
        EntityHeatRay stray = Host.spawn(w, new EntityHeatRay(w), p.field_70165_t, p.field_70163_u, p.field_70161_v);
        stray.field_70181_x = 1.5D;
        Host.tick(w, 1);
        assertEquals(p.func_110138_aP() - 3.0F, p.func_110143_aJ(), 0.01F);

        NBTTagCompound nbt = new NBTTagCompound();
        // Writing to NBT and reading back into a new instance must give back the very same player
        // object as thrower.
        new EntityQuakeHost(w, p).func_70109_d(nbt);
        EntityQuakeHost loaded = new EntityQuakeHost(w);
        loaded.func_70020_e(nbt);
        assertSame(p, loaded.func_85052_h());
    }

    @Test
    public void arrowPickupOnlyWhenStuckByRule() throws Exception
    {
        World w = Host.world();
        wall(w, 0, 20);
        EntityPlayer p = Host.player(w, null);
        // Order 0, 2, 1: rule 0 never allows pickup, rule 2 only once field_75098_d is set, and
        // rule 1 for a normal player. The final check of one junk bullet in slot 0 shows that only
        // one pickup added to the inventory.
        int[] rules = {0, 2, 1};
        for (int rule : rules)
        {
            EntityJunkBullet b = Host.spawn(w, new EntityJunkBullet(w), 0.5D, 65.5D, 17.5D);
            b.field_70179_y = 1.0D;
            b.field_70251_a = rule;
            // A touch while the bullet is still flying must not count as pickup under any rule.
            b.func_70100_b_(p);
            assertFalse("in the air", b.field_70128_L);
            Host.random(b, "field_70146_Z", fixed(1));
            // From z 17.5 at speed 1 with roll 1, four ticks carry the bullet into the wall at z =
            // 20 so it is stuck before the second touch.
            Host.tick(w, 4);
            b.func_70100_b_(p);
            assertEquals("rule " + rule, rule == 1, b.field_70128_L);
            if (rule == 2)
            {
                p.field_71075_bZ.field_75098_d = true;
                b.func_70100_b_(p);
                assertTrue(b.field_70128_L);
                p.field_71075_bZ.field_75098_d = false;
            }
        }
        assertEquals(1, p.field_71071_by.field_70462_a[0].field_77994_a);
        assertSame(SoDCore.junkBullet, p.field_71071_by.field_70462_a[0].func_77973_b());
    }
}
