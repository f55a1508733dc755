/*
 * A hostile mob that hunts players, villagers and zombies, and spreads itself when it kills or
 * dies. When it kills a zombie on normal or hard difficulty, the zombie is removed and a new
 * instance of this class takes its place. Its own death drops up to three gold junk items and may
 * release three EntitySugarage at its head height. The same difficulty gate is used in both
 * places: hard always passes, normal passes on a coin flip, and easy or peaceful never pass.
 * Poison is turned into a short regeneration, and armor gets a bonus.
 */
package _jx.SoD.entity;

import _jx.SoD.item.EnumJunkMaterial;
import _jx.SoD.util.JunkHelper;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EnumCreatureAttribute;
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
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.World;

/**
 * A zombie that releases sugarage parasites when it is slain
 *
 */
public class EntityZombieParasite extends EntityMob implements IEntitySheepMod
{
    public EntityZombieParasite(World world)
    {
        super(world);
        // Task priorities order the behaviours, so swimming at 0 comes before chasing players at 2
        // and chasing villagers or zombies at 4. The size is set after the tasks are added, giving
        // a box 0.6 wide and 2.0 tall.
        this.field_70714_bg.func_75776_a(0, new EntityAISwimming(this));
        this.field_70714_bg.func_75776_a(2, new EntityAIAttackOnCollide(this, EntityPlayer.class, 1.0D, false));
        this.field_70714_bg.func_75776_a(4, new EntityAIAttackOnCollide(this, EntityVillager.class, 1.0D, true));
        this.field_70714_bg.func_75776_a(4, new EntityAIAttackOnCollide(this, EntityZombie.class, 1.0D, true));
        this.field_70714_bg.func_75776_a(5, new EntityAIMoveTowardsRestriction(this, 1.0D));
        this.field_70714_bg.func_75776_a(7, new EntityAIWander(this, 1.0D));
        this.field_70714_bg.func_75776_a(8, new EntityAIWatchClosest(this, EntityPlayer.class, 8.0F));
        this.field_70714_bg.func_75776_a(8, new EntityAILookIdle(this));
        // The targeting tasks mirror the attack tasks: a hurt-by response at priority 1, then
        // nearest-target searches for the same three classes at priority 2.
        this.field_70715_bh.func_75776_a(1, new EntityAIHurtByTarget(this, true));
        this.field_70715_bh.func_75776_a(2, new EntityAINearestAttackableTarget(this, EntityPlayer.class, 0, true));
        this.field_70715_bh.func_75776_a(2, new EntityAINearestAttackableTarget(this, EntityVillager.class, 0, false));
        this.field_70715_bh.func_75776_a(2, new EntityAINearestAttackableTarget(this, EntityZombie.class, 0, false));
        this.func_70105_a(0.6F, 2.0F);
    }

