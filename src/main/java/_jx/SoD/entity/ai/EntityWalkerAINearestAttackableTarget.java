package _jx.SoD.entity.ai;

import _jx.SoD.entity.EntityWalker;

import java.util.Iterator;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.player.EntityPlayer;

/**
 * The walker's target task: the nearest visible entity of the target class within the walker's
 * follow range becomes its attack target. Players are picked by the walker's own search for the
 * nearest player, so a player wearing a mask is left alone.
 */
public class EntityWalkerAINearestAttackableTarget extends EntityAINearestAttackableTarget
{
    private final Class targetClass;
    private final int targetChance;
    private EntityLivingBase targetEntity;

    public EntityWalkerAINearestAttackableTarget(EntityCreature owner, Class targetClass, int chance, boolean checkSight)
    {
        super(owner, targetClass, chance, checkSight);
        this.targetClass = targetClass;
        this.targetChance = chance;
    }

    @Override
    public boolean func_75250_a()
    {
        // A chance of 0 searches every tick.
        if (this.targetChance > 0 && this.field_75299_d.func_70681_au().nextInt(this.targetChance) != 0)
        {
            return false;
        }
        double range = this.field_75299_d.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111126_e();
        this.targetEntity = null;

        if (EntityPlayer.class.isAssignableFrom(this.targetClass) && this.field_75299_d instanceof EntityWalker)
        {
            Entity player = ((EntityWalker)this.field_75299_d).func_70782_k();
            if (player != null && this.field_75299_d.func_70032_d(player) <= range)
            {
                this.targetEntity = (EntityLivingBase)player;
            }
            return this.targetEntity != null;
        }

        double best = range * range;
        Iterator iterator = this.field_75299_d.field_70170_p.func_72872_a(this.targetClass, this.field_75299_d.field_70121_D.func_72314_b(range, 4.0D, range)).iterator();
        while (iterator.hasNext())
        {
            EntityLivingBase candidate = (EntityLivingBase)iterator.next();
            double d = this.field_75299_d.func_70068_e(candidate);
            if (candidate != this.field_75299_d && candidate.func_70089_S() && d <= best
                    && (!this.field_75297_f || this.field_75299_d.func_70685_l(candidate)))
            {
                best = d;
                this.targetEntity = candidate;
            }
        }
        return this.targetEntity != null;
    }

    @Override
    public void func_75249_e()
    {
        // The host's own start (its counters) first; its target is never set here.
        super.func_75249_e();
        this.field_75299_d.func_70624_b(this.targetEntity);
    }
}
