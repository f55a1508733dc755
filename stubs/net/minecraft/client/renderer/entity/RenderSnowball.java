// Stand-in for Minecraft 1.7.10's net.minecraft.client.renderer.entity.RenderSnowball: a sprite
// of an item's icon; it binds the items atlas and looks the icon up.
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.Entity;
import net.minecraft.item.Item;
import net.minecraft.util.IIcon;
import net.minecraft.util.ResourceLocation;

public class RenderSnowball extends Render
{
    private static final ResourceLocation items = new ResourceLocation("textures/atlas/items.png");
    private final Item field_94151_a;
    public IIcon lastIcon;

    public RenderSnowball(Item item)
    {
        this.field_94151_a = item;
    }

    public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks)
    {
        this.lastIcon = this.field_94151_a.func_77617_a(0);
        this.func_110777_b(entity);
    }

    protected ResourceLocation func_110775_a(Entity entity)
    {
        return items;
    }
}
