package _jx.SoD;

import example.LaunchMod;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.world.World;

/**
 * Test helper: starts the mod once per JVM through the example's start (surefire gives each test
 * class its own JVM), and makes worlds, players and crafting grids the way the host would.
 */
public final class Host
{
    private static String side;
    public static File runDir;

    /** Loads the mod for the side ("server" or "client") with a fresh run folder. */
    public static void start(String wanted) throws Exception
    {
        if (side == null)
        {
            runDir = Files.createTempDirectory("sheepmod").toFile();
            LaunchMod.load(wanted, runDir);
            side = wanted;
        }
        else if (!side.equals(wanted))
        {
            throw new IllegalStateException("mod already started for " + side);
        }
    }

    /** A server-side world. */
    public static World world()
    {
        return new World();
    }

    /** A player in the world at (0.5, 64, 0.5), holding the stack in hotbar slot 0. */
    public static EntityPlayer player(World world, ItemStack held)
    {
        EntityPlayer player = new EntityPlayer(world, "tester");
        player.func_70012_b(0.5D, 64.0D, 0.5D, 0.0F, 0.0F);
        player.field_71071_by.field_70462_a[0] = held;
        world.func_72838_d(player);
        return player;
    }

    /** Places an entity in the world at a position. */
    public static <T extends Entity> T spawn(World world, T entity, double x, double y, double z)
    {
        entity.func_70012_b(x, y, z, 0.0F, 0.0F);
        world.func_72838_d(entity);
        return entity;
    }

    /** Runs n world ticks. */
    public static void tick(World world, int n)
    {
        for (int i = 0; i < n; ++i)
        {
            world.func_72939_s();
        }
    }

    /** A 3x3 crafting grid filled row by row (null for empty cells), and what it crafts. */
    public static ItemStack craft(World world, ItemStack... cells)
    {
        InventoryCrafting grid = new InventoryCrafting(3, 3);
        for (int i = 0; i < cells.length; ++i)
        {
            grid.func_70299_a(i, cells[i]);
        }
        return CraftingManager.func_77594_a().func_82787_a(grid, world);
    }

    /** Replaces a Random field (found on the object's class or a superclass; a Class for statics). */
    public static void random(Object target, String field, Random random) throws Exception
    {
        Class<?> c = target instanceof Class ? (Class<?>)target : target.getClass();
        for (; c != null; c = c.getSuperclass())
        {
            try
            {
                Field f = c.getDeclaredField(field);
                f.setAccessible(true);
                f.set(target instanceof Class ? null : target, random);
                return;
            }
            catch (NoSuchFieldException e)
            {
            }
        }
        throw new NoSuchFieldException(field);
    }
}
