/*
 * Tests the mod's mobs on the test host: walker wool, splash, leap, targeting, loot and spawn
 * rules; the hive's waves, attacks, sun reaction and death; the carrier, the shambler and its
 * fakes, the sugarage, the zombie parasite, and the curse and undead orb entities. Each test
 * builds fresh worlds through Host.world. Rolls replaces an entity's field_70146_Z, through mob or
 * Host.random, so chance branches go a known way. The helpers count, dropped, kill, runTargetTasks
 * and setHiveTimers read or drive entity state directly, while Host.tick advances the world where
 * timing is under test.
 */
package _jx.SoD;

import static org.junit.Assert.*;

import _jx.SoD.artifact.ArtifactEssence;
import _jx.SoD.entity.EntityCarrier;
import _jx.SoD.entity.EntityCurse;
import _jx.SoD.entity.EntityHive;
import _jx.SoD.entity.EntityShambleFake;
import _jx.SoD.entity.EntityShambler;
import _jx.SoD.entity.EntitySugarage;
import _jx.SoD.entity.EntityUndeadOrb;
import _jx.SoD.entity.EntityWalker;
import _jx.SoD.entity.EntityZombieParasite;
import _jx.SoD.entity.projectile.EntityChemBlast;
import _jx.SoD.entity.projectile.EntityGasCube;
import _jx.SoD.item.IItemArtifact;
import _jx.SoD.item.IItemJunk;
import _jx.SoD.util.ArtifactHelper;

import cpw.mods.fml.client.FMLClientHandler;

import java.lang.reflect.Field;
import java.util.Random;

import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.ai.EntityAITasks;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.item.EntityXPOrb;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.World;

import org.junit.BeforeClass;
import org.junit.Test;

/** The mod's mobs, their projectiles' mob side, the curse and the undead orb. */
public class MobTest
{
    @BeforeClass
    public static void start() throws Exception
    {
        Host.start("server");
    }

    /** Each nextInt(n) gives the listed values in turn (cycling), capped at n - 1; booleans are nextInt(2) == 1; floats 0. */
    static class Rolls extends Random
    {
        /**
         * The sequence is shared by every draw of the entity, whatever the bound, so a test must
         * list values in the order the entity draws them.
         */
        private final int[] values;
        private int next;

        Rolls(int... values)
        {
            this.values = values;
        }

        public int nextInt(int n)
        {
            // The current value is capped below the bound: Rolls(99) with nextInt(50) gives 49, so
            // 99 means the highest result of any draw, and Rolls(0) always gives 0.
            return Math.min(this.values[this.next++ % this.values.length], n - 1);
        }

        public boolean nextBoolean()
        {
            return this.nextInt(2) == 1;
        }

        public float nextFloat()
        {
            // Every float draw is 0, so a chance compared against nextFloat takes its lowest
            // outcome; methods not overridden keep Random's own behaviour.
            return 0.0F;
        }
    }

    private static <T extends Entity> T mob(World world, T mob, double x, int... rolls) throws Exception
    {
        // Without rolls the entity keeps its own random.
        if (rolls.length > 0)
        {
            Host.random(mob, "field_70146_Z", new Rolls(rolls));
        }
        // Each mob spawns at (x, 64, 0.5), so tests place mobs only by x.
        return Host.spawn(world, mob, x, 64.0D, 0.5D);
    }

    private static int count(World world, Class<?> cls)
    {
        int n = 0;
        for (Object o : world.field_72996_f)
        {
            // Dead entities still in the world list are skipped, so a killed mob does not count.
            n += cls.isInstance(o) && !((Entity)o).field_70128_L ? 1 : 0;
        }
        return n;
    }

    /** Items on the ground whose item is the given one, or of the given class; summed stack sizes. */
    private static int dropped(World world, Object what)
    {
        int n = 0;
        for (Object o : world.field_72996_f)
        {
            if (o instanceof EntityItem)
            {
                ItemStack stack = ((EntityItem)o).func_92059_d();
                Item item = stack.func_77973_b();
                // what may be an Item, matched by identity, or a Class, matched by isInstance;
                // stack sizes are summed, so one stack of 3 counts as 3.
                n += item == what || (what instanceof Class && ((Class<?>)what).isInstance(item)) ? stack.field_77994_a : 0;
            }
        }
        return n;
    }

    private static DamageSource by(EntityPlayer player)
    {
        return DamageSource.func_76365_a(player);
    }

