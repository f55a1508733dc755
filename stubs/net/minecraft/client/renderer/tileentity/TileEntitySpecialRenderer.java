// Stand-in for Minecraft 1.7.10's net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer.
package net.minecraft.client.renderer.tileentity;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

public abstract class TileEntitySpecialRenderer
{
    private final FontRenderer font = new FontRenderer();

    public abstract void func_147500_a(TileEntity tile, double x, double y, double z, float partialTicks);

    /**
     * Each renderer owns its own font here; the game returns the dispatcher's.
     */
    public FontRenderer func_147498_b()
    {
        return this.font;
    }
}
