// Stand-in for Minecraft 1.7.10's net.minecraft.entity.passive.EntitySheep: a plain creature.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityCreature;
import net.minecraft.world.World;

public class EntitySheep extends EntityCreature
{
    public EntitySheep(World world)
    {
        super(world);
    }
}
