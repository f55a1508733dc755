/*
 * A hostile mob that targets players, villagers and witches. When damaged it plays a sound,
 * sometimes spawns EntitySugarage and sometimes rallies nearby mobs. Its death is delayed and ends
 * with more EntitySugarage and an EntityGasCube. func_70097_a sends every accepted hit through
 * damageEvent, and on the client it also calls addHitEffects when the local player is the
 * attacker. func_70636_d calls func_70785_a every tick while a live target exists, which gives the
 * leap a chance to fire. Hits that land add poison, incoming poison is swapped for regeneration,
 * and kills by a player drop junk and rare items.
 */
package _jx.SoD.entity;

import _jx.SoD.SoDCore;
import _jx.SoD.entity.projectile.EntityGasCube;
import _jx.SoD.item.EnumJunkMaterial;
import _jx.SoD.util.ArtifactHelper;
import _jx.SoD.util.JunkHelper;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.particle.EffectRenderer;
import net.minecraft.client.particle.EntityDiggingFX;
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
import net.minecraft.entity.monster.EntityWitch;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class EntityCarrier extends EntityMob implements IEntitySheepMod{

	/**
	 * The first task list holds movement and attack tasks and the second holds target selection; a
	 * lower number means higher priority. Targeting answers whoever hurt it first, then the
	 * nearest player, villager or witch, all three at priority 2.
	 */
	public EntityCarrier(World world) {
		super(world);
		this.func_70105_a(0.6F, 2F);
        field_70178_ae = true;
        this.field_70714_bg.func_75776_a(0, new EntityAISwimming(this));
        this.field_70714_bg.func_75776_a(1, new EntityAIAttackOnCollide(this, EntityPlayer.class, 1.0D, true));
        this.field_70714_bg.func_75776_a(2, new EntityAIAttackOnCollide(this, EntityVillager.class, 1.0D, false));
        this.field_70714_bg.func_75776_a(2, new EntityAIAttackOnCollide(this, EntityWitch.class, 1.0D, false));
        this.field_70714_bg.func_75776_a(3, new EntityAIMoveTowardsRestriction(this, 1.0D));
        this.field_70714_bg.func_75776_a(4, new EntityAIWander(this, 1.0D));
        this.field_70714_bg.func_75776_a(5, new EntityAIWatchClosest(this, EntityPlayer.class, 24.0F));
        this.field_70714_bg.func_75776_a(5, new EntityAILookIdle(this));
        this.field_70715_bh.func_75776_a(1, new EntityAIHurtByTarget(this, true));
        this.field_70715_bh.func_75776_a(2, new EntityAINearestAttackableTarget(this, EntityPlayer.class, 0, true));
        this.field_70715_bh.func_75776_a(2, new EntityAINearestAttackableTarget(this, EntityVillager.class, 0, true));
        this.field_70715_bh.func_75776_a(2, new EntityAINearestAttackableTarget(this, EntityWitch.class, 0, true));
	}

	@Override protected void func_70088_a() {
		super.func_70088_a();
		// Indices 16 and 17 start as byte 0 and index 18 starts as Integer 20.
		this.field_70180_af.func_75682_a(16, new Byte((byte)0));
		this.field_70180_af.func_75682_a(17, new Byte((byte)0));
		this.field_70180_af.func_75682_a(18, new Integer(20));
	}
    
	@Override protected void func_110147_ax() {
        super.func_110147_ax();
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(50.0D);
        this.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111128_a(60.0D);
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.25D);
        this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(5.0D);
    }

	@Override  public boolean func_70650_aV() {
		return true;
	}
	@Override  protected Item func_146068_u() {return SoDCore.toxicMutton; }
	@Override protected String func_70639_aQ() {return "mob.sheep.say";}
	@Override protected String func_70621_aR() { return "mob.sheep.say"; }
	@Override protected String func_70673_aS() {return "mob.sheep.say";}
	@Override protected void func_145780_a(int x, int y, int z, Block block)
    {
        this.func_85030_a("mob.sheep.step", 0.15F, 1.0F);
        }
	@Override public boolean func_70097_a(DamageSource source, float damage) {
		// When func_85032_ar is true the hit is refused before any particles, sound, spawn or
		// rally can happen.
		if(func_85032_ar()) return false;
        Entity enemy = source.func_76346_g();
        // Particles appear only on the client and only when the attacker is this client's own
        // player, so hits by other players scatter nothing here.
        if(field_70170_p.field_72995_K && enemy!=null && enemy instanceof EntityPlayer){
        	if(FMLClientHandler.instance().getClientPlayerEntity() == enemy){
        		addHitEffects(field_70170_p);
                }
        	}
        		// explosions deal half damage
        		if (source.func_94541_c()) {
		            	// The superclass applies half the damage, so an explosion of 10 costs 5.
		            	// damageEvent runs only when the superclass accepts the hit.
		            	if (super.func_70097_a(source, damage / 2.0F)) {
		            			damageEvent(enemy, source, damage);
		            		return true;
		            	}
		            } else if (super.func_70097_a(source, damage)) {
	        			damageEvent(enemy, source, damage);
		            return true;
		            }
        		return false;
	}
	/**
	 * Runs on both sides, but the EntitySugarage are added to the world only on the server. The
	 * two 1-in-10 rolls are independent, so both branches can fire on one hit.
	 */
	private void damageEvent(Entity enemy, DamageSource source, float damage){
		this.field_70170_p.func_72908_a(this.field_70165_t, this.field_70163_u, this.field_70161_v, "mob.silverfish.hit", 1F, 1F);
	     if(this.field_70146_Z.nextInt(10) == 0){
	    	 for(int i = 0; i < 3; i ++){
	    		 EntitySugarage sugarage = new EntitySugarage(this.field_70170_p);
					sugarage.func_82149_j(this);
					// Each spawn is lifted by this mob's height so it appears on top of the
					// carrier.
					sugarage.field_70163_u = this.field_70163_u + this.field_70131_O;
	    		 if(!this.field_70170_p.field_72995_K) this.field_70170_p.func_72838_d(sugarage);
	    	 }
	    }
	     // occasionally rally nearby mobs against the current target
	     if(this.field_70146_Z.nextInt(10) == 0){
		    	// The search box is the bounding box grown by 7 on x and z and by 5 on y.
		    	AxisAlignedBB area = field_70121_D.func_72314_b(7, 5, 7);
		    	List nearby = this.field_70170_p.func_72872_a(EntityLivingBase.class, area);
		    	// This return and the one below end damageEvent early; this is the last block, so
		    	// nothing else gets skipped.
		    	if(nearby == null || nearby.isEmpty()) return;
		    	for(Object ent : nearby){
		    		EntityLivingBase living = (EntityLivingBase) ent;
			    	// Each nearby entity has a coin-flip chance of being passed over. Only
			    	// EntityMob instances receive the target; with no target, the loop stops at
			    	// the first entity that is not skipped.
			    	if(this.field_70146_Z.nextBoolean()) continue;
			    	if(this.func_70638_az() == null) return;
			    	if(living instanceof EntityMob) ((EntityMob)living).func_70624_b(this.func_70638_az());
		    	}
		    }
	}
	@Override
    public void func_70636_d()
    {
        super.func_70636_d();
        // The task-based AI never calls the old attack hook, so the leap is tried here while the
        // target lives.
        if (this.func_70638_az() != null && this.func_70638_az().func_70089_S())
        {
            // The current distance to the target is passed so func_70785_a can pick between a leap
            // and a normal attack.
            this.func_70785_a(this.func_70638_az(), this.func_70638_az().func_70032_d(this));
        }
    }

	@Override
    protected void func_70785_a(Entity target, float distance)
    {
        // at mid range, sometimes leap towards the target instead of attacking
        if (distance > 2.0F && distance < 6.0F && this.field_70146_Z.nextInt(10) == 0)
        {
            if (this.field_70122_E)
            {
                double d0 = target.field_70165_t - this.field_70165_t;
                double d1 = target.field_70161_v - this.field_70161_v;
                float f2 = MathHelper.func_76133_a(d0 * d0 + d1 * d1);
                // Horizontal speed is the unit direction times 0.4, plus 20% of the current speed.
                // A target 3 east and 4 south is at distance 5, which gives x = 0.24 and z = 0.32
                // plus the carried part, with vertical speed set to 0.4.
                this.field_70159_w = d0 / (double)f2 * 0.5D * 0.800000011920929D + this.field_70159_w * 0.20000000298023224D;
                this.field_70179_y = d1 / (double)f2 * 0.5D * 0.800000011920929D + this.field_70179_y * 0.20000000298023224D;
                this.field_70181_x = 0.4000000059604645D;
            }
        }
        else super.func_70785_a(target, distance);
    }
            @Override
            public boolean func_70652_k(Entity entity)
                {
                    // Poison is applied only when the superclass reports that the hit landed. It
                    // lasts 60 ticks at amplifier 1.
                    if (!super.func_70652_k(entity))
                    {
                        return false;
                    }
                    else
                    {
                        if (entity instanceof EntityLivingBase)
                        {
                            ((EntityLivingBase)entity).func_70690_d(new PotionEffect(Potion.field_76436_u.field_76415_H, 60, 1));
                        }
                        return true;
                    }
                }

        /**
                      * Called when the mob's health reaches 0.
                      */
        @Override
        protected void func_70609_aI()
        {
            // When func_70026_G is true, the death ends at once: no EntitySugarage and no gas
            // cube, and removal happens only on the server.
            if (this.func_70026_G())
            {
                this.func_70656_aK();
                if (!this.field_70170_p.field_72995_K) this.func_70106_y();
            }

            // The counter rises by one on each call. Each call puts one smoke particle up to 2
            // blocks from the mob on every axis, lifted by 2, and the burst fires when the count
            // is exactly 100.
            ++this.field_70725_aQ;
            float f = (this.field_70146_Z.nextFloat() - 0.5F) * 4.0F;
            float f1 = (this.field_70146_Z.nextFloat() - 0.5F) * 4.0F;
            float f2 = (this.field_70146_Z.nextFloat() - 0.5F) * 4.0F;
            this.field_70170_p.func_72869_a("smoke", this.field_70165_t + (double)f, this.field_70163_u + 2.0D + (double)f1, this.field_70161_v + (double)f2, 0.0D, 0.0D, 0.0D);

            if (this.field_70725_aQ == 100)
            {
                
                // Five EntitySugarage appear on top of the mob, then a gas cube one block up. Both
                // are added, and the carrier removed, only on the server.
                for(int i = 0; i<5; i++){
                	EntitySugarage sugarage = new EntitySugarage(this.field_70170_p);
					sugarage.func_82149_j(this);
					sugarage.field_70163_u = this.field_70163_u + this.field_70131_O;
					if(!this.field_70170_p.field_72995_K) this.field_70170_p.func_72838_d(sugarage);
                }
                
                this.func_70656_aK();
               EntityGasCube chem = new EntityGasCube(this.field_70170_p, field_70165_t, field_70163_u + 1, field_70161_v);
                if (!this.field_70170_p.field_72995_K) this.field_70170_p.func_72838_d(chem);
                if (!this.field_70170_p.field_72995_K) this.func_70106_y();
            }
        }
        @Override
        public boolean func_70687_e(PotionEffect effect)
        {
            // poison is refused and turned into regeneration
            if (effect.func_76456_a() == Potion.field_76436_u.field_76415_H)
            {
                // Regeneration lasts 100 ticks and is added only if it is not already active, so
                // repeated poison does not restart it. Returning false refuses the poison itself.
                if (!this.func_70644_a(Potion.field_76428_l)) this.func_70690_d(new PotionEffect(Potion.field_76428_l.field_76415_H, 100));
                return false;
            }
            return true;
    	}
        @Override
        public void func_70645_a(DamageSource source){
        	super.func_70645_a(source);
        	// The superclass always runs, but the sounds and drops follow only when the damage
        	// source's entity is a player.
        	if(!(source.func_76346_g() instanceof EntityPlayer)) return;
        	// The pitch is 1 divided by a value in 0.8 to 1.2, so it falls between about 0.83 and
        	// 1.25.
        	this.func_85030_a("game.neutral.swim.splash", 1F, 1F/(this.func_70681_au().nextFloat() * 0.4F + 0.8F));
        	this.func_85030_a("mob.sheep.say", 1F, 1F/(this.func_70681_au().nextFloat() * 0.4F + 0.8F));
	      	  // Between 0 and 3 gold junk items drop. Separate rolls then give a 1-in-40 bio
	      	  // sample, a 1-in-10 stack of 1 to 3 poison tumors, and a 1-in-50 rust artifact.
	      	  int size = this.field_70146_Z.nextInt(4);
	      	  for(int i = 0; i<size; i++){
	      		  this.func_70099_a(JunkHelper.generateRandomJunk(EnumJunkMaterial.GOLD), 1F);
	      	  }
	      	  if(this.field_70146_Z.nextInt(40) == 0) this.func_70099_a(new ItemStack(SoDCore.bioSample),1F);
	      	  if(this.field_70146_Z.nextInt(10) == 0) this.func_70099_a(new ItemStack(SoDCore.poisonTumor, this.field_70146_Z.nextInt(3) + 1), 1F);
	      	  if(this.field_70146_Z.nextInt(50) == 0) this.func_70099_a(ArtifactHelper.generateRandomArtifactByMaterial(EnumJunkMaterial.RUST), 1F);
        }
        @SideOnly(Side.CLIENT)
        public boolean addHitEffects(World worldObj) {
 
                // Places a 2×2×2 grid of eight block particles at offsets 0.25 and 0.75 from the
                // hit point. Each particle's velocity is its offset minus 0.5, so it moves 0.25
                // outward on each axis; for example, xi = 0 gives x + 0.25 with x-velocity −0.25.
                // func_70596_a gets the floored hit coordinates.
                EffectRenderer er = FMLClientHandler.instance().getClient().field_71452_i;
                MovingObjectPosition hit = FMLClientHandler.instance().getClient().field_71476_x;
                // With nothing under the crosshair (a hit from range) there is no point to scatter from.
                if (hit == null) return false;
                int divisions = 2; 
                for (int xi = 0; xi < divisions; xi++) {
                        for (int yi = 0; yi < divisions; yi++) {
                                for (int zi = 0; zi < divisions; zi++) { 
                                        double px = hit.field_72307_f.field_72450_a + (xi + 0.5d)/divisions;
                                        double py = hit.field_72307_f.field_72448_b + (yi + 0.5d)/divisions;
                                        double pz = hit.field_72307_f.field_72449_c + (zi + 0.5d)/divisions;
                                        er.func_78873_a((new EntityDiggingFX(worldObj, px, py, pz, px-hit.field_72307_f.field_72450_a-0.5d, py-hit.field_72307_f.field_72448_b-0.5d, pz-hit.field_72307_f.field_72449_c-0.5d, Blocks.field_150322_A, 0))
                                                        .func_70596_a(MathHelper.func_76128_c(hit.field_72307_f.field_72450_a), MathHelper.func_76128_c(hit.field_72307_f.field_72448_b), MathHelper.func_76128_c(hit.field_72307_f.field_72449_c)));
                                }
                        }
                }
 
                // The result is false whether or not particles were added.
                return false;
        }
        }
