package _jx.SoD.client.renderer;

import _jx.SoD.entity.EntityTrapMine;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class RenderTrapMine extends Render
{
	private static final ResourceLocation texture = new ResourceLocation("sheepmod:textures/entity/trapMine.png");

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
		// Only EntityTrapMine instances may be passed here; any other entity fails this cast.
		EntityTrapMine mine = (EntityTrapMine)entity;
		this.func_110777_b(mine);
		GL11.glPushMatrix();
		GL11.glTranslatef((float)x, (float)y + 0.05F, (float)z);
		// innerRotation rises by one each tick, turning the mine 3 degrees a tick.
		GL11.glRotatef(((float)mine.innerRotation + partialTicks) * 3.0F, 0.0F, 1.0F, 0.0F);
		// One flat square facing up, as wide as the mine's 2-block box.
		Tessellator t = Tessellator.field_78398_a;
		t.func_78382_b();
		t.func_78374_a(-1.0D, 0.0D, 1.0D, 0.0D, 1.0D);
		t.func_78374_a(1.0D, 0.0D, 1.0D, 1.0D, 1.0D);
		t.func_78374_a(1.0D, 0.0D, -1.0D, 1.0D, 0.0D);
		t.func_78374_a(-1.0D, 0.0D, -1.0D, 0.0D, 0.0D);
		t.func_78381_a();
		GL11.glPopMatrix();
	}
}
