package _jx.SoD.entity;

import _jx.SoD.item.EnumJunkMaterial;
import _jx.SoD.util.JunkHelper;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.World;

/**
 * Small, fast mob that is hurt by water and rain and turns poison on itself into regeneration.
 */
public class EntitySugarage extends EntityMob implements IEntitySheepMod
{
	public EntitySugarage(World par1World)
	{
		super(par1World);		
		// Hitbox is 0.3 wide and 0.7 tall.
		this.func_70105_a(0.3F, 0.7F);
	}
	
	 @Override
	 protected void func_110147_ax()
	    {
	        super.func_110147_ax();
	        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(8.0D);
	        this.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111128_a(50.0D);
	        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.6000000238418579D);
	        this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(1.0D);	        
	    }
	 
	 @Override
	 public boolean func_70652_k(Entity par1Entity)
	    {
	        if (super.func_70652_k(par1Entity))
	        {
	            if (par1Entity instanceof EntityLivingBase)
	            {
	                ((EntityLivingBase)par1Entity).func_70690_d(new PotionEffect(Potion.field_76421_d.field_76415_H, 100, 1));
	                // On HARD difficulty, one hit in three also applies poison, the effect this mob
	                // refuses for itself.
	                if(field_70170_p.field_73013_u==EnumDifficulty.HARD && this.field_70146_Z.nextInt(3)==0)
	                	((EntityLivingBase)par1Entity).func_70690_d(new PotionEffect(Potion.field_76436_u.field_76415_H, 100));
	            }	            
	            return true;
	        }
	        else
	        {
	            return false;
	        }
	    }
	 
	 @Override
	 public void func_70645_a(DamageSource par1DamageSource)
	    {	        
	        super.func_70645_a(par1DamageSource);        
	        // Deaths not caused by a player drop nothing. A player kill drops one gold junk item
	        // one time in five.
	        if(!(par1DamageSource.func_76346_g() instanceof EntityPlayer)) return;
	        
	        if(this.field_70146_Z.nextInt(5)==0)
        		this.func_70099_a(JunkHelper.generateRandomJunk(EnumJunkMaterial.GOLD), 1.0F);	        
	    }
	 
	 @Override
	 public boolean func_70687_e(PotionEffect par1PotionEffect)
	    {
	        if(par1PotionEffect.func_76456_a()==Potion.field_76436_u.field_76415_H) 
	        { 
	        	// The replacement effect is granted only if it is not already active, so repeated
	        	// attempts never refresh its 100 ticks.
	        	if(!this.func_70644_a(Potion.field_76428_l))
	        		this.func_70690_d(new PotionEffect(Potion.field_76428_l.field_76415_H, 100));
	        	return false;
	        }
	        return true;
	    }
	 
	 @Override
	 public void func_70636_d()
	 {
		 // While wet (in water or rain) it takes 1.0 drowning damage every tick, before the rest
		 // of the update.
		 if(func_70026_G()) func_70097_a(DamageSource.field_76369_e, 1.0f);
		 super.func_70636_d();
	 }
	 
	 
	 
	 protected boolean func_70041_e_()
	    {
	        return false;
	    }
	 
	 protected String func_70639_aQ()
	    {
	        return "mob.silverfish.say";
	    }

	    /**
	     * Returns the sound this mob makes when it is hurt.
	     */
	    protected String func_70621_aR()
	    {
	        return "mob.silverfish.hit";
	    }

	    /**
	     * Returns the sound this mob makes on death.
	     */
	    protected String func_70673_aS()
	    {
	        return "mob.silverfish.kill";
	    }
	    
	    protected void func_145780_a(int par1, int par2, int par3, Block par4)
	    {
	        this.func_85030_a("mob.silverfish.step", 0.15F, 1.0F);
	    }
	    
	    @Override
	    public void func_70071_h_()
	    {
	        // Copied before super, so both fields start each tick with the same value.
	        this.field_70761_aq = this.field_70177_z;
	        super.func_70071_h_();	        
	    }
	    
	    /**
	     * Returns the creature attribute of the mob.
	     */
	    @Override
	    public EnumCreatureAttribute func_70668_bt()
	    {
	        return EnumCreatureAttribute.ARTHROPOD;
	    }

}
