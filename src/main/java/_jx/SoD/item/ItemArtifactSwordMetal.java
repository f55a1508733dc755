/*
 * A metal artifact sword whose hits, charged releases and chest loot depend on element, trait and
 * gimmick essence IDs passed in by the caller, with strengths scaled by the per-stack modifiers
 * read from ArtifactHelper. A melee hit runs the element effects and then the trait effect.
 * Releasing a held use turns the hold time into a charge value, and each gimmick branch then tests
 * that charge, sneaking and inventory on its own. Several branches reset the target's hurt timer,
 * and the exploder gimmick later reads that same timer to choose its blast targets.
 */
package _jx.SoD.item;

import _jx.SoD.artifact.ArtifactEssence;
import _jx.SoD.util.ArtifactHelper;
import _jx.SoD.world.ArtifactBlast;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.item.EntityXPOrb;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.IIcon;
import net.minecraft.util.WeightedRandomChestContent;
import net.minecraft.world.World;
import net.minecraftforge.common.ChestGenHooks;

public class ItemArtifactSwordMetal extends ItemArtifactSwordRust
{
	/**
	 * Shares the item's random generator, so rand and the recoil rolls draw from one sequence.
	 */
	private Random rand = field_77697_d;

    public static IIcon iceParticle;

	/**
	 * Sets a stack size of one, takes durability from the material, and passes null as the
	 * creative tab.
	 */
	public ItemArtifactSwordMetal(EnumJunkMaterial material, int defaultIconVariation) 
	{
		super(material, defaultIconVariation);

		this.field_77777_bU = 1;
        this.func_77656_e(material.getMaxUses());
        this.defaultIconVariation = defaultIconVariation;
        this.func_77637_a(null);
	}
	
    @Override
    public boolean hitEntity(ItemStack item, EntityLivingBase target, EntityLivingBase user, int element, int trait, int gimmick) 
    {
    	// Only players trigger effects; any other attacker gets false and costs no durability.
    	if(!(user instanceof EntityPlayer))
    		return false;
    	
    	EntityPlayer p = (EntityPlayer) user;
    	// One point of wear per hit, before any of the element or trait effects run.
    	item.func_77972_a(1, user);
    	
        byte elementMod = ArtifactHelper.getElementMod(item);
        byte traitMod = ArtifactHelper.getTraitMod(item);
        ArtifactHelper.getGimmickMod(item);
        
        if(element != 0)
        {
            // knockback
            if(element == ArtifactEssence.bluntWeapon.getEssenceID())
            {
            	// Knockback direction is the player's offset from the target on x and z.
            	double d1 = p.field_70165_t - target.field_70165_t;
                double d0;

                // When the two stand almost on the same spot, squared distance below 0.0001, small
                // random offsets are drawn until one is large enough to give a direction.
                for (d0 = p.field_70161_v - target.field_70161_v; d1 * d1 + d0 * d0 < 0.0001D; d0 = (Math.random() - Math.random()) * 0.01D)
                    d1 = (Math.random() - Math.random()) * 0.01D;
                
                target.func_70653_a(p, 2 + elementMod, d1, d0);

                // Example: with elementMod 2 this is a 1 in 5 chance of 80 ticks of slowness at
                // amplifier 1; elementMod must stay below 7 because nextInt rejects a bound of
                // zero or less.
                if(rand.nextInt(7 - elementMod) == 0)
                	target.func_70690_d(new PotionEffect(Potion.field_76421_d.field_76415_H, (2 + elementMod) * 20, 1));
            }

            // chance to poison the target
            if(element == ArtifactEssence.serration.getEssenceID())
            {
            	if(rand.nextInt(7 - elementMod) == 0)
            	{
            		// The hurt timer is cleared first so this extra point of magic damage is not
            		// blocked by the invulnerability that the main hit just started.
            		target.field_70172_ad = 0;
            		target.func_70097_a(DamageSource.field_76376_m, 1.0f);
            		target.func_70690_d(new PotionEffect(Potion.field_76436_u.field_76415_H, (8-elementMod)*20));
            	}
            }

            // fire
            if(element == ArtifactEssence.heat.getEssenceID())
            {
            	if(rand.nextInt(10 - elementMod) == 0)
            	{
            		target.field_70172_ad = 0;
            		// The bonus magic damage equals the target's total armor value, so heavily
            		// armored targets take more.
            		target.func_70097_a(DamageSource.field_76376_m, target.func_70658_aO());
            	}
            	// Every hit sets the target on fire for 4 + elementMod seconds, whether or not the
            	// bonus damage rolled.
            	target.func_70015_d(4+elementMod);
            }
        }

        if(trait != 0)
        {
        	// refresh hit
            if(trait == ArtifactEssence.murder.getEssenceID())
            {
            	// Example: traitMod 4 gives a 1 in 6 chance; each success also costs one more
            	// point of durability.
            	if(rand.nextInt(10 - traitMod) == 0)
            	{
            		// Resets the hurt timer, which the exploder gimmick checks before placing a
            		// blast.
            		target.field_70172_ad = 0;
            		item.func_77972_a(1, user);
            	}
            }
        }

        return true;
    }
    
