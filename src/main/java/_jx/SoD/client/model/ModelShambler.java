/*
 * Builds a four-legged body with four flat head panels, one facing out from each side, and swings
 * the legs as the entity walks. The constructor fixes each part's box, pivot and rest angle once.
 * Each frame, func_78088_a calls func_78087_a to write the legs' x and y angles from limbSwing and
 * limbSwingAmount, then renders all nine parts at the given scale. No per-frame code writes the
 * head panels' angles, so they keep their construction values and ignore netHeadYaw and headPitch.
 */
package _jx.SoD.client.model;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.util.MathHelper;

public class ModelShambler extends ModelBase
{
    //fields
    ModelRenderer head1 = new ModelRenderer(this, 0, 0);
    ModelRenderer head2;
    ModelRenderer head3;
    ModelRenderer head4;
    ModelRenderer body;
    ModelRenderer leg1;
    ModelRenderer leg2;
    ModelRenderer leg3;
    ModelRenderer leg4;
    
    public ModelShambler()
    {
    	head1.func_78789_a(-1.5F, 0F, -1F, 3, 6, 1);
        head1.func_78793_a(0F, 4F, -6F);
        
        body = new ModelRenderer(this, 16, 3);
        body.func_78789_a(-6F, 0F, -6F, 12, 17, 12);
        body.func_78793_a(0F, -8F, 0F);
        
        leg1 = new ModelRenderer(this, 0, 12);
        leg1.func_78789_a(-2F, 0F, -1F, 3, 17, 3);
        leg1.func_78793_a(-3F, 7F, 3F);
        
        leg2 = new ModelRenderer(this, 0, 12);
        leg2.func_78789_a(-1F, 0F, -1F, 3, 17, 3);
        leg2.func_78793_a(3F, 7F, 3F);
        
        leg3 = new ModelRenderer(this, 0, 12);
        leg3.func_78789_a(-2F, 0F, -2F, 3, 17, 3);
        leg3.func_78793_a(-3F, 7F, -3F);
        
        leg4 = new ModelRenderer(this, 0, 12);
        leg4.func_78789_a(-1F, 0F, -2F, 3, 17, 3);
        leg4.func_78793_a(3F, 7F, -3F);
        
        // All four head panels share one box shape and differ only in pivot and y angle. head1
        // sits at z -6 with no turn, head2 at x -6 turned a quarter turn, head3 at x 6 turned the
        // other way, and head4 at z 6 turned half a turn, so each faces away from the body.
        head2 = new ModelRenderer(this, 0, 0);
        head2.func_78789_a(-1.5F, 0F, -1F, 3, 6, 1);
        head2.func_78793_a(-6F, 4F, 0F);
        setRotation(head2, 0F, 1.570796F, 0F);
        
        head3 = new ModelRenderer(this, 0, 0);
        head3.func_78789_a(-1.5F, 0F, -1F, 3, 6, 1);
        head3.func_78793_a(6F, 4F, 0F);
        setRotation(head3, 0F, -1.570796F, 0F);
        
        head4 = new ModelRenderer(this, 0, 0);
        head4.func_78789_a(-1.5F, 0F, -1F, 3, 6, 1);
        head4.func_78793_a(0F, 4F, 6F);
        setRotation(head4, 0F, -3.141593F, 0F);
    }
    @Override
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        super.func_78088_a(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
        // Runs before the parts are rendered so the leg angles it writes are in place for this
        // frame.
        func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
        head1.func_78785_a(scale);
        body.func_78785_a(scale);
        leg1.func_78785_a(scale);
        leg2.func_78785_a(scale);
        leg3.func_78785_a(scale);
        leg4.func_78785_a(scale);
        head2.func_78785_a(scale);
        head3.func_78785_a(scale);
        head4.func_78785_a(scale);
    }
    
    public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity)
    {
    	// Diagonal legs move together. leg1 at (-3, 7, 3) and leg4 at (3, 7, -3) use the plain
    	// phase, while leg2 and leg3 add π, which flips the sign, so they swing the opposite way.
    	// At limbSwingAmount 1 the x swing peaks at 1.4 × 0.5 = 0.7 radians; at 0 every leg hangs
    	// straight.
    	leg1.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.4F * limbSwingAmount * 0.5F;
    	leg2.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount * 0.5F;
    	leg3.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount * 0.5F;
    	leg4.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.4F * limbSwingAmount * 0.5F;
    	// The y angles reuse the same phases with a smaller factor, peaking at 1.4 × 0.2 = 0.28
    	// radians when limbSwingAmount is 1, so each leg also twists slightly as it swings.
    	leg1.field_78796_g = MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.4F * limbSwingAmount * 0.2F;
    	leg2.field_78796_g = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount * 0.2F;
    	leg3.field_78796_g = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount * 0.2F;
    	leg4.field_78796_g = MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.4F * limbSwingAmount * 0.2F;
    }
    
    /**
     * Writes all three angles, replacing any earlier value on the part, z included.
     */
    private void setRotation(ModelRenderer model, float x, float y, float z)
    {
        model.field_78795_f = x;
        model.field_78796_g = y;
        model.field_78808_h = z;
    }
}
