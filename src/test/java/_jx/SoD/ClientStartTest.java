/*
 * Loads the mod as the client once and checks that the client proxy took effect: 21 entity
 * renderers, a RenderBluePrint for the blueprint tile entity, a non-negative block render id and
 * 20 entity registrations.
 */
package _jx.SoD;

import static org.junit.Assert.*;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.client.registry.RenderingRegistry;

import _jx.SoD.client.renderer.tile.RenderBluePrint;
import _jx.SoD.tileentity.TileEntityBluePrint;

import org.junit.BeforeClass;
import org.junit.Test;

/** The mod loaded on the client side. */
public class ClientStartTest
{
    @BeforeClass
    public static void start() throws Exception
    {
        Host.start("client");
    }

    @Test
    public void clientLoadAddsRenderers()
    {
        assertTrue(SoDCore.proxy instanceof ClientProxy);
        assertEquals(21, RenderingRegistry.entityRenderers.size());
        assertTrue(ClientRegistry.tileRenderers.get(TileEntityBluePrint.class) instanceof RenderBluePrint);
        assertTrue(SoDCore.blockRenderId >= 0);
        assertEquals(20, cpw.mods.fml.common.registry.EntityRegistry.registrations.size());
    }
}
