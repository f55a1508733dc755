package _jx.SoD.client.renderer;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

/**
 * Draws a projectile as a sprite laid along its flight, using the whole texture it was given.
 */
@SideOnly(Side.CLIENT)
public class RenderThrowableObject extends Render
{
	private final ResourceLocation texture;

	public RenderThrowableObject(ResourceLocation texture)
	{
		this.texture = texture;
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
		this.func_110777_b(entity);
		GL11.glPushMatrix();
		GL11.glTranslatef((float)x, (float)y, (float)z);
		// Turns the sprite's x axis onto the flight direction, interpolated between ticks.
		GL11.glRotatef(entity.field_70126_B + (entity.field_70177_z - entity.field_70126_B) * partialTicks - 90.0F, 0.0F, 1.0F, 0.0F);
		GL11.glRotatef(entity.field_70127_C + (entity.field_70125_A - entity.field_70127_C) * partialTicks, 0.0F, 0.0F, 1.0F);
		GL11.glDisable(GL11.GL_LIGHTING);
		// Two crossed quads half a block long, so the sprite shows from the side and from above.
		Tessellator t = Tessellator.field_78398_a;
		for (int i = 0; i < 2; ++i)
		{
			GL11.glRotatef(90.0F, 1.0F, 0.0F, 0.0F);
			t.func_78382_b();
			t.func_78374_a(-0.25D, -0.125D, 0.0D, 0.0D, 1.0D);
			t.func_78374_a(0.25D, -0.125D, 0.0D, 1.0D, 1.0D);
			t.func_78374_a(0.25D, 0.125D, 0.0D, 1.0D, 0.0D);
			t.func_78374_a(-0.25D, 0.125D, 0.0D, 0.0D, 0.0D);
			t.func_78381_a();
		}
		GL11.glEnable(GL11.GL_LIGHTING);
		GL11.glPopMatrix();
	}
}
