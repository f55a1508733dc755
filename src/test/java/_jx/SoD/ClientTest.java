/*
 * Checks the client side with a client started once by Host.start: entity and tile renderers, dust
 * particles, creative tabs, icon choice and the shipped art and sounds. Renderers are taken from
 * RenderingRegistry and ClientRegistry and run on fresh entities; the textures they bind are read
 * from each renderer's boundTextures list, and model parts' renders counters are reached by
 * reflection through get. Icons are registered through NAMES or lambda registers so that every
 * icon's name is its registered path, which turns icon choice into a string comparison. The last
 * test gathers every path the client names and requires each to be a classpath resource.
 */
package _jx.SoD;

import static org.junit.Assert.*;

import _jx.SoD.client.particle.EntityDustFx;
import _jx.SoD.client.renderer.RenderShambleFake;
import _jx.SoD.entity.EntityHive;
import _jx.SoD.entity.EntityShambleFake;
import _jx.SoD.entity.EntityWalker;
import _jx.SoD.entity.projectile.EntityGasCube;
import _jx.SoD.tileentity.TileEntityBluePrint;

import com.google.common.base.Charsets;
import com.google.common.io.Resources;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.registry.GameRegistry;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import _jx.SoD.item.EnumJunkMaterial;
import _jx.SoD.util.ArtifactHelper;

import net.minecraft.block.Block;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.particle.EntityFX;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

import org.junit.BeforeClass;
import org.junit.Test;

/** The client side: renderers, the blueprint's progress, dust particles, tabs and icons. */
public class ClientTest
{
    private static final String ENTITY_TEXTURES = "sheepmod:textures/entity/";

    @BeforeClass
    public static void start() throws Exception
    {
        Host.start("client");
    }

