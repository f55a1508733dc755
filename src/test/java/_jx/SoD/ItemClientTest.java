/*
 * Checks on the client side that the renderer registered for EntityMineSpike is a RenderSnowball
 * drawing the semtex item's icon. Host.start must run with "client" before the test, because one
 * JVM can load the mod for only one side.
 */
package _jx.SoD;

import static org.junit.Assert.*;

import _jx.SoD.entity.projectile.EntityMineSpike;

import cpw.mods.fml.client.registry.RenderingRegistry;

import net.minecraft.client.renderer.entity.RenderSnowball;

import org.junit.BeforeClass;
import org.junit.Test;

/** On the client, the mine spike is drawn with the semtex icon. */
public class ItemClientTest
{
    @BeforeClass
    public static void start() throws Exception
    {
        Host.start("client");
    }

    @Test
    public void mineSpikeShowsSemtexIcon()
    {
        // The lambda maps each name to an object that gives back that same name, so the name read
        // from lastIcon after rendering shows which registered icon was drawn.
        SoDCore.stickySemtex.func_94581_a(name -> () -> name);
        RenderSnowball render = (RenderSnowball)RenderingRegistry.entityRenderers.get(EntityMineSpike.class);
        render.func_76986_a(new EntityMineSpike(Host.world()), 0.0D, 0.0D, 0.0D, 0.0F, 0.0F);
        assertEquals("sheepmod:stickySemtex", render.lastIcon.func_94215_i());
    }
}