    @Override
    public ItemStack onItemRightClick(ItemStack item, World world, EntityPlayer player, int element, int trait, int gimmick) 
    {
    	return item;
    }

    @Override
    public void onPlayerStoppedUsing(ItemStack item, World world, EntityPlayer player, int time, int element, int trait, int gimmick) 
    {
        // j is the number of ticks the use was held.
        int j = this.func_77626_a(item) - time;

        float f = j / 20.0F;
        // Eases the charge: 10 ticks gives about 0.42, and 20 ticks gives exactly 1.0. Releases of
        // 2 ticks or fewer stay below 0.1 and do nothing.
        f = (f * f + f * 2.0F) / 3.0F;

        if (f < 0.1D)
        	return; // user didnt press long enough, do nothing

        if (f > 1.0F)
        {
            f = 1.0F;
        }
        
        byte elementMod = ArtifactHelper.getElementMod(item);
        ArtifactHelper.getTraitMod(item);
        byte gimmickMod = ArtifactHelper.getGimmickMod(item);
        
        // Iai and the area stun need a full charge, meaning at least 20 ticks held, while the cane
        // gun and exploder need only the 0.1 minimum.
        if(f == 1f && player.func_70093_af()) // Iai
        {
        	if(gimmick == ArtifactEssence.iai.getEssenceID())
        	{
		        // The search box grows by 2.5 + gimmickMod sideways and by 2 vertically.
		        List list = player.field_70170_p.func_72839_b(player, player.field_70121_D.func_72314_b(2.5+gimmickMod, 2.0D, 2.5+gimmickMod));
		        if(!list.isEmpty())
		        {
		        	Iterator iterator = list.iterator();
	
		        	while (iterator.hasNext())
		        	{
			        	Entity e = (Entity)iterator.next();
			        	
			        	if(e instanceof EntityItem || e instanceof EntityXPOrb)
			        		continue;
	
			        	// Every entity in range, dropped items and XP orbs excepted, takes twice
			        	// the weapon damage; the durability cost and the sound repeat for each
			        	// one.
			        	e.func_70097_a(DamageSource.func_76365_a(player), ArtifactHelper.getWeaponDamage(item) * 2f);
			        	item.func_77972_a(10, player);
						world.func_72908_a(player.field_70165_t, player.field_70163_u, player.field_70161_v, "sheepmod:slash", 0.5F, 1.0F);
		        	}
		        }
        	}
        }
        
        if(f == 1f) // area stun
        {
        	if(gimmick == ArtifactEssence.stun.getEssenceID())
        	{
		        List list = player.field_70170_p.func_72839_b(player, player.field_70121_D.func_72314_b(3.0D, 2.0D, 3.0D));
	
		        if(!list.isEmpty())
		        {
		        	Iterator iterator = list.iterator();
		        	
	
		        	while (iterator.hasNext())
		        	{
		        		Entity e = (Entity)iterator.next();
			        	if(e instanceof EntityLivingBase)
			        	{
			        		EntityLivingBase lent = (EntityLivingBase) e;
		        			// Slowness at amplifier 5 for (3 + elementMod) * 20 ticks.
		        			lent.func_70690_d(new PotionEffect(Potion.field_76421_d.field_76415_H, (3+elementMod) * 20, 5));
			        	}
		        	}
					// The sound and the 10-point wear happen once whenever anything is nearby,
					// even if none of it is living.
					world.func_72908_a(player.field_70165_t, player.field_70163_u, player.field_70161_v, "sheepmod:stun", 0.8F, 1.0F);
					item.func_77972_a(10, player);
		        }
        	}
        }
        
        if(gimmick == ArtifactEssence.caneGun.getEssenceID())
        {
	        // Creative players always fire; other players need both an arrow and gunpowder, and
	        // one of each is consumed.
	        if(player.field_71075_bZ.field_75098_d || (player.field_71071_by.func_146028_b(Items.field_151032_g) && player.field_71071_by.func_146028_b(Items.field_151016_H)) )
	        {
	        	EntityArrow entityarrow = new EntityArrow(world, player, 3f);
	        	entityarrow.func_70243_d(true);
	        	item.func_77972_a(2, player);
	        	
	            if (!player.field_71075_bZ.field_75098_d)
	            {
	            	player.field_71071_by.func_146026_a(Items.field_151032_g);
	            	player.field_71071_by.func_146026_a(Items.field_151016_H);
	            }
	            
	            world.func_72956_a(player, "fireworks.blast", 3f, 1f);
	        	
	            // Recoil: pitch moves by 0 to -6 degrees, and yaw by a value between -5 and 1.
	            player.field_70125_A += field_77697_d.nextFloat() * -3 * 2;
	            player.field_70177_z += field_77697_d.nextFloat() - field_77697_d.nextFloat() * 5;
	
	            // The arrow spawns only on the server. The durability, item removal, sound and
	            // view shift above happen on both sides.
	            if (!world.field_72995_K)
	            	world.func_72838_d(entityarrow);

	        }
        }
        
        if(gimmick == ArtifactEssence.exploder.getEssenceID())
        {
        	// same area search as the stun attack, but places explosions
        	if(player.func_70093_af())
        	{
		        if(player.field_71075_bZ.field_75098_d || player.field_71071_by.func_146028_b(Items.field_151016_H))
		        {
				        List list = player.field_70170_p.func_72839_b(player, player.field_70121_D.func_72314_b(3.0D, 2.0D, 3.0D));
				        if(!list.isEmpty())
				        {
				        	Iterator iterator = list.iterator();
					        
				        	while (iterator.hasNext())
				        	{
				        		Entity e = (Entity)iterator.next();
					        	if(e instanceof EntityLivingBase)
					        	{
					        		EntityLivingBase lent = (EntityLivingBase) e;
					        		
					        		// Only living entities with a non-zero hurt timer get a blast,
					        		// which in practice means those hit recently.
					        		if(lent.field_70172_ad == 0) continue;
					        		
					        		// explode at entities that were recently hurt
					        		makeExplode(player, e.field_70165_t, e.field_70163_u, e.field_70161_v, 2f + gimmickMod);
					        	}
				        	}
				        	
							// The cost grows with the modifier, for example 16 points at
							// gimmickMod 3, and is charged once per use along with one gunpowder.
							item.func_77972_a(10 + (gimmickMod*2), player);
							if (!player.field_71075_bZ.field_75098_d)
								player.field_71071_by.func_146026_a(Items.field_151016_H);
				        }
		        }
        	}
        }
    }
    