    /**
     * getDeclaredField does not look in superclasses, so the caller must pass the class that
     * declares the field, as the walker renderer lookup does two levels up.
     */
    private static Object get(Object o, Class<?> c, String name) throws Exception
    {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /** Renders the entity with its registered renderer; what it bound. */
    private static List<ResourceLocation> render(Entity e)
    {
        // The list is cleared first so that it holds only this draw; it is the renderer's own
        // list, so a later render of the same class clears it, and callers must compare before
        // rendering again.
        Render r = RenderingRegistry.entityRenderers.get(e.getClass());
        r.boundTextures.clear();
        r.func_76986_a(e, 1.0D, 2.0D, 3.0D, 30.0F, 0.5F);
        return r.boundTextures;
    }

    private static List<ResourceLocation> tex(String... paths)
    {
        ResourceLocation[] r = new ResourceLocation[paths.length];
        for (int i = 0; i < paths.length; ++i)
        {
            r[i] = new ResourceLocation(paths[i]);
        }
        return Arrays.asList(r);
    }

    @Test
    public void renderersDrawEachEntityWithItsTexture() throws Exception
    {
        Map<String, String> expected = new HashMap<String, String>();
        String items = "textures/atlas/items.png";
        // These four are drawn from the item atlas rather than their own entity textures.
        for (String s : new String[] {"EntityChemBlast", "EntityGasCube", "EntityMineSpike", "EntityJunkBullet"})
        {
            expected.put(s, items);
        }
        expected.put("EntityExplosionBullet", ENTITY_TEXTURES + "explosive.png");
        expected.put("EntityHeatRay", ENTITY_TEXTURES + "heatRay.png");
        expected.put("EntitySpike", ENTITY_TEXTURES + "heatRay.png");
        expected.put("EntityWalker", ENTITY_TEXTURES + "walker.png");
        expected.put("EntityHive", ENTITY_TEXTURES + "hive.png");
        expected.put("EntitySugarage", ENTITY_TEXTURES + "sugarage.png");
        expected.put("EntityZombieParasite", ENTITY_TEXTURES + "zombie.png");
        expected.put("EntityUndeadOrb", "textures/entity/experience_orb.png");
        expected.put("EntityArtifactArrow", ENTITY_TEXTURES + "artifactArrow.png");
        expected.put("EntityTrapMine", ENTITY_TEXTURES + "trapMine.png");
        expected.put("EntityCurse", ENTITY_TEXTURES + "curse.png");
        expected.put("EntityCarrier", ENTITY_TEXTURES + "carrier.png");
        expected.put("EntitySavageDisc", ENTITY_TEXTURES + "savageDisc.png");
        expected.put("EntityShambler", ENTITY_TEXTURES + "shambler.png");
        expected.put("EntityShambleFake", ENTITY_TEXTURES + "shambler.png");
        expected.put("EntitySinclair", ENTITY_TEXTURES + "sinclair.png");
        World world = Host.world();
        assertEquals(21, RenderingRegistry.entityRenderers.size());
        for (Class c : RenderingRegistry.entityRenderers.keySet())
        {
            // Every registered class needs a constructor taking only a World.
            Entity e = (Entity)c.getConstructor(World.class).newInstance(world);
            List<ResourceLocation> bound = render(e);
            String want = expected.get(c.getSimpleName());
            // The quake host draws nothing and binds nothing.
            assertEquals(c.getSimpleName(), want == null ? Collections.emptyList() : tex(want), bound.subList(0, Math.min(1, bound.size())));
        }
    }

    @Test
    public void walkerFurAndShambleFakeFurPass() throws Exception
    {
        World world = Host.world();
        EntityWalker walker = new EntityWalker(world);
        Render r = RenderingRegistry.entityRenderers.get(EntityWalker.class);
        // field_77046_h is declared two classes above the walker renderer; its body part's renders
        // counter shows whether fur was drawn.
        ModelRenderer furBody = (ModelRenderer)get(get(r, r.getClass().getSuperclass().getSuperclass(), "field_77046_h"), _jx.SoD.client.model.ModelWalker.class, "body");
        assertEquals(tex(ENTITY_TEXTURES + "walker.png", ENTITY_TEXTURES + "walker_fur.png"), render(walker));
        int drawn = furBody.renders;
        assertTrue(drawn > 0);
        walker.setSheared(true);
        // Sheared, the walker binds only its body texture and the fur counter stays where it was.
        assertEquals(tex(ENTITY_TEXTURES + "walker.png"), render(walker));
        assertEquals(drawn, furBody.renders);

        // Variant 1 wears the walker disguise: its fur texture is bound before the draw, in each
        // of the host's four passes, and for the equipped items; 101 gets no fur.
        EntityShambleFake fake = new EntityShambleFake(world);
        fake.setFakeVariant(1);
        String fur = ENTITY_TEXTURES + "walker_fur.png";
        ModelRenderer fakeFur = (ModelRenderer)get(get(RenderingRegistry.entityRenderers.get(EntityShambleFake.class), RenderShambleFake.class, "walkerFur"), _jx.SoD.client.model.ModelWalker.class, "body");
        assertEquals(tex(fur, ENTITY_TEXTURES + "walker.png", fur, fur, fur, fur, fur), render(fake));
        drawn = fakeFur.renders;
        assertTrue(drawn > 0);
        fake.setFakeVariant(101);
        // Variant 101 binds only the walker texture and leaves the fur counter unchanged.
        assertEquals(tex(ENTITY_TEXTURES + "walker.png"), render(fake));
        assertEquals(drawn, fakeFur.renders);
        // and 102 takes its own model before the body is drawn, not the walker's left over
        ModelRenderer walkerBody = (ModelRenderer)get(get(RenderingRegistry.entityRenderers.get(EntityShambleFake.class), RenderShambleFake.class, "walker"), _jx.SoD.client.model.ModelWalker.class, "body");
        drawn = walkerBody.renders;
        fake.setFakeVariant(102);
        render(fake);
        // The walker model's body counter must not move while variant 102 draws.
        assertEquals(drawn, walkerBody.renders);

        // The hive goes through its pre-render scale step.
        assertEquals(tex(ENTITY_TEXTURES + "hive.png"), render(new EntityHive(world)));
    }

    @Test
    public void bluePrintRendererShowsProgress()
    {
        World world = Host.world();
        // Places the blueprint block (meta 0, flag 3) so the world creates the TileEntityBluePrint
        // read on the next line.
        world.func_147465_d(2, 64, 2, SoDCore.rustBluePrint, 0, 3);
        TileEntityBluePrint print = (TileEntityBluePrint)world.func_147438_o(2, 64, 2);
        print.addProcess(35);
        TileEntitySpecialRenderer r = ClientRegistry.tileRenderers.get(TileEntityBluePrint.class);
        r.func_147500_a(print, 0.0D, 0.0D, 0.0D, 0.0F);
        // 35 of progress shows as "35/200" in the renderer's recorded text, the only string drawn.
        assertEquals(Arrays.asList("35/200"), r.func_147498_b().drawn);
    }

    @Test
    public void dustParticlesOverReplicatorAndGasCube() throws Exception
    {
        // Every particle the client adds is recorded here, so each section clears it before
        // counting.
        List<EntityFX> added = FMLClientHandler.instance().getClient().field_71452_i.added;
        World world = Host.world();
        // The flag is set so this world counts as the client's; the last section uses a world
        // without it and expects no particles.
        world.field_72995_K = true;
        // With seed 1, one dust particle in colour 0.2, 0.4, 0.8 appears at y 65.5, that is 1.5
        // above the block at y 64, somewhere inside its x 4 and z 6 column.
        SoDCore.replicator.func_149734_b(world, 4, 64, 6, new Random(1));
        assertEquals(1, added.size());
        EntityFX fx = added.get(0);
        assertTrue(fx instanceof EntityDustFx);
        assertEquals(0.2F, fx.func_70534_d(), 0.0F);
        assertEquals(0.4F, fx.func_70542_f(), 0.0F);
        assertEquals(0.8F, fx.func_70535_g(), 0.0F);
        assertEquals(65.5D, fx.field_70163_u, 1.0E-6D);
        assertTrue(fx.field_70165_t >= 4.0D && fx.field_70165_t < 5.0D && fx.field_70161_v >= 6.0D && fx.field_70161_v < 7.0D);

        added.clear();
        Host.spawn(world, new EntityGasCube(world), 0.5D, 70.0D, 0.5D);
        // One tick of a gas cube adds five pure green dust particles.
        Host.tick(world, 1);
        assertEquals(5, added.size());
        for (EntityFX f : added)
        {
            assertTrue(f instanceof EntityDustFx);
            assertEquals(Arrays.asList(0.0F, 1.0F, 0.0F), Arrays.asList(f.func_70534_d(), f.func_70542_f(), f.func_70535_g()));
        }

        // A server world spawns none.
        added.clear();
        World server = Host.world();
        SoDCore.replicator.func_149734_b(server, 4, 64, 6, new Random(1));
        Host.spawn(server, new EntityGasCube(server), 0.5D, 70.0D, 0.5D);
        Host.tick(server, 1);
        assertTrue(added.isEmpty());
    }

    /** An icon register whose icons are their names. */
    private static final IIconRegister NAMES = new IIconRegister()
    {
        // Each call makes a new icon whose name is the registered path itself.
        public IIcon func_94245_a(final String name)
        {
            return new IIcon()
            {
                public String func_94215_i()
                {
                    return name;
                }
            };
        }
    };

    /** The icon the host shows for a stack drawn for the given ticks (0: not in use). */
    private static String icon(ItemStack stack, EntityPlayer player, int drawn)
    {
        // Any earlier use is cleared; for drawn > 0 the use is set to 72000 - drawn remaining, so
        // 72000 minus the remaining count equals drawn when the item picks its icon.
        player.func_71041_bz();
        if (drawn > 0)
        {
            player.func_71008_a(stack, 72000 - drawn);
        }
        return stack.func_77973_b().getIcon(stack, 0, player, player.func_71011_bu(), player.func_71052_bv()).func_94215_i();
    }

    @Test
    public void creativeTabsAndIcons()
    {
        assertEquals("Sheep", SoDCore.tab.func_78024_c());
        assertSame(SoDCore.toxicMutton, SoDCore.tab.func_78016_d());
        assertEquals("Junk", CreativeTabS.tabJunk.func_78024_c());
        assertSame(SoDCore.junkRust, CreativeTabS.tabJunk.func_78016_d());

        // One stack per junk variant, with icons numbered from 1.
        List<ItemStack> subs = new ArrayList<ItemStack>();
        // The junk item lists one stack per RUST variation with metadata 0, 1, …, and metadata i
        // maps to icon junkRust(i+1).
        SoDCore.junkRust.func_150895_a(SoDCore.junkRust, CreativeTabS.tabJunk, subs);
        assertEquals(EnumJunkMaterial.RUST.variation, subs.size());
        SoDCore.junkRust.func_94581_a(NAMES);
        for (int i = 0; i < subs.size(); ++i)
        {
            assertEquals(i, subs.get(i).func_77960_j());
            assertEquals("sheepmod:junk/rust/junkRust" + (i + 1), SoDCore.junkRust.func_77617_a(i).func_94215_i());
        }

        // Artifact icons: the default without a texture type; an element's icons come after
        // those of the lower element ids.
        Item sword = SoDCore.artifactSwordRust;
        sword.func_94581_a(NAMES);
        ItemStack stack = new ItemStack(sword);
        String path = "sheepmod:artifact/rust/sword/";
        assertEquals(path + "default1", sword.func_77650_f(stack).func_94215_i());
        ArtifactHelper.setSubType(stack, 1);
        ArtifactHelper.setElement(stack, (byte)2);
        ArtifactHelper.setTextureType(stack, 1);
        assertEquals(path + "elemental/toxic1", sword.func_77650_f(stack).func_94215_i());
        ArtifactHelper.setElement(stack, (byte)1);
        ArtifactHelper.setTextureType(stack, 2);
        assertEquals(path + "elemental/blaze2", sword.func_77650_f(stack).func_94215_i());

        // Pull stages by ticks drawn: the bow's and the sling shot's.
        EntityPlayer player = Host.player(Host.world(), null);
        ItemStack bow = new ItemStack(SoDCore.artifactBowMetal);
        bow.func_77973_b().func_94581_a(NAMES);
        // Bow bounds: 0 ticks gives the plain icon, 1–13 _0, 14–17 _1, 18 and on _2.
        String[] bowIcons = {"", "_0", "_0", "_1", "_1", "_2"};
        int[] bowTicks = {0, 1, 13, 14, 17, 18};
        for (int i = 0; i < bowTicks.length; ++i)
        {
            assertEquals("sheepmod:artifact/metal/bow/default1" + bowIcons[i], icon(bow, player, bowTicks[i]));
        }
        ItemStack sling = new ItemStack(SoDCore.rust_slingShot);
        sling.func_77973_b().func_94581_a(NAMES);
        // The sling shot always shows a stage: 0–6 give _0, 7–8 _1, 9 _2.
        String[] slingIcons = {"_0", "_0", "_1", "_1", "_2"};
        int[] slingTicks = {0, 6, 7, 8, 9};
        for (int i = 0; i < slingTicks.length; ++i)
        {
            assertEquals("sheepmod:rust_slingShot" + slingIcons[i], icon(sling, player, slingTicks[i]));
        }
    }

    /** A "sheepmod:" name (null otherwise) as the resource the host loads it from. */
    private static String asset(String name, String folder, String suffix)
    {
        // substring(9) drops the nine-character "sheepmod:" prefix, so
        // "sheepmod:junk/rust/junkRust1" with "textures/items/" and ".png" becomes
        // "/assets/sheepmod/textures/items/junk/rust/junkRust1.png".
        return name.startsWith("sheepmod:") ? "/assets/sheepmod/" + folder + name.substring(9) + suffix : null;
    }

    /** What the client start names resolves: icons, renderer textures and the sounds the code plays. */
    @Test
    public void artTheClientStartNamesIsShipped() throws Exception
    {
        final List<String> wanted = new ArrayList<String>();
        for (Item item : GameRegistry.items.values())
        {
            // The lambda register records each requested path and returns an icon named after it,
            // so registration runs without real textures.
            item.func_94581_a(name -> { wanted.add(asset(name, "textures/items/", ".png")); return () -> name; });
        }
        for (Block block : GameRegistry.blocks.values())
        {
            block.func_149651_a(name -> { wanted.add(asset(name, "textures/blocks/", ".png")); return () -> name; });
        }
        List<Object> renderers = new ArrayList<Object>(RenderingRegistry.entityRenderers.values());
        renderers.addAll(ClientRegistry.tileRenderers.values());
        for (Object r : renderers)
        {
            // The walk climbs through the renderer's superclasses while their names start with
            // "_jx" and records every ResourceLocation field, so textures held by a shared base
            // renderer are counted too.
            for (Class<?> c = r.getClass(); c.getName().startsWith("_jx"); c = c.getSuperclass())
            {
                for (Field f : c.getDeclaredFields())
                {
                    f.setAccessible(true);
                    // A ResourceLocation's text keeps the "sheepmod:" prefix, so asset with an
                    // empty folder and suffix gives its classpath path.
                    if (f.getType() == ResourceLocation.class) wanted.add(asset(f.get(r).toString(), "", ""));
                }
            }
        }
        // every sheepmod: sound the code plays is an event of sounds.json, whose file is shipped
        String sounds = Resources.toString(Resources.getResource("assets/sheepmod/sounds.json"), Charsets.UTF_8);
        Set<String> played = new TreeSet<String>();
        // Every quoted lowercase "sheepmod:" name found in the main sources under basedir is taken
        // as a sound event the code plays.
        try (Stream<Path> files = Files.walk(Paths.get(System.getProperty("basedir"), "src/main/java")))
        {
            for (Path file : (Iterable<Path>)files.filter(Files::isRegularFile)::iterator)
            {
                Matcher m = Pattern.compile("\"sheepmod:([a-z.]+)\"").matcher(new String(Files.readAllBytes(file), Charsets.UTF_8));
                while (m.find()) played.add(m.group(1));
            }
        }
        // Exactly 11 distinct events are expected.
        assertEquals(11, played.size());
        for (String event : played)
        {
            // The event's entry in sounds.json must list one sound file, whose name maps to
            // sounds/<name>.ogg.
            Matcher entry = Pattern.compile("\"" + Pattern.quote(event) + "\": \\{[^}]*\"sounds\": \\[\"([^\"]+)\"\\]").matcher(sounds);
            assertTrue(event, entry.find());
            wanted.add("/assets/sheepmod/sounds/" + entry.group(1) + ".ogg");
        }
        // The nulls from names outside "sheepmod:" are dropped before the checks.
        wanted.removeAll(Collections.singleton(null));
        // More than 250 paths shows that the gathering above actually ran.
        assertTrue(wanted.size() > 250);
        for (String path : wanted)
        {
            // Each gathered path must resolve on the test classpath.
            assertNotNull(path, getClass().getResource(path));
        }
    }
}