    @Override
    protected void func_110147_ax()
    {
        super.func_110147_ax();
        // Only these three attributes are overridden here. All others keep the values set by the
        // superclass call above.
        this.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111128_a(40.0D);
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.23000000417232513D);
        this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(3.0D);
    }

    /**
     * On normal and hard difficulty, a zombie killed by this entity may be replaced by a new parasite zombie.
     */
    @Override
    public void func_70074_a(EntityLivingBase killed)
    {
        super.func_70074_a(killed);
        EnumDifficulty difficult = this.field_70170_p.field_73013_u;

        if (killed instanceof EntityZombie && (difficult == EnumDifficulty.NORMAL || difficult == EnumDifficulty.HARD))
        {
            // On normal difficulty a nextBoolean of true ends the method, so about half of zombie
            // kills convert. On hard difficulty every zombie kill converts.
            if(difficult != EnumDifficulty.HARD && this.field_70146_Z.nextBoolean())
            {
                return;
            }
            EntityZombieParasite entityzombie = new EntityZombieParasite(this.field_70170_p);
            // The new entity takes the killed zombie's location before the zombie is removed, so
            // it appears exactly where the zombie fell.
            entityzombie.func_82149_j(killed);
            this.field_70170_p.func_72900_e(killed);

            // The new entity is spawned only when the world is not the client side. The removal
            // above and the world event below run on both sides.
            if (!this.field_70170_p.field_72995_K)
            {
                this.field_70170_p.func_72838_d(entityzombie);
            }

            // World event 1016 is played at this entity's position, not at the victim's. Each
            // coordinate is cast to int, which truncates toward zero.
            this.field_70170_p.func_72889_a((EntityPlayer)null, 1016, (int)this.field_70165_t, (int)this.field_70163_u, (int)this.field_70161_v, 0);
        }
    }

    /**
     * Drops gold junk and, on normal and hard difficulty, may release sugarage unless killed by a creative player.
     */
    @Override
    public void func_70645_a(DamageSource source)
    {
        super.func_70645_a(source);
        // nextInt(4) gives 0 to 3 junk drops. The gold junk is dropped before the difficulty
        // check, so every difficulty gets it.
        int size = this.field_70146_Z.nextInt(4);
        EnumDifficulty difficult = this.field_70170_p.field_73013_u;

        for(int i = 0; i < size; i++)
        {
            if(!this.field_70170_p.field_72995_K)
                this.func_70099_a(JunkHelper.generateRandomJunk(EnumJunkMaterial.GOLD), 1F);
        }

        if (difficult == EnumDifficulty.NORMAL || difficult == EnumDifficulty.HARD)
        {
            // This is the same coin flip as in the conversion code. On normal difficulty about
            // half of deaths release nothing more.
            if(difficult != EnumDifficulty.HARD && this.field_70146_Z.nextBoolean())
            {
                return;
            }
            Entity entity = source.func_76346_g();

            // A kill by a player in creative mode releases no sugarage.
            if (entity != null && entity instanceof EntityPlayer && ((EntityPlayer)entity).field_71075_bZ.field_75098_d)
            {
                return;
            }

            // Three sugarage are created on both sides, but each is spawned only when the world is
            // not the client side.
            for (int i = 0; i < 3; i++)
            {
                EntitySugarage sugarage = new EntitySugarage(this.field_70170_p);
                sugarage.func_82149_j(this);
                // Each of the three sugarage starts at the top of this entity, its y plus its
                // height.
                sugarage.field_70163_u = this.field_70163_u + this.field_70131_O;

                if (!this.field_70170_p.field_72995_K)
                {
                    this.field_70170_p.func_72838_d(sugarage);
                }
            }
        }
    }

    @Override
    protected String func_70639_aQ()
    {
        return "mob.sheep.say";
    }

    @Override
    protected String func_70621_aR()
    {
        return "mob.zombie.hurt";
    }

    @Override
    protected String func_70673_aS()
    {
        return "mob.zombie.death";
    }

    @Override
    public int func_70658_aO()
    {
        // Five points are added to the armor from the superclass, and the total is capped at 20.
        // For example, a base of 17 gives 22, which is cut to 20.
        int i = super.func_70658_aO() + 5;

        if (i > 20)
        {
            i = 20;
        }

        return i;
    }

    @Override
    public boolean func_70687_e(PotionEffect potionEffect)
    {
        if (potionEffect.func_76456_a() == Potion.field_76436_u.field_76415_H)
        {
            // Instead of poison, this grants regeneration for 100 ticks. It does so only if
            // regeneration is not already active, so repeated poisoning does not restart it.
            if(!this.func_70644_a(Potion.field_76428_l))
                this.func_70690_d(new PotionEffect(Potion.field_76428_l.field_76415_H, 100));
            return false;
        }

        // Effects other than poison are left to the superclass to accept or refuse.
        return super.func_70687_e(potionEffect);
    }

    @Override
    protected boolean func_70650_aV()
    {
        return true;
    }

    @Override
    public EnumCreatureAttribute func_70668_bt()
    {
        return EnumCreatureAttribute.UNDEAD;
    }
}