    /** Kills the mob with one hit from the source. */
    private static void kill(EntityLivingBase mob, DamageSource source)
    {
        // Health is first set to 1 so a 5-point hit kills whatever the mob's armour or halving,
        // and the assertion proves the hit landed.
        mob.func_70606_j(1.0F);
        mob.func_70097_a(source, 5.0F);
        assertFalse(mob.func_70089_S());
    }

    /** The host's run of the target tasks; tasks of one priority share a mutex, so the first that starts wins. */
    private static void runTargetTasks(EntityWalker walker)
    {
        // Entries are tried in list order; the first whose func_75250_a is true is started with
        // func_75249_e and no later entry runs.
        for (EntityAITasks.EntityAITaskEntry entry : walker.field_70715_bh.field_75782_a)
        {
            EntityAIBase task = entry.field_75733_a;
            if (task.func_75250_a())
            {
                task.func_75249_e();
                return;
            }
        }
    }

    private static void setHiveTimers(EntityHive hive, int spawnDelay, int attackDelay)
    {
        NBTTagCompound tag = new NBTTagCompound();
        // The hive is written to a tag first so only the two timers change when it is read back;
        // the others keep their saved values.
        hive.func_70109_d(tag);
        tag.func_74777_a("spawnDelay", (short)spawnDelay);
        tag.func_74777_a("attackDelay", (short)attackDelay);
        hive.func_70020_e(tag);
    }

    // ---- walker

    @Test
    public void walkerWoolTakesHitsUntilShearedThenRegrows()
    {
        World world = Host.world();
        EntityPlayer player = Host.player(world, null);
        EntityWalker walker = Host.spawn(world, new EntityWalker(world), 20.5D, 64.0D, 0.5D);
        // Wool absorbs the hit: the call returns false, health stays 100 and durability falls from
        // 20 to 19.
        assertFalse(walker.func_70097_a(by(player), 5.0F));
        assertEquals(100.0F, walker.func_110143_aJ(), 0.0F);
        assertEquals(19, walker.getWoolDurability());
        assertSame("the attacker becomes the target", player, walker.func_70638_az());

        walker.setWoolDurability(1);
        walker.func_70097_a(by(player), 5.0F);
        assertTrue(walker.getSheared());
        // Once sheared, hits reach health: 100 - 5 = 95.
        assertTrue(walker.func_70097_a(by(player), 5.0F));
        assertEquals(95.0F, walker.func_110143_aJ(), 0.0F);

        // Wool regrows on the 201st tick, not the 200th, and durability returns to 20.
        Host.tick(world, 200);
        assertTrue(walker.getSheared());
        Host.tick(world, 1);
        assertFalse(walker.getSheared());
        assertEquals(20, walker.getWoolDurability());
    }

    @Test
    public void walkerWoolWearRules() throws Exception
    {
        World world = Host.world();
        EntityPlayer player = Host.player(world, new ItemStack(SoDCore.quienSera));
        // Rolls(49) is the highest result of a one-in-50 draw, so cactus damage is skipped until
        // the roll is replaced by 0.
        EntityWalker walker = mob(world, new EntityWalker(world), 20.5D, 49);
        walker.func_70097_a(by(player), 1.0F);
        assertEquals("a QuienSera wears two", 18, walker.getWoolDurability());
        walker.func_70097_a(DamageSource.field_76367_g, 1.0F);
        assertEquals("cactus is ignored 49 times in 50", 18, walker.getWoolDurability());
        Host.random(walker, "field_70146_Z", new Rolls(0));
        walker.func_70097_a(DamageSource.field_76367_g, 1.0F);
        assertEquals(17, walker.getWoolDurability());
        walker.setWoolDurability(1);
        walker.func_70097_a(by(player), 1.0F);
        assertTrue("1 - 2 = -1 still shears", walker.getSheared());
    }

    @Test
    public void walkerSplashesPoisonAtCloseTarget()
    {
        World world = Host.world();
        EntityPlayer player = Host.player(world, null);
        EntityWalker near = Host.spawn(world, new EntityWalker(world), 6.5D, 64.0D, 0.5D);
        EntityWalker band = Host.spawn(world, new EntityWalker(world), 8.0D, 64.0D, 0.5D);
        for (EntityWalker walker : new EntityWalker[] {near, band})
        {
            walker.func_70624_b(player);
            // Both timers start at 600 so the one tick below decides whether each walker fires.
            walker.setPoisonSplashTimer(600);
        }
        Host.tick(world, 1);
        // Only the near walker fires: five chem blasts, all at y 67, and its timer restarts at 1.
        assertEquals(5, count(world, EntityChemBlast.class));
        for (Object o : world.field_72996_f)
        {
            if (o instanceof EntityChemBlast)
            {
                assertEquals(67.0D, ((Entity)o).field_70163_u, 1.0E-6D);
            }
        }
        assertEquals(1, near.getPoisonSplashTimer());
        assertEquals("between 7 and 8 the timer rises without firing", 601, band.getPoisonSplashTimer());
    }

