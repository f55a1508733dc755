/*
 * Renders an entity with the silverfish model and one mod texture, passing 0.3 to RenderLiving.
 * The texture location is public and static, so code outside the class can refer to it.
 */
package _jx.SoD.client.renderer;

import net.minecraft.client.model.ModelSilverfish;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public class RenderSugarage extends RenderLiving
{
	public static final ResourceLocation main = new ResourceLocation("sheepmod:textures/entity/sugarage.png");
    
    public RenderSugarage()
    {
        super(new ModelSilverfish(), 0.3f);
    }

    /**
     * Returns the location of an entity's texture.
     */
    protected ResourceLocation func_110775_a(Entity par1Entity)
    {
        return main;
    }
}
