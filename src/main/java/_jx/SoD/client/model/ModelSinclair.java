/*
 * Builds a standing figure of fifteen parts on a 128 by 64 texture and animates its head, arms and
 * legs. The constructor fixes boxes, pivots and rest angles. Each frame, func_78088_a calls
 * func_78087_a so the new angles are in place, then renders every part at the given scale. Parts
 * move in linked groups: the head with its two gear pieces, each shoulder with its arm, and each
 * thigh with its lower leg. Each group receives one shared x angle, so it turns as a unit.
 */
package _jx.SoD.client.model;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.util.MathHelper;

public class ModelSinclair extends ModelBase
{
  //fields
    ModelRenderer Head;
    ModelRenderer HeadGearL;
    ModelRenderer HeadGearR;
    ModelRenderer Body1;
    ModelRenderer Body2;
    ModelRenderer Body3;
    ModelRenderer BackPack;
    ModelRenderer ShoulderR;
    ModelRenderer RightArm;
    ModelRenderer ShoulderL;
    ModelRenderer LeftArm;
    ModelRenderer RightLeg;
    ModelRenderer LeftLeg;
    ModelRenderer RightThigh;
    ModelRenderer LeftThigh;
  
  public ModelSinclair()
  {
    // The two texture dimensions are assigned before any ModelRenderer is created, so every part
    // below is built against the 128 by 64 size.
    field_78090_t = 128;
    field_78089_u = 64;
    
      // Head, HeadGearL and HeadGearR share pivot (0, -10, 0) and get identical angles each
      // frame, so the gear stays fixed to the head as it turns.
      Head = new ModelRenderer(this, 0, 0);
      Head.func_78789_a(-1.5F, -0.1F, -6F, 3, 4, 8);
      Head.func_78793_a(0F, -10F, 0F);
      
      HeadGearL = new ModelRenderer(this, 0, 31);
      HeadGearL.func_78789_a(1.5F, -0.1F, -6F, 1, 8, 3);
      HeadGearL.func_78793_a(0F, -10F, 0F);
      
      HeadGearR = new ModelRenderer(this, 0, 31);
      HeadGearR.func_78789_a(-2.5F, -0.1F, -6F, 1, 8, 3);
      HeadGearR.func_78793_a(0F, -10F, 0F);
      
      Body1 = new ModelRenderer(this, 0, 12);
      Body1.func_78789_a(-4F, 0F, -2F, 8, 8, 4);
      Body1.func_78793_a(0F, -10F, 0F);
      
      Body2 = new ModelRenderer(this, 0, 24);
      Body2.func_78789_a(-3.5F, 0F, -2F, 7, 2, 4);
      Body2.func_78793_a(0F, -2F, 0F);
      // Body2 and Body3 keep these fixed tilts, because func_78087_a never writes their angles.
      // Body1 and BackPack stay untilted.
      setRotation(Body2, -0.1047198F, 0F, 0F); //-6 degrees
      
      Body3 = new ModelRenderer(this, 24, 20);
      Body3.func_78789_a(-4.5F, -1F, -3F, 9, 5, 5);
      Body3.func_78793_a(0F, 1F, 0F);
      setRotation(Body3, -0.0698132F, 0F, 0F);
      
      BackPack = new ModelRenderer(this, 66, 0);
      BackPack.func_78789_a(-4F, -1F, 2F, 8, 12, 6);
      BackPack.func_78793_a(0F, -10F, 0F);
      
      // Each shoulder and its arm share a pivot: (-5, -8, 0) on the right and (5, -8, 0) on the
      // left. The shared x angle set each frame therefore turns both about the same point.
      ShoulderR = new ModelRenderer(this, 24, 0);
      ShoulderR.func_78789_a(-2F, -1F, -3F, 3, 7, 4);
      ShoulderR.func_78793_a(-5F, -8F, 0F);
      
      RightArm = new ModelRenderer(this, 58, 0);
      RightArm.func_78789_a(-1.9F, 5F, -2F, 2, 22, 2);
      RightArm.func_78793_a(-5F, -8F, 0F);
      
      ShoulderL = new ModelRenderer(this, 24, 0);
      ShoulderL.func_78789_a(-1F, -1F, -3F, 3, 7, 4);
      ShoulderL.func_78793_a(5F, -8F, 0F);

      LeftArm = new ModelRenderer(this, 58, 0);
      LeftArm.func_78789_a(-0.1F, 5F, -2F, 2, 22, 2);
      LeftArm.func_78793_a(5F, -8F, 0F);
      LeftArm.field_78809_i = true;
      
      RightLeg = new ModelRenderer(this, 50, 0);
      RightLeg.func_78789_a(0.1F, 7F, -1F, 2, 13, 2);
      RightLeg.func_78793_a(-3F, 4F, 0F);
      // setRotation also zeroes the x angle, but func_78087_a overwrites x on both legs and both
      // thighs every frame. Only these small z tilts, opposite in sign on the two sides, last
      // between frames.
      setRotation(RightLeg, 0F, 0F, -0.0174533F); //-1 degree
      
      LeftLeg = new ModelRenderer(this, 50, 0);
      LeftLeg.func_78789_a(-2.1F, 7F, -1F, 2, 13, 2);
      LeftLeg.func_78793_a(3F, 4F, 0F);
      setRotation(LeftLeg, 0F, 0F, 0.0174533F); //1 degree
      LeftLeg.field_78809_i = true;
      
      // Each thigh's pivot is 1 unit nearer the centre than its lower leg's pivot, (-2, 4, 0)
      // against (-3, 4, 0). Although they get the same x angle, the two pieces turn about slightly
      // different points.
      RightThigh = new ModelRenderer(this, 38, 0);
      RightThigh.func_78789_a(-2F, 0F, -3F, 3, 9, 3);
      RightThigh.func_78793_a(-2F, 4F, 0F);
      setRotation(RightThigh, 0F, 0F, -0.0349066F); //-2 degrees
      
      LeftThigh = new ModelRenderer(this, 38, 0);
      LeftThigh.func_78789_a(-1F, 0F, -3F, 3, 9, 3);
      LeftThigh.func_78793_a(2F, 4F, 0F);
      setRotation(LeftThigh, 0F, 0F, 0.0349066F); //2 degrees
      LeftThigh.field_78809_i = true;
  }
  @Override
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
  {
    super.func_78088_a(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
    func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
    Head.func_78785_a(scale);
    HeadGearL.func_78785_a(scale);
    HeadGearR.func_78785_a(scale);
    Body1.func_78785_a(scale);
    Body2.func_78785_a(scale);
    Body3.func_78785_a(scale);
    BackPack.func_78785_a(scale);
    ShoulderR.func_78785_a(scale);
    RightArm.func_78785_a(scale);
    ShoulderL.func_78785_a(scale);
    LeftArm.func_78785_a(scale);
    RightLeg.func_78785_a(scale);
    LeftLeg.func_78785_a(scale);
    RightThigh.func_78785_a(scale);
    LeftThigh.func_78785_a(scale);
  }
  
  public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity)
  {
	  // degrees per radian
	  float rot = 57.295776F;
	  // headPitch and netHeadYaw arrive in degrees and are divided by rot to give radians; a yaw
	  // of 90 becomes 90 / 57.295776 ≈ 1.571. The chained assignment gives Head and both gear
	  // pieces the same value.
	  Head.field_78795_f = HeadGearL.field_78795_f = HeadGearR.field_78795_f = headPitch / rot;      
      Head.field_78796_g = HeadGearL.field_78796_g = HeadGearR.field_78796_g = netHeadYaw / rot;
      // The right arm adds π and the right leg does not, so on each side arm and leg swing against
      // each other, and the right arm moves with the left leg. When limbSwingAmount is 1, the arms
      // peak at 2.0 × 0.5 = 1.0 radian and the legs at 1.4 radians.
      ShoulderR.field_78795_f = RightArm.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * 2.0F * limbSwingAmount * 0.5F;
      ShoulderL.field_78795_f = LeftArm.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 2.0F * limbSwingAmount * 0.5F;
      RightThigh.field_78795_f = RightLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
      LeftThigh.field_78795_f = LeftLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount;
  }
  private void setRotation(ModelRenderer model, float x, float y, float z)
  {
    model.field_78795_f = x;
    model.field_78796_g = y;
    model.field_78808_h = z;
  }
}
