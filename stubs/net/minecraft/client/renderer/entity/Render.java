// Stand-in for Minecraft 1.7.10's net.minecraft.client.renderer.entity.Render: the entity
// renderer base; bound textures are recorded, nothing is drawn.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public abstract class Render
{
    protected float field_76989_e;
    public final List<ResourceLocation> boundTextures = new ArrayList<ResourceLocation>();

    public abstract void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks);

    protected abstract ResourceLocation func_110775_a(Entity entity);

    protected void func_110777_b(Entity entity)
    {
        this.func_110776_a(this.func_110775_a(entity));
    }

    protected void func_110776_a(ResourceLocation texture)
    {
        // Records the texture instead of binding it through the texture manager, as the game does.
        this.boundTextures.add(texture);
    }
}
