/*
 * Starts the mod outside a running game and reports the result. main picks the side and run
 * folder, then calls load and report in that order. load fills the mod class's static proxy and
 * instance fields, then calls invoke to fire pre-init and then init at its handlers. report reads
 * only static registries and SoDCore fields, so what it prints is whatever those handlers put
 * there.
 */
package example;

import _jx.SoD.SoDCore;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.registry.EntityRegistry;
import cpw.mods.fml.common.registry.GameRegistry;

import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

import net.minecraft.entity.EnumCreatureType;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.util.WeightedRandomChestContent;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraftforge.common.ChestGenHooks;
import net.minecraftforge.common.MinecraftForge;

/**
 * FML's part of starting the mod, in short: the proxy named by @SidedProxy for the side asked is
 * injected, the @Mod class is created (and @Mod.Instance set when its value names this mod), then
 * preInit and Init run with the config file at run/config/sheepmod.cfg. Prints what got registered.
 *
 * Usage: LaunchMod [client|server] [run folder]
 */
public class LaunchMod
{
    public static void main(String[] args) throws Exception
    {
        String side = args.length > 0 ? args[0] : "client";
        File runDir = new File(args.length > 1 ? args[1] : "run");
        load(side, runDir);
        report(side, System.out);
    }

    /** Loads the mod as FML does for the side ("client" or "server"); returns the mod object. */
    public static Object load(String side, File runDir) throws Exception
    {
        Class<?> modClass = SoDCore.class;
        String modid = modClass.getAnnotation(Mod.class).modid();
        for (Field field : modClass.getDeclaredFields())
        {
            SidedProxy proxy = field.getAnnotation(SidedProxy.class);
            if (proxy != null)
            {
                // Any side other than exactly "client", including "server" or a typo, gets the
                // server proxy class.
                String name = "client".equals(side) ? proxy.clientSide() : proxy.serverSide();
                // A null target means each @SidedProxy field must be static and accessible without
                // setAccessible. Each proxy class also needs a public no-argument constructor for
                // newInstance.
                field.set(null, Class.forName(name).newInstance());
            }
        }
        // Proxies are set before the instance is built, so the mod's constructor and field
        // initialisers already see them.
        Object mod = modClass.newInstance();
        for (Field field : modClass.getDeclaredFields())
        {
            Mod.Instance instance = field.getAnnotation(Mod.Instance.class);
            if (instance != null && (instance.value().isEmpty() || instance.value().equals(modid)))
            {
                field.set(null, mod);
            }
        }
        // The init event is fired only after every pre-init handler has returned.
        invoke(mod, new FMLPreInitializationEvent(new File(runDir, "config/sheepmod.cfg")));
        invoke(mod, new FMLInitializationEvent());
        return mod;
    }

    /** Calls each @Mod.EventHandler method that takes this event. */
    private static void invoke(Object mod, Object event) throws Exception
    {
        for (Method method : mod.getClass().getMethods())
        {
            // getMethods sees only public methods, inherited ones included, in no set order. Each
            // annotated method must take at least one parameter, or the index throws. A handler
            // whose first parameter is a supertype such as Object receives both events.
            if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
            {
                method.invoke(mod, event);
            }
        }
    }

    /**
     * Holds no state of its own: every value comes from static fields, so calling it before load
     * shows whatever those registries hold at that moment.
     */
    public static void report(String side, PrintStream out)
    {
        out.println("side: " + side);
        out.println("items: " + GameRegistry.items.size() + ", blocks: " + GameRegistry.blocks.size());
        for (EntityRegistry.EntityRegistration e : EntityRegistry.registrations.values())
        {
            out.println("entity " + e.modId + " " + e.entityName + " (" + e.entityClass.getSimpleName() + ")");
        }
        // Only monster spawns are listed, first for the mod's hive biome and then for one vanilla
        // biome. Each entry prints its weight and group size range.
        for (Object o : SoDCore.hive.func_76747_a(EnumCreatureType.monster))
        {
            // The spawn list is raw, so each element is cast.
            BiomeGenBase.SpawnListEntry s = (BiomeGenBase.SpawnListEntry)o;
            out.println("hive biome spawn " + s.field_76300_b.getSimpleName() + " weight " + s.field_76292_a + " group " + s.field_76301_c + "-" + s.field_76299_d);
        }
        for (Object o : BiomeGenBase.field_76772_c.func_76747_a(EnumCreatureType.monster))
        {
            BiomeGenBase.SpawnListEntry s = (BiomeGenBase.SpawnListEntry)o;
            out.println("spawn " + s.field_76300_b.getSimpleName() + " weight " + s.field_76292_a + " group " + s.field_76301_c + "-" + s.field_76299_d);
        }
        // Counts every recipe in the crafting manager, vanilla ones included, not only the mod's.
        out.println("recipes: " + CraftingManager.func_77594_a().func_77592_b().size());
        // Every chest category is walked, not just ones the mod added to.
        for (Map.Entry<String, ChestGenHooks> chest : ChestGenHooks.categories().entrySet())
        {
            for (WeightedRandomChestContent c : chest.getValue().getItems(SoDCore.rand))
            {
                out.println("chest loot " + chest.getKey() + ": " + c.field_76297_b);
            }
        }
        for (Object handler : MinecraftForge.EVENT_BUS.getListeners())
        {
            out.println("event handler " + handler.getClass().getName());
        }
        out.println("hive biome id: " + SoDCore.hive.field_76756_M);
        out.println("render id: " + SoDCore.blockRenderId);
        // Both renderer maps are printed whatever side was loaded; each line pairs the rendered
        // class with its renderer's type.
        for (Class c : RenderingRegistry.entityRenderers.keySet())
        {
            out.println("renderer " + c.getSimpleName() + ": " + RenderingRegistry.entityRenderers.get(c).getClass().getSimpleName());
        }
        for (Class c : ClientRegistry.tileRenderers.keySet())
        {
            out.println("tile renderer " + c.getSimpleName() + ": " + ClientRegistry.tileRenderers.get(c).getClass().getSimpleName());
        }
    }
}
