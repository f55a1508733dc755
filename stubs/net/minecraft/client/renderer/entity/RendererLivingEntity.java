// Stand-in for Minecraft 1.7.10's net.minecraft.client.renderer.entity.RendererLivingEntity: the
// living render sequence (pre-render scale, entity texture, main model, the extra passes the
// renderer asks for, equipped items), without drawing.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.ModelBase;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import org.lwjgl.opengl.GL11;

public abstract class RendererLivingEntity extends Render
{
    protected ModelBase field_77045_g;
    protected ModelBase field_77046_h;

    public RendererLivingEntity(ModelBase model, float shadowSize)
    {
        this.field_77045_g = model;
        this.field_76989_e = shadowSize;
    }

    public void func_77042_a(ModelBase passModel)
    {
        this.field_77046_h = passModel;
    }

    public void func_76986_a(EntityLivingBase entity, double x, double y, double z, float yaw, float partialTicks)
    {
        GL11.glPushMatrix();
        GL11.glTranslatef((float)x, (float)y, (float)z);
        this.func_77041_b(entity, partialTicks);
        this.func_110777_b(entity);
        float age = entity.field_70173_aa + partialTicks;
        // Limb swing and head yaw are passed as zero, and the body is neither turned nor flipped;
        // the game interpolates both from the entity and applies the body rotation first.
        this.field_77045_g.func_78086_a(entity, 0.0F, 0.0F, partialTicks);
        this.field_77045_g.func_78088_a(entity, 0.0F, 0.0F, age, 0.0F, entity.field_70125_A, 0.0625F);
        for (int pass = 0; pass < 4; ++pass)
        {
            if (this.func_77032_a(entity, pass, partialTicks) > 0 && this.field_77046_h != null)
            {
                this.field_77046_h.func_78086_a(entity, 0.0F, 0.0F, partialTicks);
                this.field_77046_h.func_78088_a(entity, 0.0F, 0.0F, age, 0.0F, entity.field_70125_A, 0.0625F);
            }
        }
        this.func_77029_c(entity, partialTicks);
        GL11.glPopMatrix();
    }

    public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks)
    {
        this.func_76986_a((EntityLivingBase)entity, x, y, z, yaw, partialTicks);
    }

    protected int func_77032_a(EntityLivingBase entity, int pass, float partialTicks)
    {
        return -1;
    }

    protected void func_77041_b(EntityLivingBase entity, float partialTicks)
    {
    }

    protected void func_77029_c(EntityLivingBase entity, float partialTicks)
    {
    }
}
