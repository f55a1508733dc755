/*
 * Simulates an arrow-like projectile that carries three artifact ids (element, trait, gimmick) and
 * applies their effects on impact. Constructors place the arrow and aim it, either at a target or
 * along a caster's look, and the aiming ones hand their direction to func_70186_c, which sets
 * motion and facing. Each tick, func_70071_h_ either counts time stuck in a block or steps the
 * flight. A flying step ray-traces the move, picks the nearest entity on the path, then deals
 * speed-based damage or sticks into a block, and calls onImpact for the id-specific effects. The
 * critical flag lives in data watcher slot 16, so func_70088_a must register it before
 * setIsCritical or getIsCritical run, while func_70014_b and func_70037_a save and restore the
 * stuck state and the ids.
 */
package _jx.SoD.entity.projectile;

import _jx.SoD.SoDCore;
import _jx.SoD.artifact.ArtifactEssence;
import _jx.SoD.entity.EntityTrapMine;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IProjectile;
import net.minecraft.entity.monster.EntityEnderman;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.play.server.S2BPacketChangeGameState;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EntityDamageSourceIndirect;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

public class EntityArtifactArrow extends Entity implements IProjectile
{
    /**
     * The block cell the arrow is stuck in. All three are -1 until a block hit stores the cell,
     * and they are saved as shorts.
     */
    private int xTile = -1;
    private int yTile = -1;
    private int zTile = -1;
    /**
     * Block and metadata recorded at the block hit. Each stuck tick compares them with the live
     * cell to detect a change.
     */
    private Block inTile;
    private int inData;
    private boolean inGround;

    /**
     * Pickup mode checked in func_70100_b_. It is set to 1 only when a player fires the arrow, and
     * otherwise stays 0 unless it is loaded or assigned.
     */
    public int canBePickedUp;
    /**
     * Set to 7 on a block hit and lowered by one each tick. Pickup waits until it reaches 0.
     */
    public int arrowShake;

    /**
     * May be null: func_70014_b does not write it, so a reloaded arrow has none, and damage then
     * names the arrow as its own source.
     */
    public Entity shootingEntity;

    /**
     * Ticks spent stuck. The arrow ends at 1200, and func_70186_c resets the count.
     */
    private int ticksInGround;
    /**
     * Counts flight ticks. The shooter is skipped as a target until this reaches 5, and a bounce
     * or a release from a block restarts it at 0.
     */
    private int ticksInAir;
    /**
     * Stays 0 unless setKnockbackStrength is called, and 0 means no push.
     */
    private int knockbackStrength;

    /**
     * Artifact ids compared with ArtifactEssence getEssenceID values. Element and gimmick also
     * change the hit itself, and all three drive onImpact.
     */
    public int element, trait, gimmick;
    
    /**
     * A multiplier on speed, not a flat amount: an entity hit deals ceil(speed × damage).
     */
    private double damage = 2.0D;

    public EntityArtifactArrow(World world)
    {
        super(world);
        
        field_70155_l = 10.0D;
        func_70105_a(0.5F, 0.5F);
    }

    public EntityArtifactArrow(World world, double x, double y, double z)
    {
        super(world);

        field_70155_l = 10.0D;
        func_70105_a(0.5F, 0.5F);
        func_70107_b(x, y, z);
        field_70129_M = 0.0F;
    }

    public EntityArtifactArrow(World world, EntityLivingBase shooter, EntityLivingBase target, float velocity, float inaccuracy)
    {
        super(world);

        field_70155_l = 10.0D;
        shootingEntity = shooter;

        if (shooter instanceof EntityPlayer)
        {
            canBePickedUp = 1;
        }

        // Starts 0.1 below the shooter's eye and aims at one third of the target's height above
        // the bottom of its box.
        field_70163_u = shooter.field_70163_u + shooter.func_70047_e() - 0.10000000149011612D;
        double x = target.field_70165_t - shooter.field_70165_t;
        double y = target.field_70121_D.field_72338_b + (target.field_70131_O / 3.0F) - field_70163_u;
        double z = target.field_70161_v - shooter.field_70161_v;
        double d3 = MathHelper.func_76133_a(x * x + z * z);

        // When the target is straight above or below (horizontal distance under 1e-7), no position
        // or motion is set and the arrow keeps its defaults.
        if (d3 >= 1.0E-7D)
        {
            float f2 = (float)(Math.atan2(z, x) * 180.0D / Math.PI) - 90.0F;
            float f3 = (float)( -(Math.atan2(y, d3) * 180.0D / Math.PI));
            // The arrow starts one block from the shooter horizontally, toward the target, and
            // faces it.
            double d4 = x / d3;
            double d5 = z / d3;
            func_70012_b(shooter.field_70165_t + d4, field_70163_u, shooter.field_70161_v + d5, f2, f3);
            field_70129_M = 0.0F;
            // The aim is raised by 0.2 per horizontal block to offset gravity: at 10 blocks away
            // the y aim grows by 2.
            float f4 = (float)d3 * 0.2F;
            func_70186_c(x, y + f4, z, velocity, inaccuracy);
        }
    }