    /**
     * Builds the blast with its flaming flag off and safeExplosion set, then runs the two
     * explosion phases in order: the first collects what the blast reaches and the second applies
     * it, with particles enabled.
     */
    private void makeExplode(Entity host, double x, double y, double z, float size)
    {
        ArtifactBlast blast = new ArtifactBlast(host.field_70170_p, host, x, y, z, size);
        blast.field_77286_a = false;
        blast.safeExplosion = true;
        blast.func_77278_a();
        blast.func_77279_a(true);
    }

    @Override
    public boolean onBlockDestroyed(ItemStack item, World world, Block block, int x, int y, int z, EntityLivingBase user, int element, int trait, int gimmick) 
    {
    	// Breaking blocks never counts as a successful use of this weapon.
    	return false;
    }
    
    @Override
    public void onUpdate(ItemStack item, World world, Entity entity, int itemSlot, boolean isSelected, int element, int trait, int gimmick) 
    {
        if (!(entity instanceof EntityPlayer)) 
            return;

        EntityPlayer p = (EntityPlayer) entity;

        // Runs only while this exact stack is the player's held item.
        if (p.func_71045_bC() != item)
            return;

        ArtifactHelper.getElementMod(item);
        ArtifactHelper.getTraitMod(item);
        ArtifactHelper.getGimmickMod(item);
    }
    
    @Override
    public WeightedRandomChestContent getChestGenBase(ChestGenHooks chest, Random rnd, WeightedRandomChestContent original) 
    {
		// Keeps the loot entry's original min, max and weight but swaps in a freshly generated
		// METAL artifact stack.
		ItemStack stack = ArtifactHelper.generateRandomArtifactByMaterial(EnumJunkMaterial.METAL);
		return new WeightedRandomChestContent(stack, original.field_76295_d, original.field_76296_e, original.field_76292_a);
    }
    
}
