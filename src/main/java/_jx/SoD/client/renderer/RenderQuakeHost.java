/*
 * Renders nothing for its entity. The draw method has an empty body and the texture method returns
 * null, so the entity is never drawn on the client.
 */
package _jx.SoD.client.renderer;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

@SideOnly(Side.CLIENT)
public class RenderQuakeHost extends Render
{
	@Override
	protected ResourceLocation func_110775_a(Entity entity)
	{
		return null;
	}

	@Override
	public void func_76986_a(Entity entity, double d, double d1, double d2, float f, float f1)
	{
	}
}