    public EntityArtifactArrow(World world, EntityLivingBase caster, float damage)
    {
        super(world);

        field_70155_l = 10.0D;
        shootingEntity = caster;

        if (caster instanceof EntityPlayer)
        {
            canBePickedUp = 1;
        }

        func_70105_a(0.5F, 0.5F);
        // Starts at the caster's eye with the caster's yaw and pitch, then is shifted 0.16
        // sideways using the yaw's cosine and sine and 0.1 down.
        func_70012_b(caster.field_70165_t, caster.field_70163_u + caster.func_70047_e(), caster.field_70161_v, caster.field_70177_z, caster.field_70125_A);
        field_70165_t -= (double)(MathHelper.func_76134_b(field_70177_z / 180.0F * (float)Math.PI) * 0.16F);
        field_70163_u -= 0.10000000149011612D;
        field_70161_v -= (double)(MathHelper.func_76126_a(field_70177_z / 180.0F * (float)Math.PI) * 0.16F);
        func_70107_b(field_70165_t, field_70163_u, field_70161_v);
        field_70129_M = 0.0F;
        // Unit direction from yaw and pitch. The aiming call then normalizes it again and scales
        // it by speed.
        field_70159_w = ( -MathHelper.func_76126_a(field_70177_z / 180.0F * (float)Math.PI) * MathHelper.func_76134_b(
                            field_70125_A / 180.0F * (float)Math.PI));
        field_70179_y = (MathHelper.func_76134_b(field_70177_z / 180.0F * (float)Math.PI) * MathHelper.func_76134_b(
                             field_70125_A / 180.0F * (float)Math.PI));
        field_70181_x = ( -MathHelper.func_76126_a(field_70125_A / 180.0F * (float)Math.PI));
        // The damage argument sets speed only (2.0 gives speed 3.0), with inaccuracy 1. The damage
        // field stays at its default 2.0 until setDamage is called.
        func_70186_c(field_70159_w, field_70181_x, field_70179_y, damage * 1.5F, 1.0F);
    }

    public EntityArtifactArrow(World world, EntityLivingBase caster, int element, int trait, int gimmick, float damage)
    {
    	// The ids are set after launch, so they do not change aim or speed.
    	this(world, caster, damage);
        this.element = element;
        this.trait = trait;
        this.gimmick = gimmick;
    }

    @Override
    protected void func_70088_a()
    {
        // Slot 16 holds a byte of flags, and bit 0 is the critical flag used by setIsCritical and
        // getIsCritical.
        field_70180_af.func_75682_a(16, Byte.valueOf((byte)0));
    }

    /**
     * Normalises the given direction, adds a Gaussian jitter of 0.0075 × inaccuracy per axis with
     * a random sign, then scales the result by velocity and stores it as the motion. Yaw and pitch
     * are taken from that motion and copied into the previous-angle fields, so the smoothing in
     * func_70071_h_ starts from the new facing. Callers must pass a non-zero direction, because a
     * zero vector divides by zero and gives NaN components.
     */
    public void func_70186_c(double x, double y, double z, float velocity, float inaccuracy)
    {
        float f2 = MathHelper.func_76133_a(x * x + y * y + z * z);
        x /= (double)f2;
        y /= (double)f2;
        z /= (double)f2;
        // With inaccuracy 1 the jitter has a standard deviation of 0.0075 on each axis of a unit
        // vector, so it tilts the aim only slightly.
        x += field_70146_Z.nextGaussian() * (field_70146_Z.nextBoolean() ? -1 : 1) * 0.007499999832361937D * (double)inaccuracy;
        y += field_70146_Z.nextGaussian() * (field_70146_Z.nextBoolean() ? -1 : 1) * 0.007499999832361937D * (double)inaccuracy;
        z += field_70146_Z.nextGaussian() * (field_70146_Z.nextBoolean() ? -1 : 1) * 0.007499999832361937D * (double)inaccuracy;
        x *= (double)velocity;
        y *= (double)velocity;
        z *= (double)velocity;
        field_70159_w = x;
        field_70181_x = y;
        field_70179_y = z;
        float f3 = MathHelper.func_76133_a(x * x + z * z);
        field_70126_B = field_70177_z = (float)(Math.atan2(x, z) * 180.0D / Math.PI);
        field_70127_C = field_70125_A = (float)(Math.atan2(y, f3) * 180.0D / Math.PI);
        ticksInGround = 0;
    }

    @SideOnly(Side.CLIENT)
    public void func_70056_a(double x, double y, double z, float v1, float v2, int v3)
    {
        func_70107_b(x, y, z);
        func_70101_b(v1, v2);
    }

