/*
 * Builds a four-legged figure with a single head and animates both where the head looks and how
 * the legs walk. func_78088_a calls func_78087_a, then renders the six parts. func_78087_a turns
 * the head from the pitch and yaw, given in degrees, and sets each leg's x angle from limbSwing.
 * ModelWalkerFur reuses these fields and this angle update.
 */
package _jx.SoD.client.model;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.util.MathHelper;

public class ModelWalker extends ModelBase
{
	//fields
	ModelRenderer head;
	ModelRenderer body;
	ModelRenderer leg1;
	ModelRenderer leg2;
	ModelRenderer leg3;
	ModelRenderer leg4;

	public ModelWalker()
	{
		head = new ModelRenderer(this, 0, 0);
		head.func_78789_a(-3F, -4F, -6F, 6, 6, 6);
		head.func_78793_a(0F, 1F, -4F);

		body = new ModelRenderer(this, 32, 9);
		body.func_78789_a(-4F, 0F, -4F, 8, 15, 8);
		body.func_78793_a(0F, -8F, 0F);
		body.func_78787_b(64, 32);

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
	}

	@Override
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		super.func_78088_a(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
		// Sets the angles before the parts are rendered below so this frame uses them.
		func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
		head.func_78785_a(scale);
		body.func_78785_a(scale);
		leg1.func_78785_a(scale);
		leg2.func_78785_a(scale);
		leg3.func_78785_a(scale);
		leg4.func_78785_a(scale);
	}

	public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity)
	{
		// degrees per radian
		float rot = 57.295776F;
		// A headPitch of 30 degrees gives 30 / 57.295776 ≈ 0.524 radians.
		head.field_78795_f = headPitch / rot;      
		head.field_78796_g = netHeadYaw / rot;      
		// There is no extra factor here, so the swing amplitude equals limbSwingAmount in radians.
		// leg1 and leg4 sit at opposite corners and share a phase, while leg2 and leg3 add π and
		// swing the other way.
		leg1.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * limbSwingAmount;
		leg2.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * limbSwingAmount;
		leg3.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * limbSwingAmount;
		leg4.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * limbSwingAmount;
	}
}