    @Test
    public void walkerLeapsFromMidRangeAndBitesUpClose() throws Exception
    {
        World world = Host.world();
        EntityPlayer player = Host.player(world, null);
        // Rolls(0) and ground contact let the leaper jump: motion -0.4 on x toward the player and
        // 0.4 up; the biter at 1.5 needs no roll.
        EntityWalker leaper = mob(world, new EntityWalker(world), 4.0D, 0);
        EntityWalker biter = mob(world, new EntityWalker(world), 1.5D);
        leaper.field_70122_E = true;
        leaper.func_70624_b(player);
        biter.func_70624_b(player);
        Host.tick(world, 1);
        assertEquals(-0.4D, leaper.field_70159_w, 1.0E-6D);
        assertEquals(0.4D, leaper.field_70181_x, 1.0E-6D);
        assertEquals(13.0F, player.func_110143_aJ(), 0.0F);
    }

    @Test
    public void walkerTargetsUnmaskedPlayersAndVillagers()
    {
        World world = Host.world();
        EntityPlayer player = Host.player(world, null);
        EntityWalker walker = Host.spawn(world, new EntityWalker(world), 20.5D, 64.0D, 0.5D);
        runTargetTasks(walker);
        assertSame(player, walker.func_70638_az());

        EntityVillager villager = Host.spawn(world, new EntityVillager(world), 10.5D, 64.0D, 5.5D);
        // Each of the three helmets hides the player, so the walker picks the villager instead.
        for (Item helmet : new Item[] {SoDCore.maskedIron, SoDCore.technicalHelmet, Item.func_150898_a(Blocks.field_150423_aK)})
        {
            player.field_71071_by.field_70460_b[3] = new ItemStack(helmet);
            walker.func_70624_b(null);
            runTargetTasks(walker);
            assertSame(villager, walker.func_70638_az());
        }

        player.field_71071_by.field_70460_b[3] = null;
        // A stone wall at x 15, y 60 to 69 and z -5 to 9 cuts sight to both player and villager.
        for (int y = 60; y < 70; ++y)
        {
            for (int z = -5; z < 10; ++z)
            {
                world.func_147449_b(15, y, z, Blocks.field_150348_b);
            }
        }
        walker.func_70624_b(null);
        runTargetTasks(walker);
        assertNull("a wall hides both", walker.func_70638_az());
    }

    @Test
    public void walkerLootDependsOnWeapon() throws Exception
    {
        World world = Host.world();
        EntityPlayer player = Host.player(world, new ItemStack(SoDCore.quienSera31));
        // Rolls(99) pushes every drop count to its highest; sheared and whistle flags are set so
        // their drops can be checked.
        EntityWalker walker = mob(world, new EntityWalker(world), 3.5D, 99);
        walker.setSheared(true);
        walker.setWhistleFlag(true);
        kill(walker, by(player));
        assertEquals(3, dropped(world, IItemJunk.class));
        assertEquals(3, dropped(world, SoDCore.sheepskin));
        assertEquals(3, dropped(world, SoDCore.scorchedSheepskin));
        assertEquals(3, dropped(world, SoDCore.sheepFang));
        assertEquals(1, dropped(world, SoDCore.bioSample));
        assertEquals(2, dropped(world, SoDCore.toxicMutton));

        World other = Host.world();
        EntityWalker burnt = mob(other, new EntityWalker(other), 3.5D, 99);
        burnt.setSheared(true);
        burnt.setWhistleFlag(true);
        kill(burnt, DamageSource.field_76367_g);
        // The dead walker is still in the entity list, hence the minus one; the two remaining
        // entries are the mutton.
        assertEquals("no player: only mutton", 2, other.field_72996_f.size() - 1);
        assertEquals(2, dropped(other, SoDCore.toxicMutton));
    }

