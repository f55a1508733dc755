// Stand-in for Minecraft 1.7.10's net.minecraft.util.EntityDamageSourceIndirect: damage from a
// projectile, caused by its shooter.
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class EntityDamageSourceIndirect extends EntityDamageSource
{
    private Entity field_76387_p;

    public EntityDamageSourceIndirect(String type, Entity projectile, Entity shooter)
    {
        super(type, projectile);
        this.field_76387_p = shooter;
    }

    public Entity func_76364_f()
    {
        return this.field_76386_o;
    }

    public Entity func_76346_g()
    {
        return this.field_76387_p;
    }
}