    @SideOnly(Side.CLIENT)
    public void func_70016_h(double x, double y, double z)
    {
        field_70159_w = x;
        field_70181_x = y;
        field_70179_y = z;

        if (field_70127_C == 0.0F && field_70126_B == 0.0F)
        {
            float f3 = MathHelper.func_76133_a(x * x + z * z);
            field_70126_B = field_70177_z = (float)(Math.atan2(x, z) * 180.0D / Math.PI);
            field_70127_C = field_70125_A = (float)(Math.atan2(y, f3) * 180.0D / Math.PI);
            field_70127_C = field_70125_A;
            field_70126_B = field_70177_z;
            func_70012_b(field_70165_t, field_70163_u, field_70161_v, field_70177_z, field_70125_A);
            ticksInGround = 0;
        }
    }

    /**
     * Runs one tick in one of two modes, chosen by inGround. When stuck, it counts time and
     * watches the block. When flying, it traces the step, resolves hits, moves, turns, and applies
     * drag and gravity.
     */
    public void func_70071_h_()
    {
        super.func_70071_h_();

        // Orientation is derived from motion once, while both previous angles are still 0.
        if (field_70127_C == 0.0F && field_70126_B == 0.0F)
        {
            float f = MathHelper.func_76133_a(field_70159_w * field_70159_w + field_70179_y * field_70179_y);
            field_70126_B = field_70177_z = (float)(Math.atan2(field_70159_w, field_70179_y) * 180.0D / Math.PI);
            field_70127_C = field_70125_A = (float)(Math.atan2(field_70181_x, f) * 180.0D / Math.PI);
        }

        // Looks up the stored cell, which is at y -1 before any block hit. If its material is not
        // Material.field_151579_a and the arrow's position lies inside its collision box, the
        // arrow counts as stuck.
        Block block = field_70170_p.func_147439_a(xTile, yTile, zTile);
        if (block.func_149688_o() != Material.field_151579_a)
        {
            block.func_149719_a(field_70170_p, xTile, yTile, zTile);
            AxisAlignedBB axisalignedbb = block.func_149668_a(field_70170_p, xTile, yTile, zTile);
            if (axisalignedbb != null && axisalignedbb.func_72318_a(Vec3.func_72443_a(field_70165_t, field_70163_u, field_70161_v)))
                inGround = true;
        }

        if (arrowShake > 0)
            --arrowShake;

        if (inGround)
        {
            int j = field_70170_p.func_72805_g(xTile, yTile, zTile);

            // Same block and metadata: the arrow stays stuck and counts ticks, and at 1200 it ends
            // via func_70106_y.
            if (block == inTile && j == inData)
            {
                ++ticksInGround;

                if (ticksInGround == 1200)
                	func_70106_y();
            }
            else
            {
                // The block changed, so the arrow falls free. It keeps a random 0 to 20% of each
                // motion component, and both counters restart.
                inGround = false;
                field_70159_w *= (double)(field_70146_Z.nextFloat() * 0.2F);
                field_70181_x *= (double)(field_70146_Z.nextFloat() * 0.2F);
                field_70179_y *= (double)(field_70146_Z.nextFloat() * 0.2F);
                ticksInGround = 0;
                ticksInAir = 0;
            }
        }
        else
        {
            ++ticksInAir;
            Vec3 vec3 = Vec3.func_72443_a(field_70165_t, field_70163_u, field_70161_v);
            Vec3 vec31 = Vec3.func_72443_a(field_70165_t + field_70159_w, field_70163_u + field_70181_x, field_70161_v + field_70179_y);
            MovingObjectPosition movingobjectposition = field_70170_p.func_147447_a(vec3, vec31, false, true, false);
            vec3 = Vec3.func_72443_a(field_70165_t, field_70163_u, field_70161_v);
            vec31 = Vec3.func_72443_a(field_70165_t + field_70159_w, field_70163_u + field_70181_x, field_70161_v + field_70179_y);

            // A block hit cuts the segment's end point short, so entities behind the block are not
            // considered.
            if (movingobjectposition != null)
            {
                vec31 = Vec3.func_72443_a(movingobjectposition.field_72307_f.field_72450_a, movingobjectposition.field_72307_f.field_72448_b, movingobjectposition.field_72307_f.field_72449_c);
            }

            Entity entity = null;
            // Candidates are the entities in the box swept by this step, grown by 1 on every side.
            // Each must pass func_70067_L, and the shooter counts only once ticksInAir reaches 5.
            // Each candidate's box is grown by 0.3 and intersected with the step, the nearest hit
            // wins, and d0 == 0 marks that none has been found yet.
            List list = field_70170_p.func_72839_b(this, field_70121_D.func_72321_a(field_70159_w, field_70181_x, field_70179_y).func_72314_b(1.0D, 1.0D, 1.0D));
            double d0 = 0.0D;
            int i;
            float f1;

            for (i = 0; i < list.size(); ++i)
            {
                Entity entity1 = (Entity)list.get(i);

                if (entity1.func_70067_L() && (entity1 != shootingEntity || ticksInAir >= 5))
                {
                    f1 = 0.3F;
                    AxisAlignedBB axisalignedbb1 = entity1.field_70121_D.func_72314_b(f1, f1, f1);
                    MovingObjectPosition movingobjectposition1 = axisalignedbb1.func_72327_a(vec3, vec31);

                    if (movingobjectposition1 != null)
                    {
                        double d1 = vec3.func_72438_d(movingobjectposition1.field_72307_f);

                        if (d1 < d0 || d0 == 0.0D)
                        {
                            entity = entity1;
                            d0 = d1;
                        }
                    }
                }
            }

            if (entity != null)
            {
                // An entity hit replaces the block hit.
                movingobjectposition = new MovingObjectPosition(entity);
            }

            // A hit on a player is dropped when that player cannot be damaged (as in creative
            // mode), or when the shooting player may not attack them. The arrow then keeps flying.
            if (movingobjectposition != null && movingobjectposition.field_72308_g != null && movingobjectposition.field_72308_g instanceof EntityPlayer)
            {
                EntityPlayer player = (EntityPlayer)movingobjectposition.field_72308_g;

                if (player.field_71075_bZ.field_75102_a || shootingEntity instanceof EntityPlayer && !((EntityPlayer)shootingEntity).func_96122_a(player))
                {
                    movingobjectposition = null;
                }
            }

            if (movingobjectposition != null)
            {
                if (movingobjectposition.field_72308_g != null)
                {
                    // At speed 3.0 with the default 2.0 this gives 6. A critical arrow then adds
                    // nextInt(l / 2 + 2), which is 0 to 4 more when l is 6.
                    float f2 = MathHelper.func_76133_a(field_70159_w * field_70159_w + field_70181_x * field_70181_x + field_70179_y * field_70179_y);
                    int l = MathHelper.func_76143_f((double)f2 * damage);
                    
                    //
                    // Damage stuff happens here
                    //

                    if (getIsCritical())
                    {
                        l += field_70146_Z.nextInt(l / 2 + 2);
                    }

                    DamageSource damagesource = null;

                    if (shootingEntity == null)
                    {
                        // Without a shooter, the arrow stands as both the direct and the indirect
                        // source.
                        damagesource = causeArtifactArrowDamage(this, this);
                    }
                    else
                    {
                        damagesource = causeArtifactArrowDamage(this, shootingEntity);
                    }

                    // When func_70027_ad is true and the target is not an Enderman,
                    // func_70015_d(5) is applied to the target.
                    if (func_70027_ad() && !(movingobjectposition.field_72308_g instanceof EntityEnderman))
                    {
                        movingobjectposition.field_72308_g.func_70015_d(5);
                    }
                    
                    // paralyzer zeroes the damage, but the hit still goes through func_70097_a,
                    // and its potion effects come from onImpact.
                    if (element == ArtifactEssence.paralyzer.getEssenceID()) {
                    	l = 0;
                    }

                    // Only a hit that the target accepts brings the follow-up effects. A refused
                    // hit bounces the arrow back.
                    if (movingobjectposition.field_72308_g.func_70097_a(damagesource, (float)l))
                    {
                        if (movingobjectposition.field_72308_g instanceof EntityLivingBase)
                        {
                            EntityLivingBase entitylivingbase = (EntityLivingBase)movingobjectposition.field_72308_g;

                            if (!field_70170_p.field_72995_K && gimmick != ArtifactEssence.bulletBow.getEssenceID())
                            {
                                // Server only, and skipped for bulletBow: adds one to the value
                                // read through func_85035_bI.
                                entitylivingbase.func_85034_r(entitylivingbase.func_85035_bI() + 1);
                            }

                            // Pushes the target along the horizontal flight direction by
                            // knockbackStrength × 0.6, plus 0.1 up. Strength 2 gives 1.2 sideways.
                            if (knockbackStrength > 0)
                            {
                                f1 = MathHelper.func_76133_a(field_70159_w * field_70159_w + field_70179_y * field_70179_y);

                                if (f1 > 0.0F)
                                {
                                    movingobjectposition.field_72308_g.func_70024_g(field_70159_w * (double)knockbackStrength * 0.6000000238418579D / (double)f1, 0.1D, field_70179_y * (double)knockbackStrength * 0.6000000238418579D / (double)f1);
                                }
                            }

                            if (shootingEntity != null && shootingEntity instanceof EntityLivingBase)
                            {
                                EnchantmentHelper.func_151384_a(entitylivingbase, shootingEntity);
                                EnchantmentHelper.func_151385_b((EntityLivingBase)shootingEntity, entitylivingbase);
                            }

                            // When a player shooter hits another player, the shooter is sent an
                            // S2BPacketChangeGameState.
                            if (shootingEntity != null && movingobjectposition.field_72308_g != shootingEntity && movingobjectposition.field_72308_g instanceof EntityPlayer && shootingEntity instanceof EntityPlayerMP)
                            {
                                ((EntityPlayerMP)shootingEntity).field_71135_a.func_147359_a(new S2BPacketChangeGameState(6, 0.0F));
                            }
                        }

                        func_85030_a("random.bowhit", 1.0F, 1.2F / (field_70146_Z.nextFloat() * 0.2F + 0.9F));
                        if (!(movingobjectposition.field_72308_g instanceof EntityEnderman))
                            func_70106_y();
                    }
                    else
                    {
                        // Refused hit: the arrow reverses at a tenth of its speed and turns 180
                        // degrees. ticksInAir restarts, so the shooter is skipped again for 5
                        // ticks.
                        field_70159_w *= -0.10000000149011612D;
                        field_70181_x *= -0.10000000149011612D;
                        field_70179_y *= -0.10000000149011612D;
                        field_70177_z += 180.0F;
                        field_70126_B += 180.0F;
                        ticksInAir = 0;
                    }
                }
                else
                {
                    // Block hit: the cell, its block and its metadata are remembered so the stuck
                    // check can notice a change.
                    xTile = movingobjectposition.field_72311_b;
                    yTile = movingobjectposition.field_72312_c;
                    zTile = movingobjectposition.field_72309_d;
                    inTile = field_70170_p.func_147439_a(xTile, yTile, zTile);
                    inData = field_70170_p.func_72805_g(xTile, yTile, zTile);
                    // Motion becomes the offset to the hit point, and the position steps back 0.05
                    // along it. The move below then adds that offset, which leaves the arrow 0.05
                    // short of the hit point.
                    field_70159_w = ((float)(movingobjectposition.field_72307_f.field_72450_a - field_70165_t));
                    field_70181_x = ((float)(movingobjectposition.field_72307_f.field_72448_b - field_70163_u));
                    field_70179_y = ((float)(movingobjectposition.field_72307_f.field_72449_c - field_70161_v));
                    f1 = MathHelper.func_76133_a(field_70159_w * field_70159_w + field_70181_x * field_70181_x + field_70179_y * field_70179_y);
                    field_70165_t -= field_70159_w / (double)f1 * 0.05000000074505806D;
                    field_70163_u -= field_70181_x / (double)f1 * 0.05000000074505806D;
                    field_70161_v -= field_70179_y / (double)f1 * 0.05000000074505806D;
                    func_85030_a("random.bowhit", 1.0F, 1.2F / (field_70146_Z.nextFloat() * 0.2F + 0.9F));
                    inGround = true;
                    // Shake 7 delays pickup, and clearing the critical flag stops the crit
                    // particles.
                    arrowShake = 7;
                    setIsCritical(false);

                    // When the struck block's material is not Material.field_151579_a, its
                    // func_149670_a receives the arrow.
                    if (inTile.func_149688_o() != Material.field_151579_a)
                    {
                        inTile.func_149670_a(field_70170_p, xTile, yTile, zTile, this);
                    }
                }
                
                // Runs for both entity and block hits, after the damage or the sticking above.
                onImpact(movingobjectposition);
            }
           if (getIsCritical())
            {
                // Four crit particles at quarter steps along this tick's motion, drifting against
                // it with 0.2 upward.
                for (i = 0; i < 4; ++i)
                {
                    field_70170_p.func_72869_a("crit", field_70165_t + field_70159_w * (double)i / 4.0D, field_70163_u + field_70181_x * (double)i / 4.0D, field_70161_v + field_70179_y * (double)i / 4.0D, -field_70159_w, -field_70181_x + 0.2D, -field_70179_y);
                }
            }

            // Moves by the full motion, even after a block hit, and that move puts the arrow at
            // its stuck spot.
            field_70165_t += field_70159_w;
            field_70163_u += field_70181_x;
            field_70161_v += field_70179_y;
            float f3 = MathHelper.func_76133_a(field_70159_w * field_70159_w + field_70179_y * field_70179_y);
            field_70177_z = (float)(Math.atan2(field_70159_w, field_70179_y) * 180.0D / Math.PI);
            // These loops shift the previous angles by 360 until each difference lies in [-180,
            // 180), so the smoothing below turns the short way.
            for (field_70125_A = (float)(Math.atan2(field_70181_x, f3) * 180.0D / Math.PI); field_70125_A - field_70127_C < -180.0F; field_70127_C -= 360.0F)
            {
                ;
            }

            while (field_70125_A - field_70127_C >= 180.0F)
            {
                field_70127_C += 360.0F;
            }

            while (field_70177_z - field_70126_B < -180.0F)
            {
                field_70126_B -= 360.0F;
            }

            while (field_70177_z - field_70126_B >= 180.0F)
            {
                field_70126_B += 360.0F;
            }

            // Each tick the facing moves 20% toward the motion direction: a previous pitch of 10
            // and a new one of 30 give 14.
            field_70125_A = field_70127_C + (field_70125_A - field_70127_C) * 0.2F;
            field_70177_z = field_70126_B + (field_70177_z - field_70126_B) * 0.2F;
            // Drag is 0.99 in air and 0.8 in water, then gravity takes 0.05 off the vertical
            // motion. A vertical speed of 1.0 becomes 0.94 in air.
            float f4 = 0.99F;
            float f5 = 0.05F;

            if (func_70090_H())
            {
                for (int i1 = 0; i1 < 4; ++i1)
                {
                    float f6 = 0.25F;
                    field_70170_p.func_72869_a("bubble", field_70165_t - field_70159_w * (double)f6, field_70163_u - field_70181_x * (double)f6, field_70161_v - field_70179_y * (double)f6, field_70159_w, field_70181_x, field_70179_y);
                }

                f4 = 0.8F;
            }

            if (func_70026_G())
            {
                func_70066_B();
            }

            field_70159_w *= (double)f4;
            field_70181_x *= (double)f4;
            field_70179_y *= (double)f4;
            field_70181_x -= (double)f5;
            func_70107_b(field_70165_t, field_70163_u, field_70161_v);
            func_145775_I();
        }
    }

