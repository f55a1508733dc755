/*
 * Builds the rust-material artifact sword and runs its combat and passive effects, keyed on the
 * element, trait and gimmick essence IDs and modifier levels that ArtifactHelper reads from the
 * stack. Hits pick effects by comparing those IDs with the shared ArtifactEssence entries, and
 * scale chances and durations by the mod bytes. The icon registration fills the per-category icon
 * arrays in essence ID order, and the icon lookup walks that same order to find a slot, so
 * registration must run before any lookup. Chest loot swaps the offered stack for a random rust
 * artifact.
 */
package _jx.SoD.item;

import _jx.SoD.SoDCore;
import _jx.SoD.artifact.ArtifactEssence;
import _jx.SoD.util.ArtifactHelper;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.EnumAction;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.IIcon;
import net.minecraft.util.MathHelper;
import net.minecraft.util.StatCollector;
import net.minecraft.util.WeightedRandomChestContent;
import net.minecraft.world.World;
import net.minecraftforge.common.ChestGenHooks;

public class ItemArtifactSwordRust extends ItemArtifactSwordBase{
	
	/**
	 * Shares the item's Random, so rolls here use the same sequence as anything else drawing
	 * from it.
	 */
	private Random rand = field_77697_d;
	/**
	 * Shared essence registry; every element and trait check below compares a stack's stored ID
	 * with an ID from this instance.
	 */
	public ArtifactEssence essence = ArtifactEssence.instance;
	/**
	 * Filled by the icon registration method and null until it runs; the icon lookup indexes these
	 * arrays.
	 */
	protected IIcon[] elementalIcons, traitIcons, gimmickIcons, defaultIcons;
	/**
	 * Static, so the most recent icon registration of any instance of this class sets it.
	 */
	public static IIcon iceParticle;
	
	/**
	 * Sets a stack size of 1, takes the maximum durability from the material and sets a null
	 * creative tab.
	 */
	public ItemArtifactSwordRust(EnumJunkMaterial material, int defaultIconVariation) {
		super(material);
        this.field_77777_bU = 1;
        this.func_77656_e(material.getMaxUses());
        this.defaultIconVariation = defaultIconVariation;
        this.func_77637_a(null);
    }