    @Test
    public void walkerSpawnRulesFollowTheSettings()
    {
        World world = Host.world();
        world.daytime = false;
        EntityWalker walker = new EntityWalker(world);
        walker.func_70012_b(0.5D, 64.0D, 0.5D, 0.0F, 0.0F);
        // The spawn settings are static and shared with other tests, so they are saved here and
        // restored in finally.
        boolean allBlocks = SoDCore.canSpawnAllBlocks;
        boolean day = SoDCore.canSpawnDay;
        try
        {
            SoDCore.canSpawnAllBlocks = false;
            SoDCore.canSpawnDay = false;
            // The block at y 63 is the one under the walker's feet at y 64.
            world.func_147449_b(0, 63, 0, Blocks.field_150349_c);
            assertTrue(walker.func_70601_bi());
            world.func_147449_b(0, 63, 0, Blocks.field_150348_b);
            assertFalse(walker.func_70601_bi());
            SoDCore.canSpawnAllBlocks = true;
            assertTrue(walker.func_70601_bi());
            walker.func_70012_b(0.5D, 50.0D, 0.5D, 0.0F, 0.0F);
            assertFalse("never at y 50 or below", walker.func_70601_bi());

            walker.func_70012_b(0.5D, 64.0D, 0.5D, 0.0F, 0.0F);
            world.daytime = true;
            world.field_73013_u = EnumDifficulty.PEACEFUL;
            assertFalse(walker.func_70601_bi());
            SoDCore.canSpawnDay = true;
            assertTrue(walker.func_70601_bi());
            world.field_73013_u = EnumDifficulty.NORMAL;
            assertTrue("the setting skips the light check off peaceful too", walker.func_70601_bi());
        }
        finally
        {
            SoDCore.canSpawnAllBlocks = allBlocks;
            SoDCore.canSpawnDay = day;
        }
    }

    // ---- hive

    @Test
    public void hiveSummonsSugarageWaves() throws Exception
    {
        World world = Host.world();
        world.daytime = false;
        EntityPlayer player = Host.player(world, null);
        EntityHive hive = mob(world, new EntityHive(world), 30.5D, 99);
        hive.func_70624_b(player);
        // A spawn timer of 1199 makes the next tick release a wave.
        setHiveTimers(hive, 1199, 0);
        Host.tick(world, 1);
        assertEquals(5, count(world, EntitySugarage.class));
        for (Object o : world.field_72996_f)
        {
            if (o instanceof EntitySugarage)
            {
                assertSame(player, ((EntitySugarage)o).func_70638_az());
                // Each sugarage takes the hive's target and starts with an upward motion of 1.0.
                assertEquals(1.0D, ((EntitySugarage)o).field_70181_x, 0.0D);
            }
        }
        EntityVillager villager = Host.spawn(world, new EntityVillager(world), 25.5D, 64.0D, 0.5D);
        hive.func_70606_j(100.0F);
        setHiveTimers(hive, 1199, 0);
        // Ten rolls of 1 then a 0: the wave summons ten and the 0 makes it also blast, which kills
        // the villager.
        Host.random(hive, "field_70146_Z", new Rolls(1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 0));
        Host.tick(world, 1);
        assertEquals("a third of health or less: ten", 15, count(world, EntitySugarage.class));
        assertFalse("1 in 5 waves blasts", villager.func_70089_S());
        for (Object o : world.field_72996_f)
        {
            if (o instanceof EntitySugarage)
            {
                // Sugarage health stays at 8 after the blast, so the hive's own brood is not hurt.
                assertEquals("kin spared", 8.0F, ((EntitySugarage)o).func_110143_aJ(), 0.0F);
            }
        }
    }

    @Test
    public void hiveAttacksWithChemRingNearGasCubeFarOrBlast() throws Exception
    {
        World world = Host.world();
        world.daytime = false;
        EntityPlayer player = Host.player(world, null);
        EntityVillager villager = Host.spawn(world, new EntityVillager(world), 62.5D, 64.0D, 0.5D);
        for (double x : new double[] {5.5D, 30.5D, 60.5D})
        {
            // Hives at 5.5, 30.5 and 60.5; the far one gets Rolls(0) so it blasts, the others
            // Rolls(99) so they do not.
            EntityHive hive = mob(world, new EntityHive(world), x, x > 60.0D ? 0 : 99);
            hive.func_70624_b(player);
            // An attack timer of 399 makes each hive attack on the next tick.
            setHiveTimers(hive, 0, 399);
        }
        Host.tick(world, 1);
        // The near hive's ring gives ten chem blasts, the middle one a single gas cube, and the
        // far blast kills the villager at 62.5.
        assertEquals(10, count(world, EntityChemBlast.class));
        assertEquals(1, count(world, EntityGasCube.class));
        assertFalse("1 in 5 attacks is a blast instead", villager.func_70089_S());
    }

