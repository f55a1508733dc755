// Stand-in for Minecraft 1.7.10's net.minecraft.entity.EntityLiving: AI task lists (kept, not
// run), the attack target, living sounds, spawn checks and the plain drop of the drop item.
package net.minecraft.entity;

import net.minecraft.entity.ai.EntityAITasks;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.item.Item;
import net.minecraft.world.World;

public abstract class EntityLiving extends EntityLivingBase
{
    public EntityAITasks field_70714_bg = new EntityAITasks();
    public EntityAITasks field_70715_bh = new EntityAITasks();
    private EntityLivingBase field_70696_bz;

    public EntityLiving(World world)
    {
        super(world);
    }

    protected void func_110147_ax()
    {
        super.func_110147_ax();
        this.func_110140_aT().put(SharedMonsterAttributes.field_111265_b, new ModifiableAttributeInstance(SharedMonsterAttributes.field_111265_b));
    }

    public EntityLivingBase func_70638_az()
    {
        return this.field_70696_bz;
    }

    public void func_70624_b(EntityLivingBase target)
    {
        this.field_70696_bz = target;
    }

    protected boolean func_70650_aV()
    {
        return false;
    }

    protected String func_70639_aQ()
    {
        return null;
    }

    public void func_70642_aH()
    {
        String sound = this.func_70639_aQ();
        if (sound != null)
        {
            this.func_85030_a(sound, this.func_70599_aP(), this.func_70647_i());
        }
    }

    protected Item func_146068_u()
    {
        return null;
    }

    /** Drops 0-2 of the drop item. */
    protected void func_70628_a(boolean recentlyHit, int looting)
    {
        // Looting is ignored here; the game drops nextInt(looting + 1) extra items when looting is
        // above 0.
        Item item = this.func_146068_u();
        if (item != null)
        {
            int n = this.field_70146_Z.nextInt(3);
            for (int i = 0; i < n; ++i)
            {
                this.func_145779_a(item, 1);
            }
        }
    }

    /**
     * True here; the game checks for no colliding entities, blocks or liquid.
     */
    public boolean func_70601_bi()
    {
        return true;
    }

    public int func_70641_bl()
    {
        return 4;
    }

    /** Spawns the 20 "explode" particles of a mob appearing or vanishing. */
    public void func_70656_aK()
    {
        for (int i = 0; i < 20; ++i)
        {
            this.field_70170_p.func_72869_a("explode", this.field_70165_t + (this.field_70146_Z.nextFloat() * this.field_70130_N * 2.0F) - this.field_70130_N, this.field_70163_u + this.field_70146_Z.nextFloat() * this.field_70131_O, this.field_70161_v + (this.field_70146_Z.nextFloat() * this.field_70130_N * 2.0F) - this.field_70130_N, this.field_70146_Z.nextGaussian() * 0.02D, this.field_70146_Z.nextGaussian() * 0.02D, this.field_70146_Z.nextGaussian() * 0.02D);
        }
    }
}