	@Override
	public boolean hitEntity(ItemStack item, EntityLivingBase target, EntityLivingBase user, int element, int trait, int gimmick) {
		// Non-player users get no effects and no wear, and the hit reports false.
		if(!(user instanceof EntityPlayer)) return false;
		EntityPlayer p = (EntityPlayer)user;
		// Base cost of every hit; the blunt, undead-hunter, hiltless and heavy traits add more
		// wear on top of it.
		item.func_77972_a(1, user);
		
		float damageMod = 0;
		// The mod bytes feed random bounds below; Java's nextInt throws unless its bound is
		// positive, so elementMod must stay under 10 and traitMod under 10 for the drain and light
		// rolls.
		byte elementMod = ArtifactHelper.getElementMod(item);
		byte traitMod = ArtifactHelper.getTraitMod(item);
		ArtifactHelper.getGimmickMod(item);
		
		if(element != 0){
			if(element==essence.blaze.getEssenceID())target.func_70015_d(4 + elementMod);
			// With elementMod 1 this is a 1 in 4 roll, and the poison then lasts (5+1)*20 = 120
			// ticks at amplifier 1.
			if(element==essence.toxic.getEssenceID() && rand.nextInt(2 +2 * elementMod)==0){
				target.func_70690_d(new PotionEffect(Potion.field_76436_u.field_76415_H, (5+elementMod)*20, 1));
			}
			if(element==essence.slow.getEssenceID()){
				target.func_70690_d(new PotionEffect(Potion.field_76421_d.field_76415_H, (5+elementMod)*20));
			}
			// A coin flip; on success a strong slowness (amplifier 5) lasts (2+elementMod)*20
			// ticks, e.g. 60 ticks at mod 1.
			if(element==essence.cryo.getEssenceID() && rand.nextBoolean()){
				target.func_70690_d(new PotionEffect(Potion.field_76421_d.field_76415_H, (2+elementMod)*20, 5));
			}
			if(element==essence.curse.getEssenceID() && rand.nextInt(10 - elementMod)==0){
			}
			if(element==essence.dollmia.getEssenceID() && rand.nextInt(10 - elementMod)==0){
				// Spawns 128 particles spread over twice the target's width horizontally and its full
				// height, each with a small random velocity of up to 0.1 per axis.
				for (int l = 0; l < 128; ++l){
	                double d6 = l / 127.0D;
	                float f = (rand.nextFloat() - 0.5F) * 0.2F;
	                float f1 = (rand.nextFloat() - 0.5F) * 0.2F;
	                float f2 = (rand.nextFloat() - 0.5F) * 0.2F;
	                double d7 = target.field_70165_t + (rand.nextDouble() - 0.5D) * target.field_70130_N * 2.0D;
	                double d8 = target.field_70163_u + rand.nextDouble() * target.field_70131_O;
	                double d9 = target.field_70161_v + (rand.nextDouble() - 0.5D) * target.field_70130_N * 2.0D;
	                target.field_70170_p.func_72869_a("portal", d7, d8, d9, f, f1, f2);
	            }
				target.field_70170_p.func_72956_a(target, "mob.endermen.portal", 1.0F, 1.0F);
				
				// Reaches 10 blocks on x and z and 5 on y around the target's bounding box.
				AxisAlignedBB axisalignedbb = target.field_70121_D.func_72314_b(10, 5, 10);
		        // The target itself falls inside this box and is not excluded, so it is pulled
		        // too; its offsets are zero, so it only gets the slowness and the removal roll.
		        List list1 = target.field_70170_p.func_72872_a(EntityLivingBase.class, axisalignedbb);
		        if(list1 != null && !list1.isEmpty())
		        {
		            Iterator iterator = list1.iterator();
		            while(iterator.hasNext())
		            {
		                EntityLivingBase entitylivingbase = (EntityLivingBase)iterator.next();
		                
		                // Players are skipped, so the pull, slowness and removal reach only
		                // non-player entities.
		                if(entitylivingbase instanceof EntityPlayer)continue;
		                
		                {
		                	// Offsets point from the other entity toward the target, so adding half of
		                	// them to its velocity pulls it inward.
		                	double d0 = target.field_70165_t - entitylivingbase.field_70165_t;
		                    double d2 = target.field_70163_u - entitylivingbase.field_70163_u;
		                    double d4 = target.field_70161_v - entitylivingbase.field_70161_v;
		                    double d6 = MathHelper.func_76133_a(d0 * d0 + d2 * d2 + d4 * d4);
		                    double d8 = 0.5D;
		                    entitylivingbase.field_70159_w += d0 * d8;
		                    // The upward push also grows with the square root of the distance: an
		                    // entity 16 blocks away gains 4 * 0.08 = 0.32 on y besides half its y
		                    // offset.
		                    entitylivingbase.field_70181_x += d2 * d8 + MathHelper.func_76133_a(d6) * 0.08D;
		                    entitylivingbase.field_70179_y += d4 * d8;
		                	
		                    entitylivingbase.func_70690_d(new PotionEffect(Potion.field_76421_d.field_76415_H, 1*100, 1));
		
		                    // Each pulled entity gets its own 1 in (100 - mod) roll to be removed.
		                    if(rand.nextInt(100 - elementMod)==0){
		                    	entitylivingbase.func_70106_y();
		                    	target.field_70170_p.func_72956_a(target, "mob.endermen.portal", 1.0F, 1.0F);
		                    }
		                }
		            }
		        }
			}
		}

		if(trait != 0) {
			if(trait==essence.drain.getEssenceID() && rand.nextInt(10 - traitMod)==0){
				// Heals the attacker a third of the weapon damage, e.g. 2 health for a weapon
				// damage of 6.
				p.func_70691_i(ArtifactHelper.getWeaponDamage(item) / 3f);
			}
			// Fires only on a 1 in (15 - traitMod) roll and when twice the weapon damage is at
			// least the target's health; it then applies four times the weapon damage.
			if(trait==essence.fatal.getEssenceID() && rand.nextInt(15 - traitMod)==0 && ArtifactHelper.getWeaponDamage(item) * 2.0F >= target.func_110143_aJ()){
				// Resets the hurt timer so the extra hit is not ignored, here and in the mirage,
				// hiltless and light branches.
				target.field_70172_ad = 0;
				// Example: weapon damage 5 against a target at 10 health passes the check (10 >=
				// 10) and deals 20.
				target.func_70097_a(DamageSource.func_76365_a((EntityPlayer)user), ArtifactHelper.getWeaponDamage(item) * 4);
            }
            // Extra magic-type hit at plain weapon damage on a 1 in (20 - traitMod) roll.
            if(trait==essence.mirage.getEssenceID() && rand.nextInt(20 - traitMod)==0){
            	target.field_70172_ad = 0;
            	target.func_70097_a(DamageSource.field_76376_m, ArtifactHelper.getWeaponDamage(item));
            }
            if(trait==essence.blunt.getEssenceID()){
				item.func_77972_a(1 + traitMod, user);
            }
            if(trait==essence.undeadHunter.getEssenceID()){
				// Undead targets give a 1 in 10 chance of the same third-of-damage heal as drain;
				// any other target costs 3 extra durability.
				if(target.func_70668_bt() == EnumCreatureAttribute.UNDEAD){
					if(rand.nextInt(10)==0)p.func_70691_i(ArtifactHelper.getWeaponDamage(item) / 3f);
				}else{
					item.func_77972_a(3, user);
				}
            }
            if(trait==essence.hiltless.getEssenceID()){
				// The wielder pays 1 + traitMod magic damage on every hit, before the roll for the
				// bonus strike.
				user.func_70097_a(DamageSource.field_76376_m, 1 + traitMod);
				// Like the fatal branch, but the target's health only has to be within three times
				// the weapon damage and the roll is 1 in (20 - traitMod).
				if(rand.nextInt(20 - traitMod)==0 && ArtifactHelper.getWeaponDamage(item) * 3.0F >= target.func_110143_aJ()){
					target.field_70172_ad = 0;
					target.func_70097_a(DamageSource.func_76365_a((EntityPlayer)user), ArtifactHelper.getWeaponDamage(item) * 4);
				}
            	item.func_77972_a(1, user);
            }
            if(trait==essence.heavy.getEssenceID()){
				item.func_77972_a(5+traitMod, user);
            }
			// Clearing the hurt timer lets the next hit on this target land at once.
			if(trait==essence.light.getEssenceID() && rand.nextInt(10 - traitMod)==0){
				target.field_70172_ad = 0;
			}
		}
		
		return true;
	}
	
