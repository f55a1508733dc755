package _jx.SoD.entity;

import _jx.SoD.entity.projectile.EntityChemBlast;
import _jx.SoD.entity.projectile.EntityGasCube;
import _jx.SoD.item.EnumJunkMaterial;
import _jx.SoD.util.ArtifactHelper;
import _jx.SoD.util.JunkHelper;
import _jx.SoD.world.HiveReactionBlast;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAttackOnCollide;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWander;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.item.EntityXPOrb;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

/**
 * Large boss-like mob that regularly summons EntitySugarage minions, fires chemical attacks and
 * sets off HiveReactionBlast explosions while it has a target.
 */
public class EntityHive extends EntityMob implements IEntitySheepMod //Entity mob
{
	/**
	 * Both timers are stored as shorts in NBT. They only advance while the hive has an attack
	 * target, so they pause whenever it has none.
	 */
	private short mobSpawnDelay;
	private short attackDelay;
	
    public EntityHive(World worldIn)
    {
    	super(worldIn);
        this.func_70105_a(1.5F, 3.0F);
        this.field_70714_bg.func_75776_a(0, new EntityAISwimming(this)); //prio 0 etc
        this.field_70714_bg.func_75776_a(1, new EntityAIAttackOnCollide(this, EntityPlayer.class, 1.0D, true));
        this.field_70714_bg.func_75776_a(1, new EntityAIAttackOnCollide(this, EntityVillager.class, 1.0D, false));
        this.field_70714_bg.func_75776_a(2, new EntityAIWander(this, 1.0D));
        this.field_70714_bg.func_75776_a(3, new EntityAIWatchClosest(this, EntityPlayer.class, 24.0F));
        this.field_70714_bg.func_75776_a(3, new EntityAILookIdle(this));
        this.field_70715_bh.func_75776_a(1, new EntityAIHurtByTarget(this, true));
        this.field_70715_bh.func_75776_a(2, new EntityAINearestAttackableTarget(this, EntityPlayer.class, 0, true));
        this.field_70715_bh.func_75776_a(2, new EntityAINearestAttackableTarget(this, EntityVillager.class, 0, true));
        this.field_70178_ae = true; //cannot burn
        this.field_70138_W = 2.0F;
        
    }

    public boolean func_70650_aV()
    {
        return true;
    }

