// Stand-in for Minecraft 1.7.10's net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer.
package net.minecraft.client.renderer.tileentity;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

public abstract class TileEntitySpecialRenderer
{
    public final List<ResourceLocation> boundTextures = new ArrayList<ResourceLocation>();

    public abstract void func_147500_a(TileEntity tile, double x, double y, double z, float partialTicks);

    protected void func_147499_a(ResourceLocation texture)
    {
        this.boundTextures.add(texture);
    }
}