    @Test
    public void hiveWeakensInSunAndTurnsPoisonToRegeneration() throws Exception
    {
        World world = Host.world();
        EntityHive open = mob(world, new EntityHive(world), 0.5D, 0);
        EntityHive roofed = mob(world, new EntityHive(world), 10.5D, 0);
        // A stone block at y 70 roofs the second hive at x 10.
        world.func_147449_b(10, 70, 0, Blocks.field_150348_b);
        Host.tick(world, 1);
        // The open hive gets field_76421_d for 40 ticks and field_76437_t at amplifier 1; the
        // roofed one gets no effects.
        assertEquals(40, open.func_70660_b(Potion.field_76421_d).func_76459_b());
        assertEquals(1, open.func_70660_b(Potion.field_76437_t).func_76458_c());
        assertTrue(roofed.func_70651_bq().isEmpty());

        roofed.func_70690_d(new PotionEffect(Potion.field_76436_u.field_76415_H, 200));
        assertFalse(roofed.func_70644_a(Potion.field_76436_u));
        // The added field_76436_u effect is not kept; an effect of 100 ticks is present instead.
        assertEquals(100, roofed.func_70660_b(Potion.field_76428_l).func_76459_b());
    }

    @Test
    public void hiveDeathGivesXpAndLoot() throws Exception
    {
        World world = Host.world();
        world.daytime = false;
        EntityPlayer player = Host.player(world, null);
        EntityHive hive = mob(world, new EntityHive(world), 10.5D, 99);
        kill(hive, by(player));
        // With Rolls(99) a hive kill drops eight junk and six artifacts.
        assertEquals(8, dropped(world, IItemJunk.class));
        assertEquals(6, dropped(world, IItemArtifact.class));
        // The body is removed only on the 100th tick after death.
        Host.tick(world, 99);
        assertFalse(hive.field_70128_L);
        Host.tick(world, 1);
        assertTrue(hive.field_70128_L);
        int xp = 0;
        for (Object o : world.field_72996_f)
        {
            xp += o instanceof EntityXPOrb ? ((EntityXPOrb)o).func_70526_d() : 0;
        }
        // Experience orbs in the world are summed by value; the total must be 20000.
        assertEquals(20000, xp);
    }

    @Test
    public void hiveSpawnsOnDirtAtNight()
    {
        World world = Host.world();
        world.daytime = false;
        EntityHive hive = new EntityHive(world);
        hive.func_70012_b(0.5D, 64.0D, 0.5D, 0.0F, 0.0F);
        // At night dirt under the hive allows the spawn and grass does not.
        world.func_147449_b(0, 63, 0, Blocks.field_150346_d);
        assertTrue(hive.func_70601_bi());
        world.func_147449_b(0, 63, 0, Blocks.field_150349_c);
        assertFalse(hive.func_70601_bi());
    }

    // ---- carrier

    @Test
    public void carrierBitePoisons()
    {
        World world = Host.world();
        EntityPlayer player = Host.player(world, null);
        EntityCarrier carrier = Host.spawn(world, new EntityCarrier(world), 1.5D, 64.0D, 0.5D);
        assertTrue(carrier.func_70652_k(player));
        assertEquals(15.0F, player.func_110143_aJ(), 0.0F);
        PotionEffect poison = player.func_70660_b(Potion.field_76436_u);
        // The bite leaves the player at 15 health with field_76436_u for 60 ticks at amplifier 1.
        assertEquals(60, poison.func_76459_b());
        assertEquals(1, poison.func_76458_c());
    }

