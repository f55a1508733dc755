package _jx.SoD.client.renderer;

import _jx.SoD.entity.projectile.EntityArtifactArrow;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.Entity;
import net.minecraft.util.MathHelper;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class RenderArtifactArrow extends Render
{
	private static final ResourceLocation texture = new ResourceLocation("sheepmod:textures/entity/artifactArrow.png");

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
		// The arrow extends Entity, not EntityArrow, so only EntityArtifactArrow may be passed here.
		EntityArtifactArrow arrow = (EntityArtifactArrow)entity;
		this.func_110777_b(arrow);
		GL11.glPushMatrix();
		GL11.glTranslatef((float)x, (float)y, (float)z);
		GL11.glRotatef(arrow.field_70126_B + (arrow.field_70177_z - arrow.field_70126_B) * partialTicks - 90.0F, 0.0F, 1.0F, 0.0F);
		GL11.glRotatef(arrow.field_70127_C + (arrow.field_70125_A - arrow.field_70127_C) * partialTicks, 0.0F, 0.0F, 1.0F);
		// A stuck arrow quivers while arrowShake counts down.
		float shake = (float)arrow.arrowShake - partialTicks;
		if (shake > 0.0F)
		{
			GL11.glRotatef(-MathHelper.func_76126_a(shake * 3.0F) * shake, 0.0F, 0.0F, 1.0F);
		}
		GL11.glScalef(0.05625F, 0.05625F, 0.05625F);
		Tessellator t = Tessellator.field_78398_a;
		// Two crossed shaft quads from the top half of the texture, 16 units long.
		for (int i = 0; i < 2; ++i)
		{
			GL11.glRotatef(90.0F, 1.0F, 0.0F, 0.0F);
			t.func_78382_b();
			t.func_78374_a(-8.0D, -2.0D, 0.0D, 0.0D, 0.0D);
			t.func_78374_a(8.0D, -2.0D, 0.0D, 1.0D, 0.0D);
			t.func_78374_a(8.0D, 2.0D, 0.0D, 1.0D, 0.5D);
			t.func_78374_a(-8.0D, 2.0D, 0.0D, 0.0D, 0.5D);
			t.func_78381_a();
		}
		// The fletching square at the tail from the bottom half.
		t.func_78382_b();
		t.func_78374_a(-7.0D, -2.0D, -2.0D, 0.0D, 0.5D);
		t.func_78374_a(-7.0D, -2.0D, 2.0D, 0.25D, 0.5D);
		t.func_78374_a(-7.0D, 2.0D, 2.0D, 0.25D, 1.0D);
		t.func_78374_a(-7.0D, 2.0D, -2.0D, 0.0D, 1.0D);
		t.func_78381_a();
		GL11.glPopMatrix();
	}
}
