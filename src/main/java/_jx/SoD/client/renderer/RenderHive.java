/*
 * Client-only renderer that draws the hive with ModelHive and one fixed texture, at double size on
 * every axis.
 */
package _jx.SoD.client.renderer;

import _jx.SoD.client.model.ModelHive;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class RenderHive extends RenderLiving
{
	private static final ResourceLocation main = new ResourceLocation("sheepmod:textures/entity/hive.png");

	public RenderHive()
	{
		super(new ModelHive(), 2.0f);
	}

	@Override
	protected void func_77041_b(EntityLivingBase el, float partialTicks)
	{
		// The superclass step runs first and the scale is applied after it. The model therefore
		// renders at twice the size of its own geometry.
		super.func_77041_b(el, partialTicks);
		GL11.glScalef(2, 2, 2);
	}

	@Override
	protected ResourceLocation func_110775_a(Entity entity)
	{
		return main;
	}
}
