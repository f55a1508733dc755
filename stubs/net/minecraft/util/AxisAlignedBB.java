// Stand-in for Minecraft 1.7.10's net.minecraft.util.AxisAlignedBB: a box with the game's
// expand/grow, overlap, point test and segment intercept.
package net.minecraft.util;

public class AxisAlignedBB
{
    public double field_72340_a;
    public double field_72338_b;
    public double field_72339_c;
    public double field_72336_d;
    public double field_72337_e;
    public double field_72334_f;

    public static AxisAlignedBB func_72330_a(double minX, double minY, double minZ, double maxX, double maxY, double maxZ)
    {
        return new AxisAlignedBB(minX, minY, minZ, maxX, maxY, maxZ);
    }

    protected AxisAlignedBB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ)
    {
        this.func_72324_b(minX, minY, minZ, maxX, maxY, maxZ);
    }

    public AxisAlignedBB func_72324_b(double minX, double minY, double minZ, double maxX, double maxY, double maxZ)
    {
        this.field_72340_a = minX;
        this.field_72338_b = minY;
        this.field_72339_c = minZ;
        this.field_72336_d = maxX;
        this.field_72337_e = maxY;
        this.field_72334_f = maxZ;
        return this;
    }

    /** A copy stretched by the vector, on the side it points to. */
    public AxisAlignedBB func_72321_a(double x, double y, double z)
    {
        return func_72330_a(this.field_72340_a + Math.min(x, 0), this.field_72338_b + Math.min(y, 0), this.field_72339_c + Math.min(z, 0), this.field_72336_d + Math.max(x, 0), this.field_72337_e + Math.max(y, 0), this.field_72334_f + Math.max(z, 0));
    }

    /** A copy grown by the amounts on both sides. */
    public AxisAlignedBB func_72314_b(double x, double y, double z)
    {
        return func_72330_a(this.field_72340_a - x, this.field_72338_b - y, this.field_72339_c - z, this.field_72336_d + x, this.field_72337_e + y, this.field_72334_f + z);
    }

    public boolean func_72326_a(AxisAlignedBB o)
    {
        return o.field_72336_d > this.field_72340_a && o.field_72340_a < this.field_72336_d && o.field_72337_e > this.field_72338_b && o.field_72338_b < this.field_72337_e && o.field_72334_f > this.field_72339_c && o.field_72339_c < this.field_72334_f;
    }

    public boolean func_72318_a(Vec3 v)
    {
        return v.field_72450_a > this.field_72340_a && v.field_72450_a < this.field_72336_d && v.field_72448_b > this.field_72338_b && v.field_72448_b < this.field_72337_e && v.field_72449_c > this.field_72339_c && v.field_72449_c < this.field_72334_f;
    }

    /** Where the segment from a to b first enters the box, with the side hit; null if it misses. */
    public MovingObjectPosition func_72327_a(Vec3 a, Vec3 b)
    {
        Vec3 best = null;
        int side = -1;
        double[] mins = {this.field_72340_a, this.field_72338_b, this.field_72339_c};
        double[] maxs = {this.field_72336_d, this.field_72337_e, this.field_72334_f};
        double[] from = {a.field_72450_a, a.field_72448_b, a.field_72449_c};
        double[] to = {b.field_72450_a, b.field_72448_b, b.field_72449_c};
        int[][] sides = {{4, 5}, {0, 1}, {2, 3}};
        for (int axis = 0; axis < 3; ++axis)
        {
            for (int k = 0; k < 2; ++k)
            {
                double plane = k == 0 ? mins[axis] : maxs[axis];
                double d = to[axis] - from[axis];
                if (d * d < 1.0000000116860974E-7D)
                {
                    continue;
                }
                double t = (plane - from[axis]) / d;
                if (t < 0.0D || t > 1.0D)
                {
                    continue;
                }
                double[] p = {from[0] + (to[0] - from[0]) * t, from[1] + (to[1] - from[1]) * t, from[2] + (to[2] - from[2]) * t};
                boolean inside = true;
                for (int o = 0; o < 3; ++o)
                {
                    if (o != axis && (p[o] < mins[o] || p[o] > maxs[o]))
                    {
                        inside = false;
                    }
                }
                Vec3 v = Vec3.func_72443_a(p[0], p[1], p[2]);
                if (inside && (best == null || a.func_72436_e(v) < a.func_72436_e(best)))
                {
                    best = v;
                    side = sides[axis][k];
                }
            }
        }
        return best == null ? null : new MovingObjectPosition(0, 0, 0, side, best);
    }

    public String toString()
    {
        return "box[" + this.field_72340_a + ", " + this.field_72338_b + ", " + this.field_72339_c + " -> " + this.field_72336_d + ", " + this.field_72337_e + ", " + this.field_72334_f + "]";
    }
}
