// Stand-in for Minecraft 1.7.10's net.minecraft.block.material.Material: the materials the mod
// names, as plain instances.
package net.minecraft.block.material;

public class Material
{
    public static final Material field_151579_a = new Material(true);
    public static final Material field_151578_c = new Material(false);
    public static final Material field_151575_d = new Material(false);
    public static final Material field_151576_e = new Material(false);
    public static final Material field_151573_f = new Material(false);
    public static final Material field_151574_g = new Material(false);
    public static final Material field_151584_j = new Material(false);
    public static final Material field_151585_k = new Material(true);
    public static final Material field_151582_l = new Material(true);
    public static final Material field_151581_o = new Material(true);
    public static final Material field_151593_r = new Material(false);
    public static final Material field_151589_v = new Material(false);
    public static final Material field_151572_C = new Material(false);

    private final boolean replaceable;

    /**
     * Replaceability is fixed by this argument; the game's constructor takes a map colour, and
     * replaceable materials are marked through a separate setter.
     */
    public Material(boolean replaceable)
    {
        this.replaceable = replaceable;
    }

    public boolean func_76222_j()
    {
        return this.replaceable;
    }
}
