/*
 * Replaces every part that ModelZombie creates, using a 64 by 32 texture, after the inherited
 * constructor has run. Rendering and animation are left entirely to ModelZombie.
 */
package _jx.SoD.client.model;

import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.model.ModelZombie;
import net.minecraft.entity.Entity;

public class ModelZombieParasite extends ModelZombie
{
    public ModelZombieParasite()
    {
		this.field_78090_t = 64;
		this.field_78089_u = 32;
	    
	    // field_78114_d spans y -16 to -8, directly above field_78116_c at y -8 to 0, and reads
	    // the texture at (32, 0). No pivot is set here for it, for field_78116_c or for
	    // field_78115_e.
	    this.field_78114_d = new ModelRenderer(this, 32, 0);
        this.field_78114_d.func_78789_a(-4.0F, -16.0F, -4.0F, 8, 8, 8);
        this.field_78116_c = new ModelRenderer(this, 0, 0);
        this.field_78116_c.func_78789_a(-4.0F, -8.0F, -4.0F, 8, 8, 8);
        this.field_78115_e = new ModelRenderer(this, 16, 16);
        this.field_78115_e.func_78789_a(-4.0F, 0.0F, -2.0F, 8, 12, 4);
        this.field_78112_f = new ModelRenderer(this, 40, 16);
        this.field_78112_f.func_78789_a(-3.0F, -2.0F, -2.0F, 4, 12, 4);
        // Pivots at x -5 and 5 for field_78112_f and field_78113_g, and at x -2 and 2 with y 12
        // for the two lower parts, are the points that ModelZombie's angle updates turn these
        // parts about.
        this.field_78112_f.func_78793_a(-5.0F, 2.0F, 0.0F);
        this.field_78113_g = new ModelRenderer(this, 40, 16);
        this.field_78113_g.func_78789_a(-1.0F, -2.0F, -2.0F, 4, 12, 4);
        this.field_78113_g.func_78793_a(5.0F, 2.0F, 0.0F);
		this.field_78123_h = new ModelRenderer(this, 0, 16);
		this.field_78123_h.func_78789_a(-2.0F, 0.0F, -2.0F, 4, 12, 4);
		this.field_78123_h.func_78793_a(-2.0F, 12.0F, 0.0F);
		this.field_78124_i = new ModelRenderer(this, 0, 16);
		this.field_78124_i.func_78789_a(-2.0F, 0.0F, -2.0F, 4, 12, 4);
		this.field_78124_i.func_78793_a(2.0F, 12.0F, 0.0F);
    }
    
    /**
     * This override only calls super, so drawing and animation come entirely from ModelZombie.
     */
    @Override
	public void func_78088_a(Entity entity, float par2, float par3, float par4, float par5, float par6, float par7)
    {
        super.func_78088_a(entity, par2, par3, par4, par5, par6, par7);
    }
    
}
