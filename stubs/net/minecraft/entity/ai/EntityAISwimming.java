// Stand-in for Minecraft 1.7.10's net.minecraft.entity.ai.EntityAISwimming: kept in the task list, not run.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLiving;

public class EntityAISwimming extends EntityAIBase
{
    public EntityAISwimming(EntityLiving owner)
    {
    }

    public boolean func_75250_a()
    {
        return false;
    }
}