    @Override
    protected void func_110147_ax()
    {
        super.func_110147_ax();
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(300.0D); //jx adjust health
        this.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111128_a(40.0D); //jx adjust range
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.18D); //jx adjust speed move
        this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(13.0D); //jx adjust dmg
    }

    @Override
    public int func_70658_aO()
    {
        // Adds 3 to the parent value and caps it at 20; for example a parent value of 18 gives 21,
        // which is clamped to 20.
        int i = super.func_70658_aO() + 3;

        if (i > 20)
        {
            i = 20;
        }

        return i;
    }

    @Override
    public void func_70636_d()
    {
        if (this.field_70170_p.func_72935_r() && !this.field_70170_p.field_72995_K)
        {
            float f = this.func_70013_c(1.0F);

            //sunlight slows and weakens it
            if (f > 0.5F && this.field_70146_Z.nextFloat() * 30.0F < (f - 0.4F) * 2.0F && this.field_70170_p.func_72937_j(MathHelper.func_76128_c(this.field_70165_t), MathHelper.func_76128_c(this.field_70163_u), MathHelper.func_76128_c(this.field_70161_v)))
            {
                // Both effects last 40 ticks, and the second uses amplifier 1. The roll above
                // needs f over 0.5; at f = 1.0 the chance is (1.0 - 0.4) * 2 / 30, about 4% per
                // tick.
                this.func_70690_d(new PotionEffect(Potion.field_76421_d.field_76415_H, 40));
                this.func_70690_d(new PotionEffect(Potion.field_76437_t.field_76415_H, 40, 1));
            }
        }
        super.func_70636_d();
        replaceGround();
        if (this.func_70638_az() == null) return;
        
        this.mobSpawnDelay++;
        this.attackDelay++;
        // Each spawn wave also has a 1 in 5 chance of a strength 20 blast from eye height, created
        // only on the server.
        if (this.mobSpawnDelay >= 1200) //one minute is 1200 cycles
        {
        	spawnSugarage();
        	
    		if (this.field_70146_Z.nextInt(5) == 0 && ! this.field_70170_p.field_72995_K)
    		{
    			HiveReactionBlast blast = new HiveReactionBlast(field_70170_p, this, field_70165_t, field_70163_u + func_70047_e(), field_70161_v, 20F);
    			blast.makeBlast();
    		}
    		
        	
        	this.mobSpawnDelay = 0;
        }
        
        // Exactly one attack runs per cycle: a 1 in 5 strength 10 blast at the feet, a ring splash
        // if the target is within 10, or a single shot otherwise. Every branch resets attackDelay,
        // even when the blast is skipped because this is the client.
        if (this.attackDelay >= 400 && this.mobSpawnDelay != 1200) {
        	if (this.field_70146_Z.nextInt(5) == 0) {
        		if (!this.field_70170_p.field_72995_K) 
        		{
        			HiveReactionBlast blast = new HiveReactionBlast(field_70170_p, this, field_70165_t, field_70163_u, field_70161_v, 10F);
        			blast.makeBlast();
        		}
        		this.attackDelay = 0;
        		return;
        	}
        	if (this.func_70032_d(this.func_70638_az()) <= 10F){
    			splash();
    			this.attackDelay = 0;
    			return;
        	}
        	splashShot();
        	this.attackDelay = 0;
        }
    }
    
    protected void func_70609_aI() //if killed
    {
    	
        // Each call draws one huge explosion particle within ±2 on every axis around a point 2
        // above the feet.
        this.field_70725_aQ++;
        float offX = ((this.field_70146_Z.nextFloat() - 0.5F) * 4.0F);
        float offY = ((this.field_70146_Z.nextFloat() - 0.5F) * 4.0F);
        float offZ = ((this.field_70146_Z.nextFloat() - 0.5F) * 4.0F);
        this.field_70170_p.func_72869_a("hugeexplosion", this.field_70165_t + offX, this.field_70163_u + 2.0D + offY, this.field_70161_v + offZ, 0.0D, 0.0D, 0.0D);

        if (!this.field_70170_p.field_72995_K)
        {
            // The counter runs from 1 to 100 and every fifth value drops 1000 XP split into orbs,
            // which gives 20 batches or 20,000 XP in all. The batch at 100 runs before removal.
            if (this.field_70725_aQ % 5 == 0)
            {
                int i = 1000;

                while (i > 0)
                {
                    int j = EntityXPOrb.func_70527_a(i);
                    i -= j;
                    this.field_70170_p.func_72838_d(new EntityXPOrb(this.field_70170_p, this.field_70165_t, this.field_70163_u + this.field_70131_O, this.field_70161_v, j));
                }
            }
        }

        // Removal happens only at exactly 100 and only on the server.
        if (this.field_70725_aQ == 100 && !this.field_70170_p.field_72995_K){
        	this.func_70106_y();
        }
    }
    
    private
    void replaceGround() {
    }
    
    /**
     * Spawns 20 particles within ±1 on x and z and 0 to 1 on y. Each start point is shifted back
     * by 10 times its Gaussian velocity.
     */
    public void spawnExplosionParticle(double x, double y, double z)
    {
        for (int i = 0; i < 20; ++i)
        {
            double d3 = this.field_70146_Z.nextGaussian() * 0.02D;
            double d4 = this.field_70146_Z.nextGaussian() * 0.02D;
            double d5 = this.field_70146_Z.nextGaussian() * 0.02D;
            double d6 = 10.0D;
            this.field_70170_p.func_72869_a("explode", x + (double)(this.field_70146_Z.nextFloat() * 2.0F) - 1.0D - d3 * d6, y + (double)this.field_70146_Z.nextFloat() - d4 * d6, z + (double)(this.field_70146_Z.nextFloat() * 2.0F) - 1.0D - d5 * d6, d3, d4, d5);
        }
    }
    
    /**
     * Summons 5 minions, or 10 once health is at most a third of max, which is 100 of the 300 set
     * in the attributes.
     */
    private void spawnSugarage()
    {
    	int len = 5;
    	if (this.func_110143_aJ() <= this.func_110138_aP() / 3.0F) len = 10;
    	
        for (int i = 0; i < len; i++) //jx health-based summoning
        {
            double rad = field_70146_Z.nextInt(360);
            double x = this.field_70165_t + 2.0D * Math.cos(rad);
            double z = this.field_70161_v + 2.0D * Math.sin(rad);
            EntitySugarage creature = new EntitySugarage(this.field_70170_p);
            creature.func_70012_b(this.field_70165_t, this.field_70163_u + this.field_70131_O, this.field_70161_v, this.field_70177_z, this.field_70125_A);
            // sign(posX - x) is the sign of -2cos(rad), so each minion is pushed outward at 0.2 on
            // the side of its chosen angle. It also gets an upward speed of 1 and the hive's
            // current target.
            creature.field_70159_w = -0.2F * sign(this.field_70165_t - x);
            creature.field_70179_y = -0.2F * sign(this.field_70161_v - z);
            creature.field_70181_x = 1F;
            creature.func_70624_b(this.func_70638_az());
            
            // Minions are built in every case but added to the world only on the server.
            if (!this.field_70170_p.field_72995_K){this.field_70170_p.func_72838_d(creature);}
        }
    }
    
    private void splashShot()
    {
    	EntityGasCube chem = new EntityGasCube(field_70170_p, this);
    	this.field_70170_p.func_72838_d(chem);
    	// The pitch is 1 / (0.8 to 1.2), which is about 0.83 to 1.25.
    	this.func_85030_a("game.neutral.swim.splash", 1.0F, 1.0F / (this.func_70681_au().nextFloat() * 0.4F + 0.8F));
    	this.func_85030_a("mob.sheep.say", 1.0F, 1.0F / (this.func_70681_au().nextFloat() * 0.4F + 0.8F));
    }
    
    private void splash()
    {
        // Launches 10 EntityChemBlast entities, each toward a random point on a circle of radius 2
        // around the hive. Each starts 2 blocks above where the constructor put it, with an upward
        // speed of 0.6.
        for (int i = 0; i < 10; i++)
        {
        	double rad = field_70146_Z.nextInt(360);
            double x = Math.cos(rad);
            double z = Math.sin(rad);
            EntityChemBlast blast = new EntityChemBlast(this.field_70170_p, this, this.field_70165_t + 2D*x, this.field_70161_v + 2D*z);
            this.field_70159_w = -0.2F * sign(blast.field_70165_t - this.field_70165_t + 4D*x);
            this.field_70179_y = -0.2F * sign(blast.field_70161_v - z + 4D*z);
            blast.field_70181_x = 0.6F;
            blast.field_70163_u += 2.0d;
            
            if (!this.field_70170_p.field_72995_K){this.field_70170_p.func_72838_d(blast);}
        }
    	
        this.func_85030_a("game.neutral.swim.splash", 1.0F, 1.0F / (this.func_70681_au().nextFloat() * 0.4F + 0.8F));
    }
    
    /**
     * Returns 1 or -1 for nonzero input, and 0 for 0.
     */
    private double sign(double nbr) 
	{
		return Math.signum(nbr);
	}
    
    @Override
    public boolean func_70097_a(DamageSource source, float amount)
    {
    	if (this.func_85032_ar())
    	{
    		return false;
    	}
    	else if (source.func_76346_g() instanceof EntityPlayer && (source.func_76352_a() || source.func_94541_c()) && this.field_70146_Z.nextInt((100)) <= amount) //chance grows with damage
    	{
    		// The effect lasts 600 ticks at amplifier 2, and the damage is still applied below.
    		this.func_70690_d(new PotionEffect(Potion.field_76429_m.field_76415_H, 600, 2));
    	}
    	return super.func_70097_a(source, amount);
    }
    
    @Override
    public void func_70645_a(DamageSource source)
    {
    	super.func_70645_a(source);
    	
    	// Drops 3 to 6 plus 0 to 2 gold junk items, so 3 to 8 in all. The random draws happen
    	// before the client check.
    	int baseCount = 3 + this.field_70146_Z.nextInt(4); //jx min count
    	int rndCount = this.field_70146_Z.nextInt(3);
    	if (this.field_70170_p.field_72995_K) {return;}
		for (int i = 0; i < baseCount+rndCount; ++i)
		{
			this.func_70099_a(JunkHelper.generateRandomJunk(EnumJunkMaterial.GOLD), 1.0f).field_70181_x = 0.5;
		}
		//drop a few random rust artifacts
		for (int i = 0, n = this.field_70146_Z.nextInt(5)+1; i < n; ++i)
		{
			this.func_70099_a(ArtifactHelper.generateRandomArtifactByMaterial(EnumJunkMaterial.RUST), 1.0f);
		}
		
		// There is a 50% chance of one metal artifact.
		if (this.field_70146_Z.nextBoolean()){this.func_70099_a(ArtifactHelper.generateRandomArtifactByMaterial(EnumJunkMaterial.METAL), 1.0f);}
    }
    
    @Override
    public boolean func_70687_e(PotionEffect effect)
    {
        //poison is turned into regeneration
        if (effect.func_76456_a() == Potion.field_76436_u.field_76415_H)
        {
        	// Poison is refused and becomes a 100 tick regeneration effect, but only if
        	// regeneration is not already active. All other effects are accepted.
        	if (!this.func_70644_a(Potion.field_76428_l))
            {
        		this.func_70690_d(new PotionEffect(Potion.field_76428_l.field_76415_H, 100));
            }
        	return false;
        }

        return true;
    }
    
	
	@Override
	public boolean func_70601_bi()
	{
		int i = MathHelper.func_76128_c(this.field_70165_t);
        // j is the floor of the bounding box's lowest Y, so the block tested is the one right
        // under its feet. It must be dirt and the parent check must also pass.
        int j = MathHelper.func_76128_c(this.field_70121_D.field_72338_b);
        int k = MathHelper.func_76128_c(this.field_70161_v);
        return this.field_70170_p.func_147439_a(i, j - 1, k) == Blocks.field_150346_d && super.func_70601_bi();
    }
	
	protected String func_70639_aQ()
    {
        return "mob.sheep.say";
    }

    protected String func_70621_aR()
    {
        return "mob.sheep.say";
    }

    protected String func_70673_aS()
    {
        return "mob.sheep.say";
    }

    public int func_70641_bl()
    {
        return 1;
    }
    
    @Override
    public void func_70014_b(NBTTagCompound nbt) //save spawn and attack timers
    {
        super.func_70014_b(nbt);
        // The keys must match the ones read when loading.
        nbt.func_74777_a("spawnDelay", this.mobSpawnDelay);
        nbt.func_74777_a("attackDelay", this.attackDelay);
    }
    
    @Override
    public void func_70037_a(NBTTagCompound nbt) //read spawn and attack timers
    {
        super.func_70037_a(nbt);
        this.mobSpawnDelay = nbt.func_74765_d("spawnDelay");
        this.attackDelay = nbt.func_74765_d("attackDelay");
    }
}
