// Stand-in for Minecraft 1.7.10's net.minecraft.entity.ai.EntityAIMoveTowardsRestriction: kept in the task list, not run.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLiving;

public class EntityAIMoveTowardsRestriction extends EntityAIBase
{
    public EntityAIMoveTowardsRestriction(EntityCreature owner, double speed)
    {
    }

    public boolean func_75250_a()
    {
        return false;
    }
}