	@Override
	public ItemStack onItemRightClick(ItemStack item, World world, EntityPlayer player, int element, int trait, int gimmick) {
		return item;
	}
	
	@Override
	public void onPlayerStoppedUsing(ItemStack item, World world, EntityPlayer player, int time, int element, int trait, int gimmick) {
	}
	
	/**
	 * Called when a Block is destroyed using this Item. Return true to trigger the "Use Item" statistic.
	 */
	@Override
	public boolean onBlockDestroyed(ItemStack item, World world, Block block, int x, int y, int z, EntityLivingBase user, int element, int trait, int gimmick) {
		return false;
	}
	
	@Override
	public void onUpdate(ItemStack item, World world, Entity entity, int slot, boolean isCurrentItem, int element, int trait, int gimmick){
		// Only players holding the stack as their current item get the passive trait effects.
		if(!(entity instanceof EntityPlayer)) return;
		EntityPlayer p = (EntityPlayer)entity;
		// Acts only when the player holds this very stack instance.
		if(p.func_71045_bC()!=item) return;
		
		ArtifactHelper.getElementMod(item);
		ArtifactHelper.getTraitMod(item);
		ArtifactHelper.getGimmickMod(item);
		
		if(trait != 0){
			if(trait==essence.heavy.getEssenceID()){
				// Heavy gives mining fatigue at amplifier 1 plus slowness for 100 ticks; each call
				// renews them, so they outlast the held stack by up to 100 ticks.
				p.func_70690_d(new PotionEffect(Potion.field_76419_f.field_76415_H, 100, 1));
				p.func_70690_d(new PotionEffect(Potion.field_76421_d.field_76415_H, 100));
			}
			if(trait==essence.light.getEssenceID()){
				// Light gives a 20-tick haste that lasts only while it keeps being renewed.
				p.func_70690_d(new PotionEffect(Potion.field_76422_e.field_76415_H, 20));
			}
		}
	}
	
