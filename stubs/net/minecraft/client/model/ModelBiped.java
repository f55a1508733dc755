// Stand-in for Minecraft 1.7.10's net.minecraft.client.model.ModelBiped: the biped parts.
package net.minecraft.client.model;

import net.minecraft.entity.Entity;

public class ModelBiped extends ModelBase
{
    public ModelRenderer field_78116_c;
    public ModelRenderer field_78114_d;
    public ModelRenderer field_78115_e;
    public ModelRenderer field_78112_f;
    public ModelRenderer field_78113_g;
    public ModelRenderer field_78123_h;
    public ModelRenderer field_78124_i;

    public ModelBiped()
    {
        this(0.0F);
    }

    public ModelBiped(float inflate)
    {
        this(inflate, 0.0F, 64, 32);
    }

    public ModelBiped(float inflate, float offsetY, int textureWidth, int textureHeight)
    {
        this.field_78090_t = textureWidth;
        this.field_78089_u = textureHeight;
        this.field_78116_c = part(0, 0, -4.0F, -8.0F, -4.0F, 8, 8, 8, inflate, 0.0F, 0.0F + offsetY, 0.0F);
        this.field_78114_d = part(32, 0, -4.0F, -8.0F, -4.0F, 8, 8, 8, inflate + 0.5F, 0.0F, 0.0F + offsetY, 0.0F);
        this.field_78115_e = part(16, 16, -4.0F, 0.0F, -2.0F, 8, 12, 4, inflate, 0.0F, 0.0F + offsetY, 0.0F);
        this.field_78112_f = part(40, 16, -3.0F, -2.0F, -2.0F, 4, 12, 4, inflate, -5.0F, 2.0F + offsetY, 0.0F);
        this.field_78113_g = part(40, 16, -1.0F, -2.0F, -2.0F, 4, 12, 4, inflate, 5.0F, 2.0F + offsetY, 0.0F);
        this.field_78123_h = part(0, 16, -2.0F, 0.0F, -2.0F, 4, 12, 4, inflate, -1.9F, 12.0F + offsetY, 0.0F);
        this.field_78124_i = part(0, 16, -2.0F, 0.0F, -2.0F, 4, 12, 4, inflate, 1.9F, 12.0F + offsetY, 0.0F);
    }

    private ModelRenderer part(int u, int v, float x, float y, float z, int w, int h, int d, float inflate, float px, float py, float pz)
    {
        ModelRenderer r = new ModelRenderer(this, u, v);
        r.func_78790_a(x, y, z, w, h, d, inflate);
        r.func_78793_a(px, py, pz);
        return r;
    }

    /**
     * Parts keep their zero angles, because the angle hook is inherited empty; the game's biped
     * swings its arms and legs and turns its head from these arguments, and it scales the parts
     * for child entities.
     */
    public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float age, float yaw, float pitch, float scale)
    {
        this.func_78087_a(limbSwing, limbSwingAmount, age, yaw, pitch, scale, entity);
        this.field_78116_c.func_78785_a(scale);
        this.field_78115_e.func_78785_a(scale);
        this.field_78112_f.func_78785_a(scale);
        this.field_78113_g.func_78785_a(scale);
        this.field_78123_h.func_78785_a(scale);
        this.field_78124_i.func_78785_a(scale);
        this.field_78114_d.func_78785_a(scale);
    }
}
