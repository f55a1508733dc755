/*
 * Gives the ModelWalker figure a different set of parts while keeping its pivots and its walk and
 * look animation. The new parts are a flatter head, a wider body and shorter legs, all built with
 * an extra float argument.
 */
package _jx.SoD.client.model;

import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class ModelWalkerFur extends ModelWalker
{
	/**
	 * ModelWalker's constructor runs first, and these assignments replace the parts it built. The
	 * pivots stay the same, so the inherited angle update moves the new parts the same way.
	 */
	public ModelWalkerFur()
	{
		head = new ModelRenderer(this, 0, 0);
		head.func_78789_a(-4F, -5F, -5F, 8, 8, 4);
		head.func_78793_a(0F, 1F, -4F);

		body = new ModelRenderer(this, 16, 3);
		body.func_78790_a(-6F, 0F, -6F, 12, 17, 12, 0.1F);
		body.func_78793_a(0F, -8F, 0F);

		// The legs are 6 units tall here against 17 in ModelWalker. Their pivots are unchanged, so
		// they still swing about the same hip points.
		leg1 = new ModelRenderer(this, 0, 23);
		leg1.func_78790_a(-2F, 0F, -1F, 3, 6, 3, 0.2F);
		leg1.func_78793_a(-3F, 7F, 3F);

		leg2 = new ModelRenderer(this, 0, 23);
		leg2.func_78790_a(-1F, 0F, -1F, 3, 6, 3, 0.2F);
		leg2.func_78793_a(3F, 7F, 3F);

		leg3 = new ModelRenderer(this, 0, 23);
		leg3.func_78790_a(-2F, 0F, -2F, 3, 6, 3, 0.2F);
		leg3.func_78793_a(-3F, 7F, -3F);

		leg4 = new ModelRenderer(this, 0, 23);
		leg4.func_78790_a(-1F, 0F, -2F, 3, 6, 3, 0.2F);
		leg4.func_78793_a(3F, 7F, -3F);
	}
    @Override
	public void func_78088_a(Entity entity, float f, float f1, float f2, float f3, float f4, float f5)
	{
		super.func_78088_a(entity, f, f1, f2, f3, f4, f5);
		func_78087_a(f, f1, f2, f3, f4, f5, entity);
		head.func_78785_a(f5);
		body.func_78785_a(f5);
		leg1.func_78785_a(f5);
		leg2.func_78785_a(f5);
		leg3.func_78785_a(f5);
		leg4.func_78785_a(f5);
	}
    /**
     * This override only delegates to ModelWalker, so the replacement parts get exactly the same
     * head and leg angles as the base figure.
     */
    @Override
	public void func_78087_a(float f, float f1, float f2, float f3, float f4, float f5, Entity entity)
	{
		super.func_78087_a(f, f1, f2, f3, f4, f5, entity);
	}
}