	@Override
	public double getWeaponDamageWithModifier(ItemStack item) {
		ArtifactHelper.getElementID(item);
		byte traitID = ArtifactHelper.getTraitID(item);
		ArtifactHelper.getGimmickID(item);

		// Starts from the stored weapon damage and changes it by trait: heavy doubles it, light
		// halves it, hiltless adds 1.
		double ret = ArtifactHelper.getWeaponDamage(item);
		
		if(traitID==essence.heavy.getEssenceID())ret *= 2.0D;
		if(traitID==essence.light.getEssenceID())ret /= 2.0D;
		if(traitID==essence.blunt.getEssenceID()){
			// Blunt takes 1 from a positive value (3 becomes 2) and sets a zero or negative value
			// to 0.
			if(ret<=0d)ret = 0d;
			else ret--;
		}
		if(traitID==essence.hiltless.getEssenceID())ret += 1;
		

		return ret;
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack item, EntityPlayer p, List list, boolean flag) {

		// Tooltip lines come after the base class lines: one per present essence, then a charge
		// line, then debug lines.
		super.func_77624_a(item, p, list, flag);
        byte element = ArtifactHelper.getElementID(item);
        byte trait = ArtifactHelper.getTraitID(item);
        byte gimmick = ArtifactHelper.getGimmickID(item);
		String name, levelText;
		int mod;
        
        if(element!=0){
        	levelText = "";
        	name = StatCollector.func_74838_a(ArtifactEssence.getElement(getArtifactType(), material, element).getDisplayName());
        	mod = ArtifactHelper.getElementMod(item);
        	//show modifier level
        	if(mod != 0) levelText = StatCollector.func_74838_a("enchantment.level." + mod);
        	list.add(name + " " + levelText);
        }
        if(trait!=0){
        	levelText = "";
        	name = StatCollector.func_74838_a(ArtifactEssence.getTrait(getArtifactType(), material, trait).getDisplayName());
        	mod = ArtifactHelper.getTraitMod(item);
        	//show modifier level
        	if(mod != 0) levelText = StatCollector.func_74838_a("enchantment.level." + mod);
        	list.add(name + " " + levelText);
        }
        if(gimmick!=0){
        	levelText = "";
        	name = StatCollector.func_74838_a(ArtifactEssence.getGimmick(getArtifactType(), material, gimmick).getDisplayName());
        	mod = ArtifactHelper.getGimmickMod(item);
        	//show modifier level
        	if(mod != 0) levelText = StatCollector.func_74838_a("enchantment.level." + mod);
        	list.add(name + " " + levelText);
        }
        // The charge line appears once if any present essence uses the special stat, and shows the
        // stack's stored special-use value.
        if((element != 0 && ArtifactEssence.getElement(getArtifactType(), material, element).useSpecialStat()) || (trait != 0 && ArtifactEssence.getTrait(getArtifactType(), material, trait).useSpecialStat()) || (gimmick != 0 && ArtifactEssence.getGimmick(getArtifactType(), material, gimmick).useSpecialStat())){
        	list.add(StatCollector.func_74838_a("artifact.charge") + ": " + ArtifactHelper.getSpecialUse(item));
        }
        
        if(SoDCore.inDebug){
            list.add("[Debug] SubType:" + ArtifactHelper.getSubType(item));
            list.add("[Debug] TextureType:" + ArtifactHelper.getTextureType(item));
        }
	}

	/**
	 * Gets the icon for the given stack; the render pass is ignored.
	 */
	@SideOnly(Side.CLIENT)
	public IIcon getIcon(ItemStack stack, int renderPass) {
		return this.func_77650_f(stack);
	}

	/**
	 * Picks the icon from the stack's sub type (1 element, 2 trait, 3 gimmick), essence ID and texture type.
	 */
	@SideOnly(Side.CLIENT)
	@Override
	public IIcon func_77650_f(ItemStack itemStack){
        // Icons are stored per category in essence ID order from 1, each ID taking
        // getTextureVariation() slots. With IDs 1 and 2 at 3 and 2 variations, ID 3 starts at slot
        // 5. This layout must match the registration order in the icon registration below.
        IIcon icon = null;
        int subType = ArtifactHelper.getSubType(itemStack);
        // The stored texture type is 1-based; a stored 0 or less gives a negative value here,
        // which selects the first default icon.
        int textureType = ArtifactHelper.getTextureType(itemStack) - 1;
        if(textureType<0){
            return this.defaultIcons[0];
        }
        
        if(subType==ArtifactHelper.ELEMENT && textureType <= this.elementalIcons.length){
            int essenceID = ArtifactHelper.getElementID(itemStack);
	    	int currPos = 0;
	    	// Sums the variation counts of every element ID below this one to find where this ID's
	    	// icons start.
	    	for(int i=1; i<essenceID;i++){
	    		currPos += ArtifactEssence.getElement(this.getArtifactType(), material, (byte)i).getTextureVariation();
	    	}
            icon = this.elementalIcons[currPos + textureType];
        }
    
        if(subType==ArtifactHelper.TRAIT && textureType <= this.traitIcons.length){
        	int essenceID = ArtifactHelper.getTraitID(itemStack);
	    	int currPos = 0;
	    	for(int i=1; i<essenceID;i++){
	    		currPos += ArtifactEssence.getTrait(this.getArtifactType(), material, (byte)i).getTextureVariation();
	    	}
            icon = this.traitIcons[currPos + textureType];
        }
    
        if(subType==ArtifactHelper.GIMMICK && textureType <= this.gimmickIcons.length){
        	int essenceID = ArtifactHelper.getGimmickID(itemStack);
	    	int currPos = 0;
	    	for(int i=1; i<essenceID;i++){
	    		currPos += ArtifactEssence.getGimmick(this.getArtifactType(), material, (byte)i).getTextureVariation();
	    	}
            icon = this.gimmickIcons[currPos + textureType];
        }
        
        // Used when the sub type matches none of the three categories; the texture type then
        // indexes the default icons.
        if(icon==null)return this.defaultIcons[textureType];
		return icon;
	}
	
