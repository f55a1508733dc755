// Stand-in for Minecraft 1.7.10's net.minecraft.entity.ai.EntityAITarget: the owner and the sight flag.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;

public abstract class EntityAITarget extends EntityAIBase
{
    protected EntityCreature field_75299_d;
    protected boolean field_75297_f;

    public EntityAITarget(EntityCreature owner, boolean checkSight)
    {
        this.field_75299_d = owner;
        this.field_75297_f = checkSight;
    }
}
