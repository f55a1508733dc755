/*
 * Builds and animates a six-legged model with seventeen identical tumor boxes fixed at angles
 * around the body. The constructor creates every part and gives most of them a rest rotation. Each
 * render call first poses the parts through func_78087_a and then draws all twenty-five parts at
 * the same scale f5. Posing turns the head from f3 and f4, swings the four lower legs and the two
 * raised legs from f and f1, and gives every tumor one shared X angle from f2, reaching them
 * through the tumors array.
 */
package _jx.SoD.client.model;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.util.MathHelper;

public class ModelCarrier extends ModelBase {

	/**
	 * Every part is a package-private field assigned once in the constructor and never replaced
	 * afterwards in this class.
	 */
	ModelRenderer head;
	ModelRenderer body;
	ModelRenderer leg1;
	ModelRenderer leg2;
	ModelRenderer leg3;
	ModelRenderer leg4;
	ModelRenderer leg5;
	ModelRenderer leg6;
	ModelRenderer tumor1;
	ModelRenderer tumor2;
	ModelRenderer tumor3;
	ModelRenderer tumor4;
	ModelRenderer tumor5;
	ModelRenderer tumor6;
	ModelRenderer tumor7;
	ModelRenderer tumor8;
	ModelRenderer tumor9;
	ModelRenderer tumor10;
	ModelRenderer tumor11;
	ModelRenderer tumor12;
	ModelRenderer tumor13;
	ModelRenderer tumor14;
	ModelRenderer tumor15;
	ModelRenderer tumor16;
	ModelRenderer tumor17;

  /**
   * This initializer runs before the constructor body, while every tumor field is still null, so
   * the first array holds seventeen nulls until the constructor replaces it.
   */
  private ModelRenderer[] tumors =
  {
  	tumor1, tumor2, tumor3, tumor4, tumor5,
  	tumor6, tumor7, tumor8, tumor9, tumor10,
  	tumor11, tumor12, tumor13, tumor14, tumor15,
  	tumor16, tumor17
  };

