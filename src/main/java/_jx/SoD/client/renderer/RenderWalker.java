/*
 * Draws a walker with a body model supplied by the caller and a fixed texture. While the entity is
 * not sheared, a fur layer is drawn over it with a second supplied model. The fur model is set
 * once in the constructor.
 */
package _jx.SoD.client.renderer;

import _jx.SoD.entity.EntityWalker;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;

@SideOnly(Side.CLIENT)
public class RenderWalker extends RenderLiving
{
	private static final ResourceLocation main = new ResourceLocation("sheepmod:textures/entity/walker.png");
	private static final ResourceLocation fur = new ResourceLocation("sheepmod:textures/entity/walker_fur.png");

	public RenderWalker(ModelBase main,ModelBase fur)
	{
		super(main, 1.0f);
        this.func_77042_a(fur);
	}
    /**
     * Only pass 0 on an unsheared walker binds the fur texture and returns 1. Every other pass,
     * and every sheared walker, returns -1.
     */
    protected int shouldRenderPass(EntityWalker par1EntityWalker, int par2, float par3)
    {
        if (par2 == 0 && !par1EntityWalker.getSheared())
        {
            this.func_110776_a(fur);
            return 1;
        }
        else
        {
            return -1;
        }
    }

	@Override
	protected int func_77032_a(EntityLivingBase par1EntityLivingBase, int par2, float par3)
	{
		return shouldRenderPass((EntityWalker)par1EntityLivingBase, par2, par3);
	}

	@Override
	protected ResourceLocation func_110775_a(Entity entity)
	{
		return main;
	}
}