    @Test
    public void carrierHurtReleasesSugarageAndRalliesMobs() throws Exception
    {
        World world = Host.world();
        EntityPlayer player = Host.player(world, null);
        EntityVillager villager = Host.spawn(world, new EntityVillager(world), 20.5D, 64.0D, 0.5D);
        EntityCarrier carrier = mob(world, new EntityCarrier(world), 5.5D, 0);
        EntityZombie zombie = Host.spawn(world, new EntityZombie(world), 8.5D, 64.0D, 0.5D);
        carrier.func_70624_b(villager);
        assertTrue(carrier.func_70097_a(new DamageSource("explosion").func_94540_d(), 10.0F));
        // An explosion source halves the damage: 10 becomes 5, giving 45.
        assertEquals("explosions hurt half", 45.0F, carrier.func_110143_aJ(), 0.0F);
        assertEquals(3, count(world, EntitySugarage.class));
        // Three sugarages are released, and the nearby zombie takes up the carrier's villager
        // target.
        assertSame(villager, zombie.func_70638_az());

        // Rolls(9) skips the release; field_70172_ad is cleared so the second hit is not absorbed
        // by the first.
        Host.random(carrier, "field_70146_Z", new Rolls(9));
        carrier.field_70172_ad = 0;
        assertTrue(carrier.func_70097_a(by(player), 4.0F));
        assertEquals(41.0F, carrier.func_110143_aJ(), 0.0F);
        assertEquals(3, count(world, EntitySugarage.class));
        // the local player's hit from range, with nothing under the crosshair, on the client
        World client = Host.world();
        // field_72995_K is set true on this world, and a local client player is installed so the
        // hit counts as the local player's.
        client.field_72995_K = true;
        FMLClientHandler.instance().getClient().field_71439_g = new EntityClientPlayerMP(client, "tester");
        EntityCarrier seen = Host.spawn(client, new EntityCarrier(client), 5.5D, 64.0D, 0.5D);
        assertFalse(seen.func_70097_a(by(FMLClientHandler.instance().getClientPlayerEntity()), 4.0F));
        // The client player is cleared again, as the client handler is shared with later tests.
        FMLClientHandler.instance().getClient().field_71439_g = null;
    }

    @Test
    public void carrierDeathDropsLootThenBroodAndGasCube() throws Exception
    {
        World world = Host.world();
        EntityPlayer player = Host.player(world, null);
        // The first five zeros set the loot counts, and the later 9s steer the other draws, giving
        // no junk or artifact and one bio sample and one poison tumour.
        EntityCarrier carrier = mob(world, new EntityCarrier(world), 5.5D, 0, 0, 0, 0, 0, 9, 9, 9);
        kill(carrier, by(player));
        assertEquals(0, dropped(world, IItemJunk.class));
        assertEquals(1, dropped(world, SoDCore.bioSample));
        assertEquals(1, dropped(world, SoDCore.poisonTumor));
        assertEquals(0, dropped(world, IItemArtifact.class));
        Host.tick(world, 99);
        assertEquals(0, count(world, EntitySugarage.class));
        // The brood of five and a gas cube appear only on the 100th tick after death, together
        // with the body's removal.
        Host.tick(world, 1);
        assertTrue(carrier.field_70128_L);
        assertEquals(5, count(world, EntitySugarage.class));
        assertEquals(1, count(world, EntityGasCube.class));
    }

    // ---- shambler and fakes

    @Test
    public void shamblerSplitsIntoFakesThatVanishWhenHit() throws Exception
    {
        World world = Host.world();
        EntityPlayer player = Host.player(world, null);
        // The rolls are consumed in groups, one per fake; the 5 in each group gives variant 105,
        // and angle 0 pushes each fake 0.1 along x only.
        EntityShambler shambler = mob(world, new EntityShambler(world), 5.5D, 0, 0, 0, 0, 0, 5, 0, 0, 0, 5, 0, 0, 0, 5, 0);
        assertTrue(shambler.func_70097_a(by(player), 4.0F));
        assertEquals(46.0F, shambler.func_110143_aJ(), 0.0F);
        // A player's 4-point hit leaves 46 health, gives field_76429_m at amplifier 2 and no
        // field_76428_l, and splits off three fakes.
        assertEquals(2, shambler.func_70660_b(Potion.field_76429_m).func_76458_c());
        assertFalse(shambler.func_70644_a(Potion.field_76428_l));
        assertEquals(3, count(world, EntityShambleFake.class));
        EntityShambleFake fake = null;
        for (Object o : world.field_72996_f)
        {
            if (o instanceof EntityShambleFake)
            {
                fake = (EntityShambleFake)o;
                assertEquals(105, fake.getFakeVariant());
                assertEquals(0.1D, fake.field_70159_w, 1.0E-6D);
                assertEquals("angle 0: no push on Z", 0.0D, fake.field_70179_y, 0.0D);
            }
        }

        EntityZombie zombie = Host.spawn(world, new EntityZombie(world), 9.5D, 64.0D, 0.5D);
        Host.random(shambler, "field_70146_Z", new Rolls(0));
        // The hurt cooldown is cleared so the zombie's hit lands; it still makes no new fakes.
        shambler.field_70172_ad = 0;
        shambler.func_70097_a(DamageSource.func_76358_a(zombie), 4.0F);
        assertEquals("only players split it", 3, count(world, EntityShambleFake.class));

        // its touch weakens a player though it deals nothing; from mid range it leaps at its target
        assertTrue(fake.func_70652_k(player));
        assertTrue(player.func_70644_a(Potion.field_76437_t));
        Host.random(fake, "field_70146_Z", new Rolls(0));
        fake.field_70122_E = true;
        fake.func_70624_b(player);
        fake.func_70071_h_();
        // With Rolls(0) and ground contact a fake leaps at its target with 0.4 upward motion in
        // one update.
        assertEquals(0.4D, fake.field_70181_x, 1.0E-6D);

        fake.func_70097_a(DamageSource.func_76358_a(zombie), 4.0F);
        // Damage from a mob leaves a fake alive; one point from a player removes it and plays its
        // death sound.
        assertFalse(fake.field_70128_L);
        fake.func_70097_a(by(player), 1.0F);
        assertTrue(fake.field_70128_L);
        assertTrue(world.sounds.contains("sheepmod:shamble.death"));
    }

