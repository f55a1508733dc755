// Stand-in for Minecraft 1.7.10's net.minecraft.init.Blocks: the vanilla blocks the mod names,
// as plain blocks of their material (air is what an unset world position holds).
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

public class Blocks
{
    public static final Block field_150350_a = named(Material.field_151579_a, "air");
    public static final Block field_150348_b = named(Material.field_151576_e, "stone");
    /**
     * Grass shares dirt's material here; the game gives the grass block a material of its own.
     */
    public static final Block field_150349_c = named(Material.field_151578_c, "grass");
    public static final Block field_150346_d = named(Material.field_151578_c, "dirt");
    public static final Block field_150359_w = named(Material.field_151576_e, "glass");
    public static final Block field_150322_A = named(Material.field_151576_e, "sandStone");
    public static final Block field_150318_D = named(Material.field_151573_f, "goldenRail");
    public static final Block field_150321_G = named(Material.field_151582_l, "web");
    public static final Block field_150325_L = named(Material.field_151575_d, "cloth");
    public static final Block field_150339_S = named(Material.field_151573_f, "blockIron");
    public static final Block field_150343_Z = named(Material.field_151576_e, "obsidian");
    public static final Block field_150480_ab = named(Material.field_151581_o, "fire");
    public static final Block field_150486_ae = named(Material.field_151575_d, "chest");
    public static final Block field_150448_aq = named(Material.field_151573_f, "rail");
    public static final Block field_150432_aD = named(Material.field_151576_e, "ice");
    public static final Block field_150423_aK = named(Material.field_151572_C, "pumpkin");
    public static final Block field_150330_I = named(Material.field_151585_k, "deadbush");
    public static final Block field_150363_s = named(Material.field_151575_d, "log2");
    public static final Block field_150398_cm = named(Material.field_151585_k, "doublePlant");

    /**
     * Sets only a material and a name, with none of the hardness, resistance, sound or behaviour
     * of the game's block classes.
     */
    private static Block named(Material material, String name)
    {
        return new Block(material).func_149663_c(name);
    }
}