  public ModelCarrier()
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
    // All tumors share texture offset 12,14 and the same 4 by 8 by 4 box and differ only in pivot
    // and rotation. The X angle given to setRotation lasts only until the first pose overwrites
    // it, while Y and Z stay.
    tumor1 = new ModelRenderer(this, 12, 14);
    tumor1.func_78789_a(-2F, -8F, -2F, 4, 8, 4);
    tumor1.func_78793_a(0F, 2F, 4F);
    setRotation(tumor1, -1.933288F, 0F, -0.1487144F);
    // leg5 and leg6 sit near the top of the body, turned back by about 2.23 and 2.45 radians. The
    // pose method reuses these exact numbers as the centre of their swing.
    leg5 = new ModelRenderer(this, 0, 12);
    leg5.func_78789_a(-1F, 0F, -1F, 3, 17, 3);
    leg5.func_78793_a(3F, -8F, 3F);
    setRotation(leg5, 2.230717F, 0F, 0F);
    leg6 = new ModelRenderer(this, 0, 12);
    leg6.func_78789_a(-2F, 0F, -1F, 3, 17, 3);
    leg6.func_78793_a(-3F, -7F, 3F);
    setRotation(leg6, 2.453788F, 0F, 0F);
    tumor2 = new ModelRenderer(this, 12, 14);
    tumor2.func_78789_a(-2F, -8F, -2F, 4, 8, 4);
    tumor2.func_78793_a(3F, -7F, 0F);
    setRotation(tumor2, 0F, 0F, 0.4833219F);
    tumor3 = new ModelRenderer(this, 12, 14);
    tumor3.func_78789_a(-2F, -8F, -2F, 4, 8, 4);
    tumor3.func_78793_a(-2F, 3F, 4F);
    setRotation(tumor3, -2.044824F, -0.9666439F, 0F);
    tumor4 = new ModelRenderer(this, 12, 14);
    tumor4.func_78789_a(-2F, -8F, -2F, 4, 8, 4);
    tumor4.func_78793_a(0F, -7F, -2F);
    setRotation(tumor4, 0.9666439F, 0F, 0F);
    tumor5 = new ModelRenderer(this, 12, 14);
    tumor5.func_78789_a(-2F, -8F, -2F, 4, 8, 4);
    tumor5.func_78793_a(0F, -6F, -2F);
    setRotation(tumor5, 1.635859F, 0F, 0F);
    tumor6 = new ModelRenderer(this, 12, 14);
    tumor6.func_78789_a(-2F, -8F, -2F, 4, 8, 4);
    tumor6.func_78793_a(3F, -4F, 0F);
    setRotation(tumor6, 0F, 0F, 1.524323F);
    tumor7 = new ModelRenderer(this, 12, 14);
    tumor7.func_78789_a(-2F, -8F, -2F, 4, 8, 4);
    tumor7.func_78793_a(-2F, -5F, 1F);
    setRotation(tumor7, 0F, 0F, -1.747395F);
    tumor8 = new ModelRenderer(this, 12, 14);
    tumor8.func_78789_a(-2F, -8F, -2F, 4, 8, 4);
    tumor8.func_78793_a(-2F, 0F, -1F);
    setRotation(tumor8, 0F, 0F, -2.044824F);
    tumor9 = new ModelRenderer(this, 12, 14);
    tumor9.func_78789_a(-2F, -8F, -2F, 4, 8, 4);
    tumor9.func_78793_a(3F, 1F, 1F);
    setRotation(tumor9, 0F, 0F, 2.305074F);
    tumor10 = new ModelRenderer(this, 12, 14);
    tumor10.func_78789_a(-2F, -8F, -2F, 4, 8, 4);
    tumor10.func_78793_a(3F, 0F, 0F);
    setRotation(tumor10, 0F, 1.07818F, 1.524323F);
    tumor11 = new ModelRenderer(this, 12, 14);
    tumor11.func_78789_a(-2F, -8F, -2F, 4, 8, 4);
    tumor11.func_78793_a(-2F, -2F, -3F);
    setRotation(tumor11, 0F, -1.041001F, -1.33843F);
    tumor12 = new ModelRenderer(this, 12, 14);
    tumor12.func_78789_a(-2F, -8F, -2F, 4, 8, 4);
    tumor12.func_78793_a(-2F, -7F, 0F);
    setRotation(tumor12, 0F, 0F, -0.6320364F);
    tumor13 = new ModelRenderer(this, 12, 14);
    tumor13.func_78789_a(-2F, -8F, -2F, 4, 8, 4);
    tumor13.func_78793_a(0F, -8F, 0F);
    setRotation(tumor13, 0F, 0F, 0F);
    tumor14 = new ModelRenderer(this, 12, 14);
    tumor14.func_78789_a(-2F, -8F, -2F, 4, 8, 4);
    tumor14.func_78793_a(3F, 3F, 4F);
    setRotation(tumor14, -2.044824F, 0.8179294F, 0F);
    tumor15 = new ModelRenderer(this, 12, 14);
    tumor15.func_78789_a(-2F, -8F, -2F, 4, 8, 4);
    tumor15.func_78793_a(-2F, -3F, 4F);
    setRotation(tumor15, -1.561502F, -0.9666439F, 0F);
    tumor16 = new ModelRenderer(this, 12, 14);
    tumor16.func_78789_a(-2F, -8F, -2F, 4, 8, 4);
    tumor16.func_78793_a(0F, -4F, 4F);
    setRotation(tumor16, -1.449966F, 0F, -0.1487144F);
    tumor17 = new ModelRenderer(this, 12, 14);
    tumor17.func_78789_a(-2F, -8F, -2F, 4, 8, 4);
    tumor17.func_78793_a(3F, -3F, 4F);
    setRotation(tumor17, -1.561502F, 0.8179294F, 0F);
    // Rebuilt after every tumor exists, so the posing loop reaches the real parts instead of the
    // nulls captured by the field initializer.
    tumors = new ModelRenderer[]{tumor1, tumor2, tumor3, tumor4, tumor5, tumor6, tumor7, tumor8, tumor9, tumor10, tumor11, tumor12, tumor13, tumor14, tumor15, tumor16, tumor17 };
  }

  public void func_78088_a(Entity entity, float f, float f1, float f2, float f3, float f4, float f5)
  {
    super.func_78088_a(entity, f, f1, f2, f3, f4, f5);
    // Angles must be set before any part is rendered, so every part is drawn with this
    // frame's pose.
    this.func_78087_a(f, f1, f2, f3, f4, f5, entity);
    head.func_78785_a(f5);
    body.func_78785_a(f5);
    leg1.func_78785_a(f5);
    leg2.func_78785_a(f5);
    leg3.func_78785_a(f5);
    leg4.func_78785_a(f5);
    leg5.func_78785_a(f5);
    leg6.func_78785_a(f5);
    tumor1.func_78785_a(f5);
    tumor2.func_78785_a(f5);
    tumor3.func_78785_a(f5);
    tumor4.func_78785_a(f5);
    tumor5.func_78785_a(f5);
    tumor6.func_78785_a(f5);
    tumor7.func_78785_a(f5);
    tumor8.func_78785_a(f5);
    tumor9.func_78785_a(f5);
    tumor10.func_78785_a(f5);
    tumor11.func_78785_a(f5);
    tumor12.func_78785_a(f5);
    tumor13.func_78785_a(f5);
    tumor14.func_78785_a(f5);
    tumor15.func_78785_a(f5);
    tumor16.func_78785_a(f5);
    tumor17.func_78785_a(f5);
  }

  public void func_78087_a(float f, float f1, float f2, float f3, float f4, float f5, Entity entity)
  {
    // 57.295776 is 180 divided by pi, so dividing by it turns f4 and f3 from degrees into radians.
    // For example, 90 becomes about 1.571.
    float f6 = 57.295776F;
    head.field_78795_f = f4 / f6;
    head.field_78796_g = f3 / f6;
    // leg1 and leg4 use one phase, and leg2 and leg3 use the phase shifted by pi, so diagonal legs
    // swing together. The swing scales linearly with f1, so f1 = 0 leaves all four at X angle 0.
    leg1.field_78795_f = MathHelper.func_76134_b(f * 0.6662F) * 1.4F * f1;
    leg2.field_78795_f = MathHelper.func_76134_b(f * 0.6662F + 3.1415927F) * 1.4F * f1;
    leg3.field_78795_f = MathHelper.func_76134_b(f * 0.6662F + 3.1415927F) * 1.4F * f1;
    leg4.field_78795_f = MathHelper.func_76134_b(f * 0.6662F) * 1.4F * f1;
    // The raised legs swing at half amplitude around their rest angles. With f1 = 0, leg5 gets X =
    // 2.230717 and Y = 0, exactly its constructor pose.
    leg5.field_78795_f = MathHelper.func_76134_b(f * 0.6662F + 3.1415927F) * 1.4F * f1 / 2.0F + 2.230717F;
    leg6.field_78795_f = MathHelper.func_76134_b(f * 0.6662F) * 1.4F * f1 / 2.0F + 2.453788F;
    leg5.field_78796_g = MathHelper.func_76134_b(f * 0.6662F + 3.1415927F) * 1.4F * f1 / 2.0F;
    leg6.field_78796_g = MathHelper.func_76134_b(f * 0.6662F) * 1.4F * f1 / 2.0F;

    // The list is a fixed-size view over the current tumors array, so the loop sees whatever the
    // constructor stored there.
    List tres = Arrays.asList(tumors);
	Iterator i = tres.iterator();
    while (i.hasNext()) {
    	ModelRenderer tumor = (ModelRenderer) i.next();
    	if(tumor != null) {
    		// Every tumor gets the same X angle, driven by f2 alone, so the tumors move in step
    		// whatever the legs do. This discards the varied X angles from the constructor but
    		// keeps their Y and Z.
    		tumor.field_78795_f = -0.5F * MathHelper.func_76126_a(f2 * 0.2F );
    	}
    }
  }

  /**
   * Sets all three angles at once, so any earlier rotation on the part is replaced. It is called
   * only from the constructor.
   */
  private void setRotation(ModelRenderer model, float x, float y, float z)
  {
    model.field_78795_f = x;
    model.field_78796_g = y;
    model.field_78808_h = z;
  }

}
