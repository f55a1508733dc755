// Stand-in for Minecraft 1.7.10's net.minecraft.client.particle.EffectRenderer: added particles
// are recorded, not drawn.
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.List;

public class EffectRenderer
{
    public final List<EntityFX> added = new ArrayList<EntityFX>();

    public void func_78873_a(EntityFX effect)
    {
        this.added.add(effect);
    }
}
