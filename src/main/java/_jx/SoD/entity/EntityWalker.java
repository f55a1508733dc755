package _jx.SoD.entity;

import _jx.SoD.SoDCore;
import _jx.SoD.entity.ai.EntityWalkerAINearestAttackableTarget;
import _jx.SoD.entity.projectile.EntityChemBlast;
import _jx.SoD.item.EnumJunkMaterial;
import _jx.SoD.item.ItemMaskedHelmet;
import _jx.SoD.item.ItemQuienSera;
import _jx.SoD.item.ItemQuienSera27;
import _jx.SoD.util.JunkHelper;

import java.util.ArrayList;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAttackOnCollide;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAIMoveTowardsRestriction;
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
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.IShearable;

/**
 * Hostile mob whose wool absorbs hits until it is worn down or sheared; only a sheared walker
 * takes normal damage.
 */
public class EntityWalker extends EntityMob implements IShearable, IEntitySheepMod
{
    public EntityWalker(World world)
    {
        super(world);
        this.func_70105_a(0.6F, 2.0F);
        this.field_70178_ae = true;
        this.field_70714_bg.func_75776_a(0, new EntityAISwimming(this));
        this.field_70714_bg.func_75776_a(1, new EntityAIAttackOnCollide(this, EntityPlayer.class, 1.0D, true));
        this.field_70714_bg.func_75776_a(2, new EntityAIAttackOnCollide(this, EntityVillager.class, 1.0D, false));
        this.field_70714_bg.func_75776_a(2, new EntityAIAttackOnCollide(this, EntityWitch.class, 1.0D, false));
        this.field_70714_bg.func_75776_a(3, new EntityAIMoveTowardsRestriction(this, 1.0D));
        this.field_70714_bg.func_75776_a(4, new EntityAIWander(this, 0.5D));
        this.field_70714_bg.func_75776_a(5, new EntityAIWatchClosest(this, EntityPlayer.class, 24.0F));
        this.field_70714_bg.func_75776_a(5, new EntityAILookIdle(this));
        this.field_70715_bh.func_75776_a(1, new EntityAIHurtByTarget(this, false));
        this.field_70715_bh.func_75776_a(2, new EntityWalkerAINearestAttackableTarget(this, EntityPlayer.class, 0, true));
        this.field_70715_bh.func_75776_a(2, new EntityWalkerAINearestAttackableTarget(this, EntityVillager.class, 0, true));
        this.field_70715_bh.func_75776_a(2, new EntityWalkerAINearestAttackableTarget(this, EntityWitch.class, 0, true));
    }

    @Override
    protected void func_70088_a()
    {
        super.func_70088_a();
        // Indices 16 to 20 are read and written only through the accessors below. Index 18 starts
        // at 20, matching maxWoolDurability and the regrow reset.
        this.field_70180_af.func_75682_a(16, new Byte((byte)0));
        this.field_70180_af.func_75682_a(17, new Byte((byte)0));
        this.field_70180_af.func_75682_a(18, new Integer(20));//wool durability
        this.field_70180_af.func_75682_a(19, new Integer(0));//poison timer
        this.field_70180_af.func_75682_a(20, new Integer(0));//regrow timer
    }

