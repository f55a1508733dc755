// Stand-in for Minecraft 1.7.10's net.minecraft.entity.IProjectile.
package net.minecraft.entity;

public interface IProjectile
{
    void func_70186_c(double x, double y, double z, float velocity, float inaccuracy);
}
