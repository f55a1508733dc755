/*
 * Builds and poses a four-legged model whose torso is seven copies of one tall box sharing one
 * pivot, each tilted differently so they fan out into a cluster. The constructor sets a 128 by 64
 * texture size and all rest rotations. Each render call poses the parts through func_78087_a and
 * then draws all twelve parts at scale f5. Posing touches only the head and the four legs, so the
 * seven body parts keep their constructor rotations every frame.
 */
package _jx.SoD.client.model;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.util.MathHelper;

public class ModelHive extends ModelBase
{
    //fields
    public ModelRenderer head;
    public ModelRenderer body1;
    public ModelRenderer leg1;
    public ModelRenderer leg2;
    public ModelRenderer leg3;
    public ModelRenderer leg4;
    public ModelRenderer body2;
    public ModelRenderer body3;
    public ModelRenderer body4;
    public ModelRenderer body5;
    public ModelRenderer body6;
    public ModelRenderer body7;
  
    public ModelHive()
    {
      field_78090_t = 128;
      field_78089_u = 64;
      
      head = new ModelRenderer(this, 0, 0);
      head.func_78789_a(-4F, -4F, -6F, 8, 8, 7);
      head.func_78793_a(0.5F, 4F, -9F);
      // body1 through body7 use texture offset 28,0, the same 10 by 15 by 10 box and the same
      // pivot, so only setRotation tells them apart. For example, body1 and body2 lean by plus and
      // minus 0.3316 on Z, and body3 and body6 mirror each other on Z.
      body1 = new ModelRenderer(this, 28, 0);
      body1.func_78789_a(-5F, -15F, -5F, 10, 15, 10);
      body1.func_78793_a(0F, 7F, -2F);
      setRotation(body1, 0F, 0F, 0.3316126F);
      // The four legs share one box and texture offset and differ only in pivot. They get no rest
      // rotation, so their angles come only from posing.
      leg1 = new ModelRenderer(this, 0, 15);
      leg1.func_78789_a(-3F, 0F, -3F, 6, 20, 6);
      leg1.func_78793_a(-3F, 4F, 8F);
      leg2 = new ModelRenderer(this, 0, 15);
      leg2.func_78789_a(-3F, 0F, -3F, 6, 20, 6);
      leg2.func_78793_a(4F, 4F, 8F);
      leg3 = new ModelRenderer(this, 0, 15);
      leg3.func_78789_a(-3F, 0F, -3F, 6, 20, 6);
      leg3.func_78793_a(-5F, 4F, -7F);
      leg4 = new ModelRenderer(this, 0, 15);
      leg4.func_78789_a(-3F, 0F, -3F, 6, 20, 6);
      leg4.func_78793_a(6F, 4F, -7F);
      body2 = new ModelRenderer(this, 28, 0);
      body2.func_78789_a(-5F, -15F, -5F, 10, 15, 10);
      body2.func_78793_a(0F, 7F, -2F);
      setRotation(body2, 0F, 0F, -0.3316126F);
      body3 = new ModelRenderer(this, 28, 0);
      body3.func_78789_a(-5F, -15F, -5F, 10, 15, 10);
      body3.func_78793_a(0F, 7F, -2F);
      setRotation(body3, -0.9773844F, 0F, 0.7679449F);
      body4 = new ModelRenderer(this, 28, 0);
      body4.func_78789_a(-5F, -15F, -5F, 10, 15, 10);
      body4.func_78793_a(0F, 7F, -2F);
      setRotation(body4, 0.3141593F, 0F, 0F);
      body5 = new ModelRenderer(this, 28, 0);
      body5.func_78789_a(-5F, -15F, -5F, 10, 15, 10);
      body5.func_78793_a(0F, 7F, -2F);
      setRotation(body5, -0.3316126F, 0F, 0F);
      body6 = new ModelRenderer(this, 28, 0);
      body6.func_78789_a(-5F, -15F, -5F, 10, 15, 10);
      body6.func_78793_a(0F, 7F, -2F);
      setRotation(body6, -0.9773844F, 0F, -0.7679449F);
      body7 = new ModelRenderer(this, 28, 0);
      body7.func_78789_a(-5F, -15F, -5F, 10, 15, 10);
      body7.func_78793_a(0F, 7F, -2F);
      setRotation(body7, -0.9773844F, 0F, 0F);
    }
  
    @Override
    public void func_78088_a(Entity entity, float f, float f1, float f2, float f3, float f4, float f5)
    {
      super.func_78088_a(entity, f, f1, f2, f3, f4, f5);
      // Posing runs before any part is drawn so each part uses this frame's angles.
      func_78087_a(f, f1, f2, f3, f4, f5, entity);
      
      head.func_78785_a(f5);
      body1.func_78785_a(f5);
      leg1.func_78785_a(f5);
      leg2.func_78785_a(f5);
      leg3.func_78785_a(f5);
      leg4.func_78785_a(f5);
      body2.func_78785_a(f5);
      body3.func_78785_a(f5);
      body4.func_78785_a(f5);
      body5.func_78785_a(f5);
      body6.func_78785_a(f5);
      body7.func_78785_a(f5);
    }
    
    /**
     * Replaces all three angles of the part; called only from the constructor.
     */
    private void setRotation(ModelRenderer model, float x, float y, float z)
    {
      model.field_78795_f = x;
      model.field_78796_g = y;
      model.field_78808_h = z;
    }
  
    public void func_78087_a(float f, float f1, float f2, float f3, float f4, float f5, Entity entity)
    {
      float f6 = 57.295776F;
      // Dividing by 57.295776, which is 180 over pi, converts f4 and f3 from degrees to radians.
      head.field_78795_f = f4 / f6;
      head.field_78796_g = f3 / f6;
      // Diagonal legs share a phase: leg1 with leg4, and leg2 with leg3 shifted by pi. The swing
      // grows with f1 before the clamp below.
      leg1.field_78795_f = MathHelper.func_76134_b(f * 0.6662F) * 1.4F * f1;
      leg2.field_78795_f = MathHelper.func_76134_b(f * 0.6662F + 3.1415927F) * 1.4F * f1;
      leg3.field_78795_f = MathHelper.func_76134_b(f * 0.6662F + 3.1415927F) * 1.4F * f1;
      leg4.field_78795_f = MathHelper.func_76134_b(f * 0.6662F) * 1.4F * f1;
      
      // Each leg's X angle is clamped to the range -0.30 to 0.30 radians. A raw value of 0.9
      // becomes 0.30, -0.5 becomes -0.30, and 0.1 passes unchanged, so a fast walk only raises how
      // often the legs hit the limit.
      float limit = 0.30f;
      if(leg1.field_78795_f > limit) leg1.field_78795_f = limit;
      if(leg1.field_78795_f < -limit) leg1.field_78795_f = -limit; 
      if(leg2.field_78795_f > limit) leg2.field_78795_f = limit;
      if(leg2.field_78795_f < -limit) leg2.field_78795_f = -limit; 
      if(leg3.field_78795_f > limit) leg3.field_78795_f = limit;
      if(leg3.field_78795_f < -limit) leg3.field_78795_f = -limit; 
      if(leg4.field_78795_f > limit) leg4.field_78795_f = limit;
      if(leg4.field_78795_f < -limit) leg4.field_78795_f = -limit; 
    }
  }