    @Override
    protected void func_110147_ax()
    {
        super.func_110147_ax();
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(100D);
        this.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111128_a(100D);
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.35D);
        this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(7.0D);
    }

    public boolean func_70650_aV()
    {
        return true;
    }


    /**
     * @return The closest player within 100 blocks if this entity can see them, unless they wear a masked helmet, a
     * technical helmet or a pumpkin.
     */
    @Override
    public Entity func_70782_k() 
    {
        // Only the single nearest player within 100 blocks is checked. If that player is masked,
        // this returns null even when an unmasked player stands farther away.
        EntityPlayer e = this.field_70170_p.func_72856_b(this, 100D);
        
        if(e == null)
        {
            return null;
        }else{
            // Armour slot 3 holds the worn helmet.
            ItemStack helm = e.field_71071_by.field_70460_b[3];
        
            if(helm != null && helm.func_77973_b() != null)
            {
                if(helm.func_77973_b() instanceof ItemMaskedHelmet || helm.func_77973_b() == SoDCore.technicalHelmet || helm.func_77973_b() == Item.func_150898_a(Blocks.field_150423_aK))
                {
                    return null;
                }
            }
        }
        
        if(e != null && this.func_70685_l(e))
        {
            return e;
        }
        return null;
    }
    
    /**
     * Per-tick update: attacks the target, regrows wool and fires poison splashes.
     */
    @Override
    public void func_70636_d()
    {
        super.func_70636_d();

        // This runs every tick, but the attack is only tried while the target is alive and in
        // sight.
        if (this.func_70638_az() != null && this.func_70638_az().func_70089_S()) 
        {
            float f = this.func_70638_az().func_70032_d(this);

            if (this.func_70685_l(this.func_70638_az()))
            {
                this.func_70785_a(this.func_70638_az(), f);
            }
        }
        
        // The regrow check runs before the sheared check. At 200 ticks of regrowth the wool comes
        // back with full durability 20. Both early returns below also skip clearing the potion
        // effects at the end of this method for that tick.
        if(this.getWoolRegenTimer() >= woolRegenDelay())
        {
            this.setSheared(false);
            this.setWoolRegenTimer(0);
            this.setWoolDurability(20);
            return;
        }else if(this.getSheared()) 
        {
            this.setWoolRegenTimer(this.getWoolRegenTimer()+1);
            // Fire immunity stays off until the first tick after the wool regrows, because the
            // reset branch above returns before it is turned back on.
            this.field_70178_ae = false; //sheared: no longer immune to fire
            return;
        }else{
            this.field_70178_ae = true;
            // A splash needs the timer at 600 and the target within 7 blocks. The timer rises by 1
            // per tick while the target is within 8 blocks and falls by 1 otherwise, never below
            // 0. Between 7 and 8 blocks it keeps rising, but nothing fires.
            if(this.getPoisonSplashTimer() >= poisonSplashDelay() && this.func_70638_az() != null && this.func_70032_d(this.func_70638_az()) <= 7F)
            {
                for(int i = 0; i < 5; i++)
                {
                    double rad = this.field_70146_Z.nextInt(360);
    
                    // Each of the five blasts starts 2 blocks from this entity, in a random
                    // horizontal direction.
                    double xV = this.field_70165_t + 2*Math.cos(rad);
                    double zV = this.field_70161_v + 2 * Math.sin(rad);
    
                    EntityChemBlast p = new EntityChemBlast(this.field_70170_p, this, xV, zV);
                    this.field_70170_p.func_72838_d(p);
                    this.func_85030_a("game.neutral.swim.splash", 1.0F, 1.0F / (this.func_70681_au().nextFloat() * 0.4F + 0.8F));
                    this.func_85030_a("mob.sheep.say", 1.0F, 1.0F / (this.func_70681_au().nextFloat() * 0.4F + 0.8F));
                }
                this.setPoisonSplashTimer(0);
            }
            // While the wool is intact the regrow timer is held at 0, so regrowth always counts
            // from the moment of shearing.
            this.setWoolRegenTimer(0);
            
            if(this.func_70638_az() != null && this.func_70032_d(this.func_70638_az()) <= 8F)
            {
                this.setPoisonSplashTimer(this.getPoisonSplashTimer()+1);
            }
            
            if(this.func_70638_az() == null || (this.func_70638_az() != null && this.func_70032_d(this.func_70638_az()) > 8F))
            {
                this.setPoisonSplashTimer(this.getPoisonSplashTimer()-1);
            }
            
            if(this.getPoisonSplashTimer() < 0)
            {
                this.setPoisonSplashTimer(0);
            }
        }
        System.out.println(this.getPoisonSplashTimer());
        if (!this.field_70170_p.field_72995_K)
        {
            this.func_70674_bp();
        }
    }

    protected Item func_146068_u()
    {
        return SoDCore.toxicMutton;
    }


    /**
     * When killed by a player, drops gold junk and extra loot depending on the held weapon.
     */
    @Override
    public void func_70645_a(DamageSource source)
    {
        super.func_70645_a(source);

        if (source.func_76346_g() != null && source.func_76346_g() instanceof EntityPlayer)
        {
            EntityPlayer player = (EntityPlayer)source.func_76346_g();

            // Drops 0 to 3 gold junk items. The weapon checks below are separate ifs, each with
            // its own counts.
            int size = this.field_70146_Z.nextInt(4);

            for(int i = 0; i < size; i++)
            {
                this.func_70099_a(JunkHelper.generateRandomJunk(EnumJunkMaterial.GOLD), 1F);
            }
            
            ItemStack itemstack = player.func_71045_bC();

            if (itemstack != null)
            {
                if (itemstack.func_77973_b() == SoDCore.quienSera)
                {
                    // 1 to 3 fangs.
                    this.func_145779_a(SoDCore.sheepFang, 1 + this.field_70146_Z.nextInt(3));
                }
                if (itemstack.func_77973_b() == SoDCore.quienSera27)
                {
                    // 1 to 5 fangs.
                    this.func_145779_a(SoDCore.sheepFang, 1 + this.field_70146_Z.nextInt(5));
                }
                if (itemstack.func_77973_b() == SoDCore.quienSera31)
                {
                    // 1 to 3 of each skin and 0 to 3 fangs.
                    this.func_145779_a(SoDCore.sheepskin, 1 + this.field_70146_Z.nextInt(3));
                    this.func_145779_a(SoDCore.scorchedSheepskin, 1 + this.field_70146_Z.nextInt(3));
                    this.func_145779_a(SoDCore.sheepFang, this.field_70146_Z.nextInt(4));
                }
                if (player.func_71045_bC().func_77973_b() == SoDCore.quienSera34)
                {
                    // 1 to 3 of each skin, 0 or 1 fang and 1 or 2 chambers.
                    this.func_145779_a(SoDCore.sheepskin, 1 + this.field_70146_Z.nextInt(3));
                    this.func_145779_a(SoDCore.scorchedSheepskin, 1 + this.field_70146_Z.nextInt(3));
                    this.func_145779_a(SoDCore.sheepFang, this.field_70146_Z.nextInt(2));
                    this.func_145779_a(SoDCore.reactionChamber, 1 + this.field_70146_Z.nextInt(2));
                }
            }

            // The sample drops only on a player kill.
            if(this.getWhistleFlag())//drop sample so it can be turned into whistle
            {
                this.func_145779_a(SoDCore.bioSample, 1);
            }
        }
    }

    /**
     * While the wool is intact, hits wear it down and knock this walker back instead of hurting it.
     */
    @Override
    public boolean func_70097_a(DamageSource source, float damage)
    {
        if (this.func_85032_ar())
        {
            return false;
        }
        else
        {
            // The attacker becomes the revenge target even when the hit is then ignored.
            Entity enemy = source.func_76346_g();
            
            if(enemy != null && enemy instanceof EntityLivingBase)
            {
                EntityLivingBase e = (EntityLivingBase) enemy;
                this.func_70624_b(e);
            }
            // An intact wool path always ends in "return false", so health is never lost while
            // unsheared.
            if(!this.getSheared())
            {
                // For this source the hit is ignored 49 times in 50, and the wool takes no wear.
                if (source == DamageSource.field_76367_g && this.field_70146_Z.nextInt(50) != 0) 
                {
                    return false; //this damage source is usually ignored while the wool is intact
                }
                this.field_70170_p.func_72908_a(this.field_70165_t, this.field_70163_u, this.field_70161_v, "mob.silverfish.hit", 1.0F, 1.0F);
    
                // Each accepted hit costs 1 durability. An ItemQuienSera or ItemQuienSera27 held
                // by a player costs 1 more when the hurt-resistance time is 0. From 20, that is 20
                // plain hits or as few as 10 such hits.
                this.setWoolDurability(this.getWoolDurability()-1);
                
                if(enemy != null && enemy instanceof EntityPlayer && this.field_70172_ad == 0)
                {
                    EntityPlayer p = (EntityPlayer) enemy;
                    ItemStack it = p.func_71045_bC();
                    if(it != null && (it.func_77973_b() instanceof ItemQuienSera || it.func_77973_b() instanceof ItemQuienSera27))
                    {
                        this.setWoolDurability(this.getWoolDurability()-1);
                    }
                }
                
                // This uses "<= 0" because the double step can go from 1 straight to -1.
                if(this.getWoolDurability() <= 0)
                {
                    this.setSheared(true);
                }
                
                SoDCore.debug("wool", this.getWoolDurability());
            }else{
                return super.func_70097_a(source, damage);
            }

    		double d0;
            double d1;
            
            if (enemy != null && this.field_70122_E)
            {
                d1 = enemy.field_70165_t - this.field_70165_t;

                // When the attacker is at almost the same spot (squared distance under 0.0001), a
                // small random offset is drawn until it is not, so atan2 gets a real direction.
                for (d0 = enemy.field_70161_v - this.field_70161_v; d1 * d1 + d0 * d0 < 0.0001D; d0 = (Math.random() - Math.random()) * 0.01D)
                {
                    d1 = (Math.random() - Math.random()) * 0.01D;
                }

                this.field_70739_aP = (float)(Math.atan2(d0, d1) * 180.0D / Math.PI) - this.field_70177_z;
                // The walker is knocked back from the attacker instead of losing health; the call
                // gets half of the damage and one fifth of the offset.
                this.func_70653_a(enemy, damage/2, d1/5, d0/5);
            }else{
                // Without an attacker, or while the walker is off the ground, the angle is 0 or 180
                // at random.
                this.field_70739_aP = (int)(Math.random()*2)*180;
            }
            return false;
        }
    }

    /**
     * Sometimes leaps at the target when it is 2 to 6 blocks away, otherwise uses the normal attack.
     */
    @Override
    protected void func_70785_a(Entity entity, float f) 
    {
		// Between 2 and 6 blocks there is a 1 in 10 leap chance. If that roll hits while not
		// grounded, this call does neither a leap nor a normal attack.
		if (f > 2.0F && f < 6.0F && this.field_70146_Z.nextInt(10) == 0) 
		{
			if (this.field_70122_E) 
			{
				double d0 = entity.field_70165_t - this.field_70165_t;
				double d1 = entity.field_70161_v - this.field_70161_v;
				float f2 = MathHelper.func_76133_a(d0 * d0 + d1 * d1);
				// The new velocity is the unit direction times 0.4 plus 20% of the old one.
				// Example: a target 3 blocks along +x with no prior motion gives 0.4, and the
				// upward part is 0.4.
				this.field_70159_w = d0 / f2 * 0.5D * 0.800000011920929D + this.field_70159_w * 0.20000000298023224D;
				this.field_70179_y = d1 / f2 * 0.5D * 0.800000011920929D + this.field_70179_y * 0.20000000298023224D;
				this.field_70181_x = 0.4000000059604645D;
			}
		}else
		{
			super.func_70785_a(entity, f);
		}
    }

    @Override
    public boolean func_70687_e(PotionEffect potionEffect)
    {
        // Only poison is refused. All other effects are accepted without asking the
        // superclass.
        if (potionEffect.func_76456_a() == Potion.field_76436_u.field_76415_H)
        {
            return false;
        }

        return true;
    }

    @Override
    public void func_70014_b(NBTTagCompound nbt)
    {
        super.func_70014_b(nbt);
        // The keys here must match the ones read back when loading.
        nbt.func_74757_a("Sheared", this.getSheared());
        nbt.func_74757_a("Whistle", this.getWhistleFlag());
        nbt.func_74768_a("Wool", this.getWoolDurability());
        nbt.func_74768_a("poisonTimer", this.getPoisonSplashTimer());
        nbt.func_74768_a("woolRegenTimer", this.getWoolRegenTimer());
    }

    @Override
    public void func_70037_a(NBTTagCompound nbt)
    {
        super.func_70037_a(nbt);
        // Keys missing from the tag read as false or 0.
        this.setSheared(nbt.func_74767_n("Sheared"));
        this.setWhistleFlag(nbt.func_74767_n("Whistle"));
        this.setWoolDurability(nbt.func_74762_e("Wool"));
        this.setPoisonSplashTimer(nbt.func_74762_e("poisonTimer"));
        this.setWoolRegenTimer(nbt.func_74762_e("woolRegenTimer"));
    }

    public int getPoisonSplashTimer()
    {
        return this.field_70180_af.func_75679_c(19);
    }

    public void setPoisonSplashTimer(int val)
    {
        this.field_70180_af.func_75692_b(19, val);
    }
    
    public int getWoolRegenTimer()
    {
        return this.field_70180_af.func_75679_c(20);
    }

    public void setWoolRegenTimer(int val)
    {
        this.field_70180_af.func_75692_b(20, val);
    }
    
    public int getWoolDurability()
    {
        return this.field_70180_af.func_75679_c(18);
    }

    public void setWoolDurability(int val)
    {
        this.field_70180_af.func_75692_b(18, val);
    }

    public void setSheared(boolean flag)
    {
        // The sheared state is the bit of value 16 in the byte at index 16, so other bits in that
        // byte are kept. Example: byte 3 becomes 19 when set, and 19 & -17 gives 3 back when cleared.
        byte b0 = this.field_70180_af.func_75683_a(16);

        if (flag)
        {
            this.field_70180_af.func_75692_b(16, (byte)(b0 | 16));
        }
        else
        {
            this.field_70180_af.func_75692_b(16, (byte)(b0 & -17));
        }
    }

    public boolean getSheared()
    {
        return (this.field_70180_af.func_75683_a(16) & 16) != 0;
    }
    
    public boolean getWhistleFlag()
    {
        return this.field_70180_af.func_75683_a(17) > 0;
    }

    public void setWhistleFlag(boolean flag)
    {
        this.field_70180_af.func_75692_b(17, (byte)(flag ? 1 : 0));
    }
    
    public int woolRegenDelay()
    {
        return 200;
    }
    
    public int poisonSplashDelay()
    {
        return 600;
    }
    public int maxWoolDurability()
    {
        return 20;
    }

    @Override
    protected String func_70639_aQ()
    {
        return "mob.sheep.say";
    }

    @Override
    protected String func_70621_aR()
    {
        return "mob.sheep.say";
    }

    @Override
    protected String func_70673_aS()
    {
        return "mob.sheep.say";
    }

    /**
     * Checks whether this entity may spawn at its current position.
     */
    @Override
    public boolean func_70601_bi()
    {
        int i = MathHelper.func_76128_c(this.field_70165_t);
        int j = MathHelper.func_76128_c(this.field_70121_D.field_72338_b);
        int k = MathHelper.func_76128_c(this.field_70161_v);
        Block b = this.field_70170_p.func_147439_a(i, j - 1, k);
        
        // On peaceful the superclass check is skipped entirely.
        if(this.field_70170_p.field_73013_u != EnumDifficulty.PEACEFUL && !super.func_70601_bi())
        {
            return false;
        }
        // "&&" binds tighter than "||", so j <= 50 rejects the spawn even when canSpawnAllBlocks
        // is set. Otherwise the block below must be grass.
        if(!SoDCore.canSpawnAllBlocks && b != Blocks.field_150349_c || j <= 50)
        {
            return false;
        }
        // When canSpawnDay is off, the light level must also be low enough.
        if(!SoDCore.canSpawnDay && !this.func_70814_o())
        {
            return false;
        }
        return true;
    }

    /** With canSpawnDay on, the light check is skipped, also in EntityMob's spawn check. */
    @Override
    protected boolean func_70814_o()
    {
        return SoDCore.canSpawnDay || super.func_70814_o();
    }

    @Override
    protected void func_145780_a(int x, int y, int z, Block block)
    {
        this.func_85030_a("mob.sheep.step", 0.15F, 1.0F);
    }

    @Override
    public boolean isShearable(ItemStack item, IBlockAccess world, int x, int y, int z)
    {
        // Shearing needs intact wool, a walker that is not a child and handmadeShears. Any other
        // shears are refused.
        return !this.getSheared() && !this.func_70631_g_() && item.func_77973_b() == SoDCore.handmadeShears;
    }

    @Override
    public ArrayList<ItemStack> onSheared(ItemStack item, IBlockAccess world, int x, int y, int z, int fortune)
    {
        ArrayList<ItemStack> ret = new ArrayList<ItemStack>();
        // This also starts the regrow timer on the next tick. Durability is only refilled when the
        // wool regrows.
        this.setSheared(true);
        // Yields 1 to 3 single wevlar stacks.
        int i = 1 + this.field_70146_Z.nextInt(3);

        for (int j = 0; j < i; ++j)
        {
            ret.add(new ItemStack(SoDCore.wevlar, 1));
        }
        this.func_85030_a("mob.sheep.shear", 1.0F, 1.0F);
        return ret;
    }
}