    @Test
    public void shamblerBlindsAndDropsLoot() throws Exception
    {
        World world = Host.world();
        EntityPlayer player = Host.player(world, null);
        EntityShambler shambler = mob(world, new EntityShambler(world), 1.5D, 99);
        assertTrue(shambler.func_70652_k(player));
        // The bite gives field_76440_q for 100 ticks.
        assertEquals(100, player.func_70660_b(Potion.field_76440_q).func_76459_b());
        kill(shambler, by(player));
        // With Rolls(99) a shambler kill drops five junk, two mutton and no artifacts.
        assertEquals(5, dropped(world, IItemJunk.class));
        assertEquals(0, dropped(world, IItemArtifact.class));
        assertEquals(2, dropped(world, SoDCore.toxicMutton));
    }

    // ---- sugarage

    @Test
    public void sugarageSlowsOnBiteAndDrowns() throws Exception
    {
        World world = Host.world();
        EntityPlayer player = Host.player(world, null);
        EntitySugarage sugarage = mob(world, new EntitySugarage(world), 1.5D, 0);
        assertTrue(sugarage.func_70652_k(player));
        PotionEffect slow = player.func_70660_b(Potion.field_76421_d);
        assertEquals(100, slow.func_76459_b());
        assertEquals(1, slow.func_76458_c());
        // Below hard difficulty the bite adds no poison.
        assertFalse("poison only on hard", player.func_70644_a(Potion.field_76436_u));
        world.field_73013_u = EnumDifficulty.HARD;
        // The hurt cooldown is cleared so the second bite takes effect.
        player.field_70172_ad = 0;
        sugarage.func_70652_k(player);
        assertTrue(player.func_70644_a(Potion.field_76436_u));

        // field_70171_ac is a private field of Entity, so it is set through reflection to put the
        // sugarage in water.
        Field water = Entity.class.getDeclaredField("field_70171_ac");
        water.setAccessible(true);
        water.setBoolean(sugarage, true);
        Host.tick(world, 1);
        // One tick in water takes health from 8 to 7.
        assertEquals(7.0F, sugarage.func_110143_aJ(), 0.0F);
    }

    @Test
    public void sugarageDropsJunkOnlyForPlayers() throws Exception
    {
        World world = Host.world();
        EntityPlayer player = Host.player(world, null);
        kill(mob(world, new EntitySugarage(world), 1.5D, 0), by(player));
        assertEquals(1, dropped(world, IItemJunk.class));
        kill(mob(world, new EntitySugarage(world), 3.5D, 0), DamageSource.field_76367_g);
        // A cactus kill adds no junk, so the total stays at the one from the player kill.
        assertEquals(1, dropped(world, IItemJunk.class));
    }

    // ---- zombie parasite

    @Test
    public void parasiteTurnsKilledZombiesIntoParasites() throws Exception
    {
        EnumDifficulty[] difficulties = {EnumDifficulty.HARD, EnumDifficulty.NORMAL, EnumDifficulty.EASY};
        int[] converted = {1, 0, 0};
        for (int i = 0; i < 3; ++i)
        {
            World world = Host.world();
            world.field_73013_u = difficulties[i];
            // Rolls(1) makes the zombie conversion draw go one way; only the hard case converts,
            // and each conversion adds one aux event.
            EntityZombieParasite parasite = mob(world, new EntityZombieParasite(world), 0.5D, 1);
            EntityZombie zombie = Host.spawn(world, new EntityZombie(world), 7.5D, 64.0D, 0.5D);
            zombie.func_70606_j(1.0F);
            assertTrue(parasite.func_70652_k(zombie));
            assertFalse(zombie.func_70089_S());
            assertEquals(difficulties[i].toString(), 1 + converted[i], count(world, EntityZombieParasite.class));
            assertEquals(converted[i], world.auxEvents.size());
            if (converted[i] == 1)
            {
                // Index 2 follows the parasite and the zombie in the entity list; the new parasite
                // takes the zombie's x of 7.5.
                EntityZombieParasite made = (EntityZombieParasite)world.field_72996_f.get(2);
                assertEquals(7.5D, made.field_70165_t, 0.0D);
            }
        }
    }

