// Stand-in for Minecraft 1.7.10's net.minecraft.world.WorldProvider: only the no-sky flag.
package net.minecraft.world;

public class WorldProvider
{
    public boolean field_76576_e;
}
