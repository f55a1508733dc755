/*
 * Draws a curse entity as a single part of a zombie model. The part is blended additively at half
 * brightness with depth writes turned off. It sits above the target the entity reports, or near
 * its own position when it has no target.
 */
package _jx.SoD.client.renderer;

import _jx.SoD.entity.EntityCurse;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelZombie;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class RenderCurse extends Render
{
	private static final ResourceLocation texture = new ResourceLocation("sheepmod:textures/entity/curse.png");
	private ModelBiped model;

	public RenderCurse()
	{
		this.field_76989_e = 0.5F;
		this.model = new ModelZombie();
	}

	@Override
	protected ResourceLocation func_110775_a(Entity entity)
	{
		return texture;
	}

	/**
	 * Draws the entity
	 */
	@Override
	public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks)
	{
		EntityCurse curse = (EntityCurse)entity;
		// Without a target the offset stays zero, so the part is drawn 0.25 below the entity
		// position.
		float fix = 0f;
		if(curse.getCurseTraget()!=null)
		{
			fix = curse.getCurseTraget().field_70131_O;
		}

		GL11.glPushMatrix();
		// With depth writes off, the faint additive part leaves the depth buffer unchanged and
		// cannot hide anything drawn after it. Depth writes are turned back on before the matrix
		// is popped.
		GL11.glDepthMask(false);
		// With a target, its height lifts the head; for example, 1.8 places it 1.55 above
		// the entity position.
		GL11.glTranslatef((float)x, (float)y + fix-0.25f, (float)z);
		GL11.glRotatef(180.0F, 1.0F, 0.0F, 0.0F);
		GL11.glRotatef(yaw, 0.0F, 1.0F, 0.0F);

		this.func_110776_a(texture);
		GL11.glEnable(GL11.GL_BLEND);
		float f4 = 0.5f;
		GL11.glColor4f(f4, f4, f4, 0.1f);
		GL11.glDisable(GL11.GL_LIGHTING);
		// With factors 1 and 1, the part's colour is added to what is already on screen, so it can
		// only brighten the scene.
		GL11.glBlendFunc(1, 1);
		this.model.field_78116_c.func_78785_a(0.07f);
		GL11.glDepthMask(true);
		GL11.glDisable(GL11.GL_BLEND);
		GL11.glEnable(GL11.GL_LIGHTING);
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);

		GL11.glPopMatrix();
	}
}
