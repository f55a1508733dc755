// Stand-in for Minecraft 1.7.10's net.minecraft.entity.passive.EntityVillager: a plain creature.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityCreature;
import net.minecraft.world.World;

public class EntityVillager extends EntityCreature
{
    public EntityVillager(World world)
    {
        super(world);
    }
}
