// Stand-in for Minecraft 1.7.10's net.minecraft.client.renderer.entity.RenderXPOrb.
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public class RenderXPOrb extends Render
{
    private static final ResourceLocation orbs = new ResourceLocation("textures/entity/experience_orb.png");

    public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks)
    {
        // Only binds the texture; the game also draws the orb.
        this.func_110777_b(entity);
    }

    protected ResourceLocation func_110775_a(Entity entity)
    {
        return orbs;
    }
}
