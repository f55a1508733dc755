// Stand-in for Minecraft 1.7.10's net.minecraft.entity.monster.EntityMob: attack damage, melee
// attack within reach, the darkness and difficulty spawn checks.
package net.minecraft.entity.monster;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.util.DamageSource;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.World;

public abstract class EntityMob extends EntityCreature implements IMob
{
    public EntityMob(World world)
    {
        super(world);
    }

    protected void func_110147_ax()
    {
        super.func_110147_ax();
        this.func_110140_aT().put(SharedMonsterAttributes.field_111264_e, new ModifiableAttributeInstance(SharedMonsterAttributes.field_111264_e));
    }

    public boolean func_70652_k(Entity target)
    {
        return target.func_70097_a(DamageSource.func_76358_a(this), (float)this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e());
    }

    protected void func_70785_a(Entity target, float distance)
    {
        if (distance < 2.0F)
        {
            this.func_70652_k(target);
        }
    }

    /** Dark enough to spawn: the stand-in world has no light, so it is night that counts. */
    protected boolean func_70814_o()
    {
        return !this.field_70170_p.func_72935_r();
    }

    public boolean func_70601_bi()
    {
        return this.field_70170_p.field_73013_u != EnumDifficulty.PEACEFUL && this.func_70814_o() && super.func_70601_bi();
    }
}
