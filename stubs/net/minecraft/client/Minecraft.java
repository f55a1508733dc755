// Stand-in for Minecraft 1.7.10's net.minecraft.client.Minecraft: the effect renderer, what the
// mouse is over, and the client player.
package net.minecraft.client;

import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.particle.EffectRenderer;
import net.minecraft.util.MovingObjectPosition;

public class Minecraft
{
    public EffectRenderer field_71452_i = new EffectRenderer();
    public MovingObjectPosition field_71476_x;
    public EntityClientPlayerMP field_71439_g;
}
