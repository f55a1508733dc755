// Stand-in for Minecraft 1.7.10's net.minecraft.entity.ai.EntityAINearestAttackableTarget: the
// host's own target search is not simulated.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;

public class EntityAINearestAttackableTarget extends EntityAITarget
{
    public EntityAINearestAttackableTarget(EntityCreature owner, Class targetClass, int chance, boolean checkSight)
    {
        super(owner, checkSight);
    }

    public boolean func_75250_a()
    {
        return false;
    }
}
