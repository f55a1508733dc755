// Stand-in for Minecraft 1.7.10's net.minecraft.entity.monster.EntityZombie: an undead mob.
package net.minecraft.entity.monster;

import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.world.World;

public class EntityZombie extends EntityMob
{
    /**
     * The game's zombie constructor also sets up its AI tasks; this one only sets the size.
     */
    public EntityZombie(World world)
    {
        super(world);
        this.func_70105_a(0.6F, 1.8F);
    }

    public EnumCreatureAttribute func_70668_bt()
    {
        return EnumCreatureAttribute.UNDEAD;
    }
}
