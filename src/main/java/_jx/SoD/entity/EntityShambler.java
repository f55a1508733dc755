/*
 * A sheep-sounding hostile mob that hunts players and villagers and throws off decoy copies when
 * players hit it. The constructor sets its size, fire immunity and two AI task lists, and the
 * attribute method sets its base stats. The damage handler may spawn three to seven
 * EntityShambleFake copies, each pushed outward, before the hit's damage is applied through the
 * parent class. Its melee hits blind living targets, player kills drop random gold junk and
 * sometimes a rust artifact, and poison is never applied to it.
 */
package _jx.SoD.entity;

import _jx.SoD.SoDCore;
import _jx.SoD.item.EnumJunkMaterial;
import _jx.SoD.util.ArtifactHelper;
import _jx.SoD.util.JunkHelper;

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
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class EntityShambler extends EntityMob implements IEntitySheepMod
{

	public EntityShambler(World par1World)
	{
		super(par1World);
		
		// Hitbox is 0.6 wide and 2.0 tall; the next line makes it immune to fire damage.
		this.func_70105_a(0.6F, 2.0F);
		this.field_70178_ae = true;
		/*tasks*/
		this.field_70714_bg.func_75776_a(0, new EntityAISwimming(this));
        // Lower numbers win. The true flag keeps the chase path for players even when they leave
        // sight, while villager chasing uses false.
        this.field_70714_bg.func_75776_a(1, new EntityAIAttackOnCollide(this, EntityPlayer.class, 1.0D, true));
        this.field_70714_bg.func_75776_a(2, new EntityAIAttackOnCollide(this, EntityVillager.class, 1.0D, false));
        this.field_70714_bg.func_75776_a(3, new EntityAIMoveTowardsRestriction(this, 1.0D));
        this.field_70714_bg.func_75776_a(4, new EntityAIWander(this, 1.0D));
        // Watching players within 24 blocks and idle looking share priority 5.
        this.field_70714_bg.func_75776_a(5, new EntityAIWatchClosest(this, EntityPlayer.class, 24.0F));
        this.field_70714_bg.func_75776_a(5, new EntityAILookIdle(this));
        // Target tasks: it strikes back at whatever hurt it, and the true flag also calls nearby
        // mobs of its kind to help.
        this.field_70715_bh.func_75776_a(1, new EntityAIHurtByTarget(this, true));
        // Players and villagers share priority 2; a target chance of 0 means no check is randomly
        // skipped, and the true flag requires line of sight.
        this.field_70715_bh.func_75776_a(2, new EntityAINearestAttackableTarget(this, EntityPlayer.class, 0, true));
        this.field_70715_bh.func_75776_a(2, new EntityAINearestAttackableTarget(this, EntityVillager.class, 0, true));
	}
	
	@Override
	protected void func_70088_a()
    {
        // Super runs first so the inherited synced values are registered before ids 16, 17 and 18
        // are added.
        super.func_70088_a();
        this.field_70180_af.func_75682_a(16, new Byte((byte)0));
        this.field_70180_af.func_75682_a(17, new Byte((byte)0));
        this.field_70180_af.func_75682_a(18, new Integer(20));
    }
	
	 @Override
	 protected void func_110147_ax()
	    {
	        // Runs after super has created the attributes: 50 max health, 60 follow range, 0.2
	        // movement speed and 3 attack damage.
	        super.func_110147_ax();
	        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(50.0D);
	        this.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111128_a(60.0D);
	        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.2D);
	        this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(3.0D);	        
	    }
	 
	 /**
	  * Returning true makes the mob run the task lists built in the constructor instead of the
	  * older built-in AI.
	  */
	 public boolean func_70650_aV()
	 {
		 return true;
	 }
	 
	 protected Item func_146068_u()
	    {
	        return SoDCore.toxicMutton;
	    }
	 
	 /**
	  * It uses sheep sounds: the bleat when hurt, the step sound on death, and a quiet 0.15-volume
	  * step when walking.
	  */
	 protected String func_70621_aR()
	    {
	        return "mob.sheep.say";
	    }
	 
	 protected String func_70673_aS()
	    {
	        return "mob.sheep.step";
	    }
	 
	 protected void func_145780_a(int par1, int par2, int par3, Block par4)
	    {
	        this.func_85030_a("mob.sheep.step", 0.15F, 1.0F);
	    }
	 
	 @Override
	 public boolean func_70097_a(DamageSource par1DamageSource, float par2)
	    {
	        // While invulnerable, a hit neither splits the mob nor damages it.
	        if (this.func_85032_ar())
	        {
	            return false;
	        }
	        else
	        {
	        	Entity attacker = par1DamageSource.func_76346_g();
	        	// One chance in five per hit, and only when the source's entity is a player.
	        	if(this.field_70146_Z.nextInt(5)==0 && attacker instanceof EntityPlayer)
	        	{
	        		// When it is wet (in water or rain), a coin flip returns here. The damage
	        		// still applies, but no copies spawn.
	        		if(this.func_70026_G() && field_70146_Z.nextBoolean()) return super.func_70097_a(par1DamageSource, par2);
	        		else
	        		{
	        			// Before splitting, it gives itself 100 ticks of resistance at amplifier
	        			// 2, and on a coin flip 100 ticks of regeneration.
	        			this.func_70690_d(new PotionEffect(Potion.field_76429_m.field_76415_H,100,2));
	        			if(this.field_70146_Z.nextBoolean()) this.func_70690_d(new PotionEffect(Potion.field_76428_l.field_76415_H, 100));
	        			// 3 plus 0 to 4 gives 3 to 7 copies.
	        			int splitcount = 3 + this.field_70146_Z.nextInt(5);
	        			for(int xx=0; xx< splitcount; xx++)
	        			{		        			
	        				// Math.cos and Math.sin read this as radians. At 0 the sine is exactly
	        				// zero, and sign() then gives 0, so that copy gets no push on Z.
	        				double rad = this.field_70146_Z.nextInt(360);
	        				double sx = this.field_70165_t + 2.0D * Math.cos(rad);
	        				double sz = this.field_70161_v + 2.0D * Math.sin(rad);
	        				// sx and sz only pick the push direction. The copy takes its position
	        				// from this mob, with the height copied again explicitly.
	        				EntityShambleFake spawnee = new EntityShambleFake(field_70170_p);
	        				spawnee.func_82149_j(this);
	        				spawnee.field_70163_u = this.field_70163_u;

	        				// One copy in three gets a variant from 0 to 7. Separately, one in
	        				// four then adds 100, so variant 5 becomes 105.
	        				if(this.field_70146_Z.nextInt(3)==0) spawnee.setFakeVariant(this.field_70146_Z.nextInt(8));

	        				if(this.field_70146_Z.nextInt(4)==0) spawnee.setFakeVariant(spawnee.getFakeVariant()+100);

	        				// posX minus sx is -2cos(rad), so motion X works out to 0.1 times
	        				// sign(cos(rad)), and motion Z likewise uses sin. For rad 1, cos 0.54
	        				// and sin 0.84 are both positive, so the copy moves +0.1 on X and Z.
	        				// Each push is a diagonal or a single axis, never a scaled vector.
	        				spawnee.field_70159_w = -0.10000000149011612D * this.sign(this.field_70165_t - sx);
	        				spawnee.field_70179_y = -0.10000000149011612D * this.sign(this.field_70161_v - sz);
	        				// The copy is built on both sides but added to the world only on the
	        				// server.
	        				if(!field_70170_p.field_72995_K) this.field_70170_p.func_72838_d(spawnee);	        				
	        			}
	        		}
	        	}
	        	// Every path past the invulnerability check ends in the inherited damage handling,
	        	// whether or not copies spawned.
	        	return super.func_70097_a(par1DamageSource, par2);
	        }	
	    }
	 
	 @Override
	 public boolean func_70652_k(Entity par1Entity)
	    {
	        // The blindness (100 ticks, 5 seconds) is added only when the inherited melee hit
	        // lands, and only to living targets.
	        if (super.func_70652_k(par1Entity))
	        {
	            if (par1Entity instanceof EntityLivingBase)
	            {
	                ((EntityLivingBase)par1Entity).func_70690_d(new PotionEffect(Potion.field_76440_q.field_76415_H, 100));	                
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
	        // This is played before the killer check, so every death makes the sound, at volume
	        // 0.05, half a block above its feet.
	        this.field_70170_p.func_72980_b(this.field_70165_t, this.field_70163_u+0.5D, this.field_70161_v, "sheepmod:shamble.death", 0.05F, 1.0F, false);
	        if(!(par1DamageSource.func_76346_g() instanceof EntityPlayer)) return;	      
	        // 0 to 5 gold junk stacks, each dropped 1.0 above the mob, then a 1 in 20 chance of a
	        // rust artifact.
	        int dropCount = this.field_70146_Z.nextInt(6);
	        for(int xx=0; xx< dropCount; xx++)
	        {
	        	this.func_70099_a(JunkHelper.generateRandomJunk(EnumJunkMaterial.GOLD), 1.0F);        		        	
	        }	       
	        if(this.field_70146_Z.nextInt(20)==0)
	        {       
        		this.func_70099_a(ArtifactHelper.generateRandomArtifactByMaterial(EnumJunkMaterial.RUST),1.0F);	
        	}	        
	    }
	 
	 @Override
	 public boolean func_70687_e(PotionEffect par1PotionEffect)
	    {
	        // Rejects only poison and accepts every other effect.
	        if(par1PotionEffect.func_76456_a()==Potion.field_76436_u.field_76415_H) return false;	        
	        return true;
	    }
	 
	 /**
	  * Returns +1 or -1 for any nonzero value, and 0 for 0.
	  */
	 private double sign(double value)
	 {
		 // Math.signum also returns -0.0 for -0.0 and NaN for NaN.
		 return Math.signum(value);
	 }
	 
	 
}
