// Stand-in for Minecraft 1.7.10's net.minecraft.entity.monster.IMob (hostile marker).
package net.minecraft.entity.monster;

public interface IMob
{
}