    /**
     * Builds an EntityDamageSourceIndirect named artifactArrow, with the projectile as the direct
     * cause and shootingEntityIn as the indirect one, passed through func_76349_b.
     */
    public DamageSource causeArtifactArrowDamage(EntityArtifactArrow projectile, Entity shootingEntityIn)
    {
        return (new EntityDamageSourceIndirect("artifactArrow", projectile, shootingEntityIn)).func_76349_b();
    }

    /**
     * Applies the id-specific effects of a hit. Entity hits check element, trait and gimmick in
     * turn and always end the arrow, while block hits first move to the cell on the struck face.
     * The checks are separate ifs, so several can apply in one impact.
     */
    protected void onImpact(MovingObjectPosition p_70227_1_)
    {
        int i;
        if (p_70227_1_.field_72308_g != null)
        {
            //Living entity/entity hit
            if (element == ArtifactEssence.willyPeter.getEssenceID())
            {
                // willyPeter: applies func_70015_d(10) to the target and calls func_72876_a with
                // strength 0.5 at the arrow, with the shooter passed in. It then plays world event
                // 2002 with the func_76401_j value of Potion.field_76426_n.
                p_70227_1_.field_72308_g.func_70015_d(10);
                p_70227_1_.field_72308_g.field_70170_p.func_72876_a(shootingEntity, field_70165_t, field_70163_u, field_70161_v, 0.5f, true);
                field_70170_p.func_72926_e(2002, (int)Math.round(field_70165_t), (int)Math.round(field_70163_u), (int)Math.round(field_70161_v), Potion.field_76426_n.func_76401_j());
            }
            if (element == ArtifactEssence.frostBurn.getEssenceID() && p_70227_1_.field_72308_g instanceof EntityLivingBase)
            {
                // The target's cell is filled with ice, and the cell above it too when the target
                // is taller than 1.
                p_70227_1_.field_72308_g.field_70170_p.func_72876_a(shootingEntity, field_70165_t, field_70163_u, field_70161_v, 0.5f, true);
                ((EntityLivingBase)p_70227_1_.field_72308_g).func_70690_d(new PotionEffect(Potion.field_76421_d.field_76415_H, 60, 5));
                // frostBurn also adds a 60-tick effect at amplifier 5. The cell comes from casting
                // the target's position to int, which rounds toward zero, so x -2.5 maps to -2,
                // not -3.
                field_70170_p.func_147449_b((int)p_70227_1_.field_72308_g.field_70165_t, (int)p_70227_1_.field_72308_g.field_70163_u, (int)p_70227_1_.field_72308_g.field_70161_v, Blocks.field_150432_aD);

                if (p_70227_1_.field_72308_g.field_70131_O > 1.0F)
                {
                    field_70170_p.func_147449_b((int)p_70227_1_.field_72308_g.field_70165_t, (int)p_70227_1_.field_72308_g.field_70163_u+1, (int)p_70227_1_.field_72308_g.field_70161_v, Blocks.field_150432_aD);
                }
            }
            if (element == ArtifactEssence.paralyzer.getEssenceID() && p_70227_1_.field_72308_g instanceof EntityLivingBase)
            {
            	((EntityLivingBase)p_70227_1_.field_72308_g).func_70690_d(new PotionEffect(Potion.field_76421_d.field_76415_H, 200, 5));
            	((EntityLivingBase)p_70227_1_.field_72308_g).func_70690_d(new PotionEffect(Potion.field_76437_t.field_76415_H, 200, 5));
            }
            // Needs a shooter (a reloaded arrow has none). The target gets half its offset to the
            // shooter as velocity, plus an upward sqrt(distance) × 0.08. At 8 blocks that is +4
            // toward the shooter and about 0.23 up.
            if (trait == ArtifactEssence.hookShot.getEssenceID() && shootingEntity != null) {
            	double dx = shootingEntity.field_70165_t - field_70165_t;
                double dy = shootingEntity.field_70163_u - field_70163_u;
                double dz = shootingEntity.field_70161_v - field_70161_v;
                double distance = MathHelper.func_76133_a(dx * dx + dy * dy + dz * dz);
                double pullStrength = 0.5D;
                // Pull the hit entity towards the shooter
                p_70227_1_.field_72308_g.field_70159_w += (double)dx * pullStrength;
                p_70227_1_.field_72308_g.field_70181_x += (double)dy * pullStrength + MathHelper.func_76133_a(distance) * 0.08D;
                p_70227_1_.field_72308_g.field_70179_y += (double)dz * pullStrength;
            }
            if (gimmick == ArtifactEssence.modernMechanism.getEssenceID())
            {
                // modernMechanism sets the target's field_70172_ad to 0 after the hit.
                p_70227_1_.field_72308_g.field_70172_ad = 0;
            }

            // Every entity hit ends the arrow here, whichever ids it carries.
            func_70106_y();
        }
        else
        {
            i = p_70227_1_.field_72311_b;
            int j = p_70227_1_.field_72312_c;
            int k = p_70227_1_.field_72309_d;

            // Steps from the struck block to the neighbouring cell on the hit face: 0 and 1 move y
            // down and up, 2 and 3 move z, and 4 and 5 move x. Any other value keeps the struck
            // cell.
            switch (p_70227_1_.field_72310_e)
            {
                case 0:
                    --j;
                    break;
                case 1:
                    ++j;
                    break;
                case 2:
                    --k;
                    break;
                case 3:
                    ++k;
                    break;
                case 4:
                    --i;
                    break;
                case 5:
                    ++i;
            }
            //Non-living entity/block hit.
            if (element == ArtifactEssence.willyPeter.getEssenceID())
            {
                // willyPeter on a block places Blocks.field_150480_ab in that neighbouring cell,
                // but only when func_147437_c accepts the cell. The arrow then ends.
                if (field_70170_p.func_147437_c(i, j, k))
                    field_70170_p.func_147449_b(i, j, k, Blocks.field_150480_ab);
                field_70170_p.func_72926_e(2002, (int)Math.round(field_70165_t), (int)Math.round(field_70163_u), (int)Math.round(field_70161_v), Potion.field_76426_n.func_76401_j());
                func_70106_y();
            }
            // Needs a shooter, as above. The shooter gains 5 per axis toward the hit block's corner,
            // by sign only, plus the same sqrt-distance lift.
            if (trait == ArtifactEssence.hookShot.getEssenceID() && shootingEntity != null) {
            	double dx = p_70227_1_.field_72311_b - shootingEntity.field_70165_t;
                double dy = p_70227_1_.field_72312_c - shootingEntity.field_70163_u;
                double dz = p_70227_1_.field_72309_d - shootingEntity.field_70161_v; 
                double distance = MathHelper.func_76133_a(dx * dx + dy * dy + dz * dz);
                // A block 16 away adds sqrt(16) × 0.08 = 0.32 of lift. An axis whose offset is
                // exactly 0 gets no push, because signum gives 0.
                double pullStrength = 5.0D;
                // Launch the shooter towards the hit block
                shootingEntity.field_70159_w += Math.signum(dx) * pullStrength;
                shootingEntity.field_70181_x += Math.signum(dy) * pullStrength + MathHelper.func_76133_a(distance) * 0.08D;
                shootingEntity.field_70179_y += Math.signum(dz) * pullStrength;
            }
            // trapper, server only: leaves an EntityTrapMine at the arrow's position with zero
            // rotation. It carries the three ids and the shooter cast to EntityPlayer, and the
            // arrow then ends.
            if (trait == ArtifactEssence.trapper.getEssenceID() && !field_70170_p.field_72995_K)
            {
            	EntityTrapMine trap = new EntityTrapMine(field_70170_p);
            	trap.func_70012_b(field_70165_t, field_70163_u, field_70161_v, 0.0f, 0.0f);
            	trap.setParam(element, trait, gimmick, (EntityPlayer)shootingEntity);
            	if (!field_70170_p.field_72995_K) field_70170_p.func_72838_d(trap);
            	func_70106_y();
            }
            // bulletBow: passes one SoDCore.junkBullet to func_145779_a and ends the arrow.
            if (gimmick == ArtifactEssence.bulletBow.getEssenceID())
            {
                func_145779_a(SoDCore.junkBullet, 1);
                func_70106_y();
            }
        }
    }

