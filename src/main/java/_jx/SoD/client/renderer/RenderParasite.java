/*
 * Renders an entity with ModelZombieParasite, passing 0.5 to RenderLiving, and always uses the
 * same zombie texture.
 */
package _jx.SoD.client.renderer;

import _jx.SoD.client.model.ModelZombieParasite;

import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public class RenderParasite extends RenderLiving
{
	public RenderParasite()
	{
		super(new ModelZombieParasite(), 0.5f);
	}

	/**
	 * Returns the location of an entity's texture.
	 */
	@Override
	protected ResourceLocation func_110775_a(Entity par1Entity)
	{
		// Each call builds a new ResourceLocation, and every one names the same path.
		return new ResourceLocation("sheepmod:textures/entity/zombie.png");
	}
}
