// Stand-in for Minecraft 1.7.10's net.minecraft.init.Items: the vanilla items the mod names, as
// plain items.
package net.minecraft.init;

import net.minecraft.item.Item;

public class Items
{
    public static final Item field_151032_g = named("arrow");
    public static final Item field_151045_i = named("diamond");
    public static final Item field_151042_j = named("ingotIron");
    public static final Item field_151043_k = named("ingotGold");
    public static final Item field_151046_w = named("pickaxeDiamond");
    public static final Item field_151007_F = named("string");
    public static final Item field_151016_H = named("sulphur");
    public static final Item field_151024_Q = named("helmetCloth");
    public static final Item field_151028_Y = named("helmetIron");
    public static final Item field_151161_ac = named("helmetDiamond");
    public static final Item field_151169_ag = named("helmetGold");
    public static final Item field_151129_at = named("bucketLava");
    public static final Item field_151137_ax = named("redstone");
    public static final Item field_151116_aA = named("leather");
    public static final Item field_151117_aB = named("milk");
    public static final Item field_151121_aF = named("paper");
    public static final Item field_151122_aG = named("book");
    public static final Item field_151123_aH = named("slimeball");
    public static final Item field_151111_aL = named("compass");
    public static final Item field_151113_aN = named("clock");
    public static final Item field_151114_aO = named("yellowDust");
    public static final Item field_151100_aR = named("dyePowder");
    public static final Item field_151103_aS = named("bone");
    public static final Item field_151102_aT = named("sugar");
    public static final Item field_151080_bb = named("seeds_pumpkin");
    public static final Item field_151078_bh = named("rottenFlesh");
    public static final Item field_151079_bi = named("enderPearl");
    public static final Item field_151075_bm = named("netherStalkSeeds");
    public static final Item field_151068_bn = named("potion");
    public static final Item field_151070_bp = named("spiderEye");
    public static final Item field_151064_bs = named("speckledMelon");
    public static final Item field_151061_bv = named("eyeOfEnder");
    public static final Item field_151062_by = named("expBottle");
    public static final Item field_151166_bC = named("emerald");
    public static final Item field_151128_bU = named("netherquartz");

    /**
     * Each is a plain Item stacking to 64: the helmets are not ItemArmor, the pickaxe has no tool
     * power, and potions, buckets, milk and ender pearls, which stack to 1 or 16 in the game,
     * stack to 64 here.
     */
    private static Item named(String name)
    {
        return new Item().func_77655_b(name);
    }
}
