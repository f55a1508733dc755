// Stand-in for Minecraft 1.7.10's net.minecraft.client.model.ModelRenderer: a model part with
// its boxes, pivot, angles and texture offset; render() counts the draws of the part.
package net.minecraft.client.model;

public class ModelRenderer
{
    public float field_78801_a = 64.0F;
    public float field_78799_b = 32.0F;
    private int textureOffsetX;
    private int textureOffsetY;
    public float field_78800_c;
    public float field_78797_d;
    public float field_78798_e;
    public float field_78795_f;
    public float field_78796_g;
    public float field_78808_h;
    public boolean field_78809_i;
    public boolean field_78806_j = true;
    public int boxes;
    public int renders;

    public ModelRenderer(ModelBase model)
    {
        this.func_78787_b(model.field_78090_t, model.field_78089_u);
    }

    public ModelRenderer(ModelBase model, int textureOffsetX, int textureOffsetY)
    {
        this(model);
        this.textureOffsetX = textureOffsetX;
        this.textureOffsetY = textureOffsetY;
    }

    public ModelRenderer func_78789_a(float x, float y, float z, int w, int h, int d)
    {
        ++this.boxes;
        return this;
    }

    /**
     * Only counts the box; no geometry is kept.
     */
    public void func_78790_a(float x, float y, float z, int w, int h, int d, float inflate)
    {
        ++this.boxes;
    }

    public void func_78793_a(float x, float y, float z)
    {
        this.field_78800_c = x;
        this.field_78797_d = y;
        this.field_78798_e = z;
    }

    public ModelRenderer func_78787_b(int width, int height)
    {
        this.field_78801_a = width;
        this.field_78799_b = height;
        return this;
    }

    /**
     * The game's part also skips parts that are hidden, then draws its boxes and its child parts.
     */
    public void func_78785_a(float scale)
    {
        if (this.field_78806_j)
        {
            ++this.renders;
        }
    }
}
