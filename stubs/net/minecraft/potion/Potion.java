// Stand-in for Minecraft 1.7.10's net.minecraft.potion.Potion: the vanilla potions by id, with
// their liquid colours.
package net.minecraft.potion;

/**
 * Registers only the listed vanilla potions by id and colour; ids 6, 8, 14, 21 and 23, which the
 * game fills, stay null here.
 */
public class Potion
{
    public static final Potion[] field_76425_a = new Potion[32];
    public static final Potion field_76424_c = new Potion(1, 8171462);
    public static final Potion field_76421_d = new Potion(2, 5926017);
    public static final Potion field_76422_e = new Potion(3, 14270531);
    public static final Potion field_76419_f = new Potion(4, 4866583);
    public static final Potion field_76420_g = new Potion(5, 9643043);
    public static final Potion field_76433_i = new Potion(7, 4393481);
    public static final Potion field_76431_k = new Potion(9, 5578058);
    public static final Potion field_76428_l = new Potion(10, 13458603);
    public static final Potion field_76429_m = new Potion(11, 10044730);
    public static final Potion field_76426_n = new Potion(12, 14981690);
    public static final Potion field_76427_o = new Potion(13, 3035801);
    public static final Potion field_76440_q = new Potion(15, 2039587);
    public static final Potion field_76439_r = new Potion(16, 2039713);
    public static final Potion field_76438_s = new Potion(17, 5797459);
    public static final Potion field_76437_t = new Potion(18, 4738376);
    public static final Potion field_76436_u = new Potion(19, 5149489);
    public static final Potion field_82731_v = new Potion(20, 3484199);
    public static final Potion field_76444_x = new Potion(22, 2445989);

    public final int field_76415_H;
    private final int field_76414_N;

    protected Potion(int id, int liquidColor)
    {
        this.field_76415_H = id;
        this.field_76414_N = liquidColor;
        field_76425_a[id] = this;
    }

    public int func_76401_j()
    {
        return this.field_76414_N;
    }
}
