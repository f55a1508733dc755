package _jx.SoD.client.model;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

/**
 * Backpack layer drawn over a biped: two boxes plus the biped's own body part. All three
 * tilt together when the entity sneaks.
 */
public class ModelBackpack extends ModelBiped {
    ModelRenderer backpack;
    ModelRenderer backpack2;

    public ModelBackpack() {
        this.field_78090_t = 64;
        this.field_78089_u = 32;
        this.backpack = new ModelRenderer(this, 0, 0);
        this.backpack.func_78789_a(-4f, 0.0f, 2.0f, 8, 11, 5);
        this.backpack.func_78793_a(0f, 0f, 0f);
        this.backpack2 = new ModelRenderer(this, 0, 16);
        // Texture row 16 sits just under the first box. Its 8x11x5 box takes rows 0 to 15 (5 + 11
        // = 16).
        this.backpack2.func_78789_a(-1f, 1.0f, 7.0f, 2, 2, 1);
        this.backpack2.func_78793_a(0f, 0f, 0f);
    }

    public void func_78088_a(Entity entity, float f, float f1, float f2, float f3, float f4, float f5) {
        this.func_78087_a(f, f1, f2, f3, f4, f5, entity);
        this.backpack.func_78785_a(f5);
        this.backpack2.func_78785_a(f5);
        this.field_78115_e.func_78785_a(f5);
    }

    public void func_78087_a(float f, float f1, float f2, float f3, float f4, float f5, Entity entity) {
        super.func_78087_a(f, f1, f2, f3, f4, f5, entity);
        // Copy only the Y and Z angles so the boxes turn with the body. X is set below from
        // the sneak state.
        this.backpack.field_78796_g = this.field_78115_e.field_78796_g;
        this.backpack.field_78808_h = this.field_78115_e.field_78808_h;
        this.backpack2.field_78796_g = this.field_78115_e.field_78796_g;
        this.backpack2.field_78808_h = this.field_78115_e.field_78808_h;
        // The same X value goes on all three parts so none of them separates when crouching.
        if (entity.func_70093_af()) {
            this.backpack.field_78795_f = 0.5f;
            this.backpack2.field_78795_f = 0.5f;
            this.field_78115_e.field_78795_f = 0.5f;
        } else {
            this.backpack.field_78795_f = 0.0f;
            this.backpack2.field_78795_f = 0.0f;
            this.field_78115_e.field_78795_f = 0.0f;
        }
    }
}
