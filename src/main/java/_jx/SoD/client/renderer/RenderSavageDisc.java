/*
 * Draws the thrown disc as a flat, unlit, textured square centred on the entity. The spin comes
 * from the entity's tick age plus the partial tick, so it keeps turning smoothly even when the
 * entity is still.
 */
package _jx.SoD.client.renderer;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class RenderSavageDisc extends Render
{
	private static final ResourceLocation texture = new ResourceLocation("sheepmod:textures/entity/savageDisc.png");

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
		// Binds the texture returned by func_110775_a, which is the same file for every entity.
		this.func_110777_b(entity);
		GL11.glPushMatrix();
		GL11.glTranslatef((float)x, (float)y, (float)z);
		// Lies flat and spins 40 degrees a tick about the vertical axis.
		GL11.glRotatef(((float)entity.field_70173_aa + partialTicks) * 40.0F, 0.0F, 1.0F, 0.0F);
		// Lighting is off so the texture shows its own colours. glPopMatrix restores only the
		// matrix, so lighting must be turned back on by hand before returning.
		GL11.glDisable(GL11.GL_LIGHTING);
		// The disc texture on a square one block wide, drawn on both faces.
		Tessellator t = Tessellator.field_78398_a;
		t.func_78382_b();
		t.func_78374_a(-0.5D, 0.0D, 0.5D, 0.0D, 1.0D);
		t.func_78374_a(0.5D, 0.0D, 0.5D, 1.0D, 1.0D);
		t.func_78374_a(0.5D, 0.0D, -0.5D, 1.0D, 0.0D);
		t.func_78374_a(-0.5D, 0.0D, -0.5D, 0.0D, 0.0D);
		// The second four vertices repeat the corners in reverse winding, so this quad faces down
		// and the disc is visible from below with back-face culling on.
		t.func_78374_a(-0.5D, 0.0D, -0.5D, 0.0D, 0.0D);
		t.func_78374_a(0.5D, 0.0D, -0.5D, 1.0D, 0.0D);
		t.func_78374_a(0.5D, 0.0D, 0.5D, 1.0D, 1.0D);
		t.func_78374_a(-0.5D, 0.0D, 0.5D, 0.0D, 1.0D);
		t.func_78381_a();
		GL11.glEnable(GL11.GL_LIGHTING);
		GL11.glPopMatrix();
	}
}
