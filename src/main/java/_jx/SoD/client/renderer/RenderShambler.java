/*
 * Client-only renderer that draws every entity it handles with a ModelShambler and one fixed
 * shambler texture, passing 1.0 to RenderLiving along with the model.
 */
package _jx.SoD.client.renderer;

import _jx.SoD.client.model.ModelShambler;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

@SideOnly(Side.CLIENT)
public class RenderShambler extends RenderLiving
{
	private static final ResourceLocation main = new ResourceLocation("sheepmod:textures/entity/shambler.png");

	public RenderShambler()
	{
		super(new ModelShambler(), 1.0f);
	}

	@Override
	protected ResourceLocation func_110775_a(Entity entity)
	{
		return main;
	}
}