    @Override
    public void func_70014_b(NBTTagCompound p_70014_1_)
    {
        // Tile coordinates are written as shorts, so they round-trip only within -32768 to 32767.
        p_70014_1_.func_74777_a("xTile", (short)xTile);
        p_70014_1_.func_74777_a("yTile", (short)yTile);
        p_70014_1_.func_74777_a("zTile", (short)zTile);
        p_70014_1_.func_74777_a("life", (short)ticksInGround);
        // inTile is written as its func_149682_b id cut to a byte, and is read back masked to 0 to
        // 255.
        p_70014_1_.func_74774_a("inTile", (byte)Block.func_149682_b(inTile));
        p_70014_1_.func_74774_a("inData", (byte)inData);
        p_70014_1_.func_74774_a("shake", (byte)arrowShake);
        p_70014_1_.func_74774_a("inGround", (byte)(inGround ? 1 : 0));
        p_70014_1_.func_74774_a("pickup", (byte)canBePickedUp);
        p_70014_1_.func_74780_a("damage", damage);
        // The three ids are saved as bytes and read back signed, so values from -128 to 127
        // round-trip.
        p_70014_1_.func_74774_a("element", (byte)element);
        p_70014_1_.func_74774_a("trait", (byte)trait);
        p_70014_1_.func_74774_a("gimmick", (byte)gimmick);
    }