    @Test
    public void parasiteReleasesBroodAndDropsJunk() throws Exception
    {
        World world = Host.world();
        world.field_73013_u = EnumDifficulty.HARD;
        EntityPlayer player = Host.player(world, null);
        kill(mob(world, new EntityZombieParasite(world), 3.5D, 99), by(player));
        assertEquals(3, dropped(world, IItemJunk.class));
        // A player kill on hard gives three junk and three sugarages.
        assertEquals(3, count(world, EntitySugarage.class));

        player.field_71075_bZ.field_75098_d = true;
        kill(mob(world, new EntityZombieParasite(world), 6.5D, 99), by(player));
        assertEquals(6, dropped(world, IItemJunk.class));
        // A creative killer still gets three junk but releases no brood.
        assertEquals("none for a creative killer", 3, count(world, EntitySugarage.class));

        world.field_73013_u = EnumDifficulty.EASY;
        player.field_71075_bZ.field_75098_d = false;
        kill(mob(world, new EntityZombieParasite(world), 9.5D, 99), by(player));
        assertEquals("none on easy", 3, count(world, EntitySugarage.class));
    }

    // ---- curse and undead orb

    @Test
    public void curseFollowsItsTargetUntilItExpires()
    {
        World world = Host.world();
        EntityZombie target = Host.spawn(world, new EntityZombie(world), 5.5D, 64.0D, 5.5D);
        EntityCurse curse = new EntityCurse(world, 0.0D, 64.0D, 0.0D, target, 3);
        world.func_72838_d(curse);
        Host.tick(world, 1);
        // One tick moves the curse onto its target's z of 5.5.
        assertEquals(5.5D, curse.field_70161_v, 0.0D);
        target.func_70107_b(8.5D, 64.0D, 2.5D);
        Host.tick(world, 58);
        assertFalse(curse.field_70128_L);
        assertEquals(8.5D, curse.field_70165_t, 0.0D);
        assertTrue(world.particles.contains("portal"));
        Host.tick(world, 1);
        // Lifetime 3 gives 60 ticks: alive after 59, dead after 60.
        assertTrue("60 ticks for 3 seconds", curse.field_70128_L);

        EntityCurse second = new EntityCurse(world, 0.0D, 64.0D, 0.0D, target, 30);
        world.func_72838_d(second);
        target.func_70106_y();
        Host.tick(world, 1);
        // Removing the target kills a 30-second curse on the next tick.
        assertTrue("a dead target ends it", second.field_70128_L);
    }

    @Test
    public void undeadOrbChargesUndeadHunterSword()
    {
        World world = Host.world();
        ItemStack sword = new ItemStack(SoDCore.artifactSwordRust);
        ArtifactHelper.setTrait(sword, (byte)ArtifactEssence.undeadHunter.getEssenceID());
        EntityPlayer player = Host.player(world, sword);
        EntityUndeadOrb orb = new EntityUndeadOrb(world, 0.5D, 64.0D, 0.5D, 1);
        EntityUndeadOrb second = new EntityUndeadOrb(world, 0.5D, 64.0D, 0.5D, 1);
        world.func_72838_d(orb);
        world.func_72838_d(second);
        orb.func_70100_b_(player);
        // An undead hunter sword takes the orb's charge: special use becomes 1 and the orb is
        // removed.
        assertEquals(1, ArtifactHelper.getSpecialUse(sword));
        assertTrue(orb.field_70128_L);
        second.func_70100_b_(player);
        assertFalse("pickup cooldown", second.field_70128_L);

        // field_71090_bL is cleared to lift the cooldown, and the trait is switched so a drain
        // sword neither collects the orb nor gains a charge.
        player.field_71090_bL = 0;
        ArtifactHelper.setTrait(sword, (byte)ArtifactEssence.drain.getEssenceID());
        second.func_70100_b_(player);
        assertFalse(second.field_70128_L);
        assertEquals(1, ArtifactHelper.getSpecialUse(sword));
    }
}
