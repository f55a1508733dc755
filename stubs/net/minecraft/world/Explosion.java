// Stand-in for Minecraft 1.7.10's net.minecraft.world.Explosion: keeps its fields and records
// that its two stages ran; it breaks and hurts nothing itself.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.entity.Entity;

public class Explosion
{
    public boolean field_77286_a;
    public boolean field_82755_b = true;
    public double field_77284_b;
    public double field_77285_c;
    public double field_77282_d;
    public Entity field_77283_e;
    public float field_77280_f;
    protected World field_77287_j;
    public boolean firstStageRan;
    public boolean secondStageRan;

    public Explosion(World world, Entity exploder, double x, double y, double z, float size)
    {
        this.field_77287_j = world;
        this.field_77283_e = exploder;
        this.field_77280_f = size;
        this.field_77284_b = x;
        this.field_77285_c = y;
        this.field_77282_d = z;
    }

    public void func_77278_a()
    {
        this.firstStageRan = true;
    }

    public void func_77279_a(boolean particles)
    {
        this.secondStageRan = true;
    }
}
