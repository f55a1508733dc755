// Stand-in for Minecraft 1.7.10's net.minecraft.entity.ai.EntityAIWatchClosest: kept in the task list, not run.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLiving;

public class EntityAIWatchClosest extends EntityAIBase
{
    public EntityAIWatchClosest(EntityLiving owner, Class watched, float distance)
    {
    }

    public boolean func_75250_a()
    {
        return false;
    }
}