    @Override
    public void func_70037_a(NBTTagCompound p_70037_1_)
    {
        xTile = p_70037_1_.func_74765_d("xTile");
        yTile = p_70037_1_.func_74765_d("yTile");
        zTile = p_70037_1_.func_74765_d("zTile");
        ticksInGround = p_70037_1_.func_74765_d("life");
        inTile = Block.func_149729_e(p_70037_1_.func_74771_c("inTile") & 255);
        inData = p_70037_1_.func_74771_c("inData") & 255;
        arrowShake = p_70037_1_.func_74771_c("shake") & 255;
        // Only a stored 1 counts as stuck.
        inGround = p_70037_1_.func_74771_c("inGround") == 1;
        element = p_70037_1_.func_74771_c("element");
        trait = p_70037_1_.func_74771_c("trait");
        gimmick = p_70037_1_.func_74771_c("gimmick");

        // Missing damage or pickup tags leave the defaults of 2.0 and 0. A boolean player tag is
        // the fallback for pickup, with true giving 1.
        if (p_70037_1_.func_150297_b("damage", 99))
        {
            damage = p_70037_1_.func_74769_h("damage");
        }

        if (p_70037_1_.func_150297_b("pickup", 99))
        {
            canBePickedUp = p_70037_1_.func_74771_c("pickup");
        }
        else if (p_70037_1_.func_150297_b("player", 99))
        {
            canBePickedUp = p_70037_1_.func_74767_n("player") ? 1 : 0;
        }
    }

