// Stand-in for Minecraft 1.7.10's net.minecraft.enchantment.Enchantment: the bow enchantments by id.
package net.minecraft.enchantment;

public class Enchantment
{
    public static final Enchantment field_77345_t = new Enchantment(48);
    public static final Enchantment field_77344_u = new Enchantment(49);
    public static final Enchantment field_77343_v = new Enchantment(50);
    public static final Enchantment field_77342_w = new Enchantment(51);

    public final int field_77352_x;

    /**
     * Keeps the id only, without the game's registration.
     */
    protected Enchantment(int id)
    {
        this.field_77352_x = id;
    }
}
