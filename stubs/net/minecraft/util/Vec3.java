// Stand-in for Minecraft 1.7.10's net.minecraft.util.Vec3.
package net.minecraft.util;

public class Vec3
{
    public double field_72450_a;
    public double field_72448_b;
    public double field_72449_c;

    public static Vec3 func_72443_a(double x, double y, double z)
    {
        return new Vec3(x, y, z);
    }

    /**
     * Keeps -0.0 as given; the game's constructor turns it into 0.0.
     */
    protected Vec3(double x, double y, double z)
    {
        this.field_72450_a = x;
        this.field_72448_b = y;
        this.field_72449_c = z;
    }

    public Vec3 func_72441_c(double x, double y, double z)
    {
        return func_72443_a(this.field_72450_a + x, this.field_72448_b + y, this.field_72449_c + z);
    }

    public double func_72436_e(Vec3 o)
    {
        double dx = o.field_72450_a - this.field_72450_a;
        double dy = o.field_72448_b - this.field_72448_b;
        double dz = o.field_72449_c - this.field_72449_c;
        return dx * dx + dy * dy + dz * dz;
    }

    public double func_72438_d(Vec3 o)
    {
        return Math.sqrt(this.func_72436_e(o));
    }

    public String toString()
    {
        return "(" + this.field_72450_a + ", " + this.field_72448_b + ", " + this.field_72449_c + ")";
    }
}