    @Override
    public void func_70100_b_(EntityPlayer player)
    {
        // Only on the server, only when stuck and only after the shake ends. Pickup mode 1 works
        // for anyone, 2 needs creative mode, and 0 never allows pickup.
        if (!field_70170_p.field_72995_K && inGround && arrowShake <= 0)
        {
            boolean flag = canBePickedUp == 1 || canBePickedUp == 2 && player.field_71075_bZ.field_75098_d;

            // Mode 1 needs room for one plain arrow. That arrow is what the player gets, not the
            // artifact's ids.
            if (canBePickedUp == 1 && !player.field_71071_by.func_70441_a(new ItemStack(Items.field_151032_g, 1)))
            {
                flag = false;
            }

            // On success: plays random.pop, calls player.func_71001_a with the arrow and a count
            // of 1, and ends the arrow. Mode 2 adds no item, because only mode 1 calls
            // func_70441_a.
            if (flag)
            {
                func_85030_a("random.pop", 0.2F, ((field_70146_Z.nextFloat() - field_70146_Z.nextFloat()) * 0.7F + 1.0F) * 2.0F);
                player.func_71001_a(this, 1);
                func_70106_y();
            }
        }
    }

    protected boolean func_70041_e_()
    {
        return false;
    }

    @SideOnly(Side.CLIENT)
    public float func_70053_R()
    {
        return 0.0F;
    }

    /**
     * Sets the speed multiplier used on entity hits, and it is saved with the arrow.
     */
    public void setDamage(double value)
    {
        damage = value;
    }

    public double getDamage()
    {
        return damage;
    }

    /**
     * Not written by func_70014_b, so knockback is 0 again after the arrow is reloaded.
     */
    public void setKnockbackStrength(int strength)
    {
        knockbackStrength = strength;
    }

    public boolean func_70075_an()
    {
        return false;
    }

    public void setIsCritical(boolean critical)
    {
        // A read-modify-write on slot 16 keeps the other bits. With 3 stored, clearing gives 2,
        // since the mask -2 has every bit set except bit 0.
        byte b0 = field_70180_af.func_75683_a(16);

        if (critical)
        {
            field_70180_af.func_75692_b(16, Byte.valueOf((byte)(b0 | 1)));
        }
        else
        {
            field_70180_af.func_75692_b(16, Byte.valueOf((byte)(b0 & -2)));
        }
    }

    /**
     * True when bit 0 of slot 16 is set. The flag is kept in the data watcher, not in a field.
     */
    public boolean getIsCritical()
    {
        byte b0 = field_70180_af.func_75683_a(16);
        return (b0 & 1) != 0;
    }
}
