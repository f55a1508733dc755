package _jx.SoD.entity;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAttackOnCollide;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAIMoveTowardsRestriction;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWander;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

/**
 * Decoy mob that is removed as soon as a player damages it. It carries an integer variant in
 * watcher slot 16.
 */
public class EntityShambleFake extends EntityMob implements IEntitySheepMod//(Entity mob)
{
    public EntityShambleFake(World worldIn)
    {
        super(worldIn);
        this.func_70105_a(0.6F, 2.0F);
        this.field_70178_ae = true; //jx hot to the rotting touch
        this.field_70714_bg.func_75776_a(0, new EntityAISwimming(this));
        this.field_70714_bg.func_75776_a(1, new EntityAIAttackOnCollide(this, EntityPlayer.class, 1.0D, true));
        this.field_70714_bg.func_75776_a(3, new EntityAIMoveTowardsRestriction(this, 1.0D));
        this.field_70714_bg.func_75776_a(4, new EntityAIWander(this, 1.0D));
        this.field_70714_bg.func_75776_a(5, new EntityAIWatchClosest(this, EntityPlayer.class, 24.0F));
        this.field_70714_bg.func_75776_a(5, new EntityAILookIdle(this));
        this.field_70715_bh.func_75776_a(1, new EntityAIHurtByTarget(this, true));
        this.field_70715_bh.func_75776_a(2, new EntityAINearestAttackableTarget(this, EntityPlayer.class, 0, true));
    }
    
    @Override
    protected void func_70088_a()
    {
    	super.func_70088_a();
    	// Slot 16 must be registered here, starting at 0, before setFakeVariant or getFakeVariant
    	// use it.
    	this.field_70180_af.func_75682_a(16, Integer.valueOf(0));
    }
    
    public void setFakeVariant(int variant)
    {
    	this.field_70180_af.func_75692_b(16, Integer.valueOf(variant));
    }
    
    public int getFakeVariant()
    {
        return this.field_70180_af.func_75679_c(16);
    }

    @Override
    protected void func_110147_ax()
    {
        super.func_110147_ax();
        // The 10000 health keeps other damage from killing it before a player hit removes it. The
        // damage is set to 0, but the effects of its touch attack still apply.
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(10000.0D); //jx adjust health
        this.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111128_a(6.0D*10); //jx adjust range
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.2D); //jx adjust speed move
        this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(0.0D); //jx adjust dmg
    }
    
    public boolean func_70650_aV()
    {
        return true;
    }
    
    @Override
    protected Item func_146068_u()
    {
        return null;//jx null if no drop
    }
    
    
    protected String func_70639_aQ()
    {
        return "sheepmod:shamble.say";
    }

    @Override
    protected String func_70621_aR()
    {
        return "";
    }

    @Override
    protected String func_70673_aS()
    {
        return "mob.sheep.step";
    }
    
    @Override
    protected void func_145780_a(int x, int y, int z, Block block)
    {
        this.func_85030_a("mob.sheep.step", 0.15F, 1.0F);
    }
    
    @Override
    public void func_70642_aH()
    {
        String s = this.func_70639_aQ();
        
        if (s != null)
        {
            // The volume ranges from 0.02 to 0.12, and the pitch is the base value plus 0 to 0.1.
            this.func_85030_a(s, 0.02F + (this.field_70146_Z.nextFloat() / 10.0F), this.func_70647_i() + (this.field_70146_Z.nextFloat() / 10.0F));
        }
    }
    
    @Override
    public boolean func_70097_a(DamageSource source, float amount)
    {
    	if (this.func_85032_ar())
    	{
    		return false;
    	}
    	Entity entity = source.func_76346_g();
    	
    	//a player's hit dispels the fake
    	if (entity instanceof EntityPlayer)
    	{
            // A player-caused hit plays a faint sound, shows particles and removes the entity. The
            // damage is still passed to the parent afterwards.
            this.field_70170_p.func_72980_b(this.field_70165_t, this.field_70163_u + 0.5D, this.field_70161_v, "sheepmod:shamble.death", 0.01F, 1F - (this.field_70146_Z.nextFloat() / 10.0F), false);
    		this.func_70656_aK();
    		this.func_70106_y();
    	}

    	return super.func_70097_a(source, amount);
    }
    
    @Override
    public boolean func_70652_k(Entity e)
    {
    	// A player refuses a hit of no damage, so touching a player counts even when the parent
    	// attack fails.
    	if (super.func_70652_k(e) || e instanceof EntityPlayer) {
    		// The effects apply only to an EntityLivingBase. The first always lasts 100 ticks, and
    		// the second has a 1 in 3 chance.
    		if (e instanceof EntityLivingBase) {
    			((EntityLivingBase)e).func_70690_d(new PotionEffect(Potion.field_76437_t.field_76415_H, 100));
    			if (this.field_70146_Z.nextInt(3) == 0) 
    			{
    				((EntityLivingBase)e).func_70690_d(new PotionEffect(Potion.field_76440_q.field_76415_H, 100));
    			}
    		}
    		return true;
    	}
    	return false;
    }
    
    @Override
    public void func_70636_d()
    {
        super.func_70636_d();
        // The task-based AI never calls the old attack hook, so the leap is tried here while the
        // target lives.
        if (this.func_70638_az() != null && this.func_70638_az().func_70089_S())
        {
            this.func_70785_a(this.func_70638_az(), this.func_70638_az().func_70032_d(this));
        }
    }

    @Override
    protected void func_70785_a(Entity entity, float distance)//leaps at the target from mid range
    {
    	// Between 2 and 6 it has a 1 in 10 chance to leap, and only while on the ground.
    	// If the roll passes while airborne, nothing happens and the parent attack is skipped.
    	if (distance > 2.0F && distance < 6.0F && this.field_70146_Z.nextInt(10) == 0)
        {
            if (this.field_70122_E)
            {
                double d0 = entity.field_70165_t - this.field_70165_t;
                double d1 = entity.field_70161_v - this.field_70161_v;
                float f1 = MathHelper.func_76133_a(d0 * d0 + d1 * d1);
                // The horizontal speed is the unit direction times 0.4 plus 20% of the current
                // motion.
                this.field_70159_w = d0 / (double)f1 * 0.5D * 0.800000011920929D + this.field_70159_w * 0.20000000298023224D;
                this.field_70179_y = d1 / (double)f1 * 0.5D * 0.800000011920929D + this.field_70179_y * 0.20000000298023224D;
                this.field_70181_x = 0.4000000059604645D;
            }
        }
        else
        {
            super.func_70785_a(entity, distance);
        }
    }
    
    @Override
    public boolean func_70687_e(PotionEffect effect)
    {
        // Every potion effect is refused.
        return false;
    }
    
    @Override
    public void func_70014_b(NBTTagCompound nbt) //save variant
    {
        super.func_70014_b(nbt);
        // The variant is restored through setFakeVariant so that slot 16 holds it after loading.
        nbt.func_74768_a("Variant", this.getFakeVariant());
    }
    
    @Override
    public void func_70037_a(NBTTagCompound nbt) //read variant
    {
        super.func_70037_a(nbt);
        this.setFakeVariant(nbt.func_74762_e("Variant"));
    }
}