	/**
	 * Loads the textures for this item.
	 */
	@SideOnly(Side.CLIENT)
	@Override
	public void func_94581_a(IIconRegister reg){

        // The order of these lists sets the order of icons in each array, which the lookup relies
        // on when it sums variations by ID.
        ArrayList<ArtifactEssence> elementInfo = ArtifactEssence.getElements(this, this.material);
        ArrayList<ArtifactEssence> traitInfo = ArtifactEssence.getTraits(this, this.material);
        ArrayList<ArtifactEssence> gimmickInfo = ArtifactEssence.getGimmicks(this, this.material);
        
        // Reused for all three categories and cleared after each copy; paths end in the 1-based
        // variation number, e.g. ".../sword/trait/<icon name>1".
        ArrayList<IIcon> infos = new ArrayList<IIcon>();
        for(ArtifactEssence ae : elementInfo){
        	for(int j=0; j<ae.getTextureVariation();j++){
        		infos.add(reg.func_94245_a("sheepmod:artifact/" + material.materialName.toLowerCase() + "/sword/elemental/" + ae.getIconName() + (j+1)));
        	}
        }
        this.elementalIcons = infos.toArray(new IIcon[0]);
    	infos.clear();
    
        for(ArtifactEssence ae : traitInfo){
        	for(int j=0; j<ae.getTextureVariation();j++){
        		infos.add(reg.func_94245_a("sheepmod:artifact/" + material.materialName.toLowerCase() + "/sword/trait/" + ae.getIconName() + (j+1)));
        	}
        }
        this.traitIcons = infos.toArray(new IIcon[0]);
    	infos.clear();
     
        for(ArtifactEssence ae : gimmickInfo){
        	for(int j=0; j<ae.getTextureVariation();j++){
        		infos.add(reg.func_94245_a("sheepmod:artifact/" + material.materialName.toLowerCase() + "/sword/gimmick/" + ae.getIconName() + (j+1)));
        	}
        }
        this.gimmickIcons = infos.toArray(new IIcon[0]);
        // Default icons take one slot per variation, named default1 upward, as set by the
        // constructor argument.
        this.defaultIcons = new IIcon[this.defaultIconVariation];
	    for(int i=0; i<this.defaultIconVariation;i++){
	    	this.defaultIcons[i] = reg.func_94245_a("sheepmod:artifact/" + material.materialName.toLowerCase() + "/sword/default" +(i+1));
	    }

	    iceParticle = reg.func_94245_a("sheepmod:iceParticle");

	}
	
	@Override
	public WeightedRandomChestContent getChestGenBase(ChestGenHooks chest, Random rnd, WeightedRandomChestContent original) {
		ItemStack stack = ArtifactHelper.generateRandomArtifactByMaterial(EnumJunkMaterial.RUST);
		// The chest and random arguments are ignored; the new entry keeps the original entry's
		// minimum count, maximum count and weight.
		return new WeightedRandomChestContent(stack, original.field_76295_d, original.field_76296_e, original.field_76292_a);
	}
	 
	 @Override
	 public EnumAction func_77661_b(ItemStack stack) {
		 // The bow use action is given only when the stack has a gimmick whose essence asks for
		 // it; otherwise the sword blocks.
		 byte gimmickID = ArtifactHelper.getGimmickID(stack);
		 if(gimmickID!=0) {
			 ArtifactEssence e = ArtifactEssence.getGimmick(this.getArtifactType(), this.getJunkMaterial(), gimmickID);
			 if(e.useBowAction())return EnumAction.bow;
		 }
		return EnumAction.block;
		}

	@Override
    public float func_150893_a(ItemStack item, Block block) {
        // Cobweb gives 15; plants, vines, coral, leaves and gourds give 1.5 and everything else 1.
        if(block == Blocks.field_150321_G) return 15.0F;
        else {
            Material material = block.func_149688_o();
            return (material != Material.field_151585_k && material != Material.field_151582_l && material != Material.field_151589_v && material != Material.field_151584_j && material != Material.field_151572_C) ? 1.0F : 1.5F;
        }
    }
}
