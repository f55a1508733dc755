/*
 * A placed mine that explodes when a living entity comes near or when it takes damage. Each tick
 * it looks for living entities in its box widened 2.5 blocks on X and Z. Either trigger builds an
 * ArtifactBlast at its position for the stored owner, adds effects chosen by the element id, fires
 * it and removes the mine. setParam must be called after construction to set element, trait,
 * gimmick and owner; only the three ints are saved and loaded.
 */
package _jx.SoD.entity;

import _jx.SoD.artifact.ArtifactEssence;
import _jx.SoD.world.ArtifactBlast;

import java.util.Iterator;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class EntityTrapMine extends Entity
{
    private int element;
    private int trait;
    private int gimmick;
    public int innerRotation;
    EntityPlayer owner;
   

    public EntityTrapMine(World par1World)
    {
        super(par1World);
        this.func_70105_a(2.0F, 2.0F);        
        // Each mine starts at a random count from 0 to 99999, raised by one every tick.
        this.innerRotation = this.field_70146_Z.nextInt(100000);
    }
    
    public void setParam(int element, int trait, int gimmick, EntityPlayer owner)
    {
    	this.element=element;
    	this.trait=trait;
    	this.gimmick=gimmick;
    	this.owner=owner;
    }
    
    /**
     * The mine registers no synced values.
     */
    protected void func_70088_a() {}
    
    protected void func_70037_a(NBTTagCompound par1)
    {    	
    	this.element=par1.func_74762_e("Element");
    	this.trait=par1.func_74762_e("Trait");
    	this.gimmick=par1.func_74762_e("Gimmick");
    }
    
    protected void func_70014_b(NBTTagCompound par1)
    {    	
    	par1.func_74768_a("Element", element);
    	par1.func_74768_a("Trait", trait);
    	par1.func_74768_a("Gimmick", gimmick);
    }
    
    @Override
    public void func_70071_h_()
    {
        // Height is not widened, so only entities overlapping its 2-block-tall box count. The mine
        // is not a living entity, so it never finds itself.
        Iterator iterator = this.field_70170_p.func_72872_a(EntityLivingBase.class, this.field_70121_D.func_72314_b(2.5D, 0.0D, 2.5D)).iterator();
        
        innerRotation++;

        // Any one entity is enough, the owner included.
        if (iterator.hasNext()) 
        {
        	makeExplode();
        	this.func_70106_y();
        }
    }
    
    private void makeExplode()
    {
    	// Radius 3.0. Other mines are left out of the blast.
    	ArtifactBlast blast = new ArtifactBlast(field_70170_p, owner, field_70165_t, field_70163_u, field_70161_v, 3.0F);
        // Fire is off by default, and only the willyPeter element turns it on. frostBurn and
        // paralyzer add slowness, paralyzer also adds weakness, and any other element gives a bare
        // blast.
        blast.field_77286_a    = false;
        blast.safeExplosion = true;
        blast.addOmitEntity(EntityTrapMine.class);
        
        if(element== ArtifactEssence.willyPeter.getEssenceID()) blast.field_77286_a = true;        
        if(element==ArtifactEssence.frostBurn.getEssenceID()) blast.addPotionEffect(new PotionEffect(Potion.field_76421_d.field_76415_H, 60, 5));
        if(element==ArtifactEssence.paralyzer.getEssenceID())
        {
        	blast.addPotionEffect(new PotionEffect(Potion.field_76421_d.field_76415_H, 200, 5));
        	blast.addPotionEffect(new PotionEffect(Potion.field_76437_t.field_76415_H, 200, 5));
        }
        // The first pass works out the blast and the second applies it, with particles on.
        blast.func_77278_a();
        blast.func_77279_a(true);
    }
    
    @Override
    public boolean func_70097_a(DamageSource par1DamageSource, float par2)
    {
        // Any source and any amount sets it off, once: a spent mine ignores later hits.
        if (this.field_70128_L) return false;
        makeExplode();
        this.func_70106_y();
    	return true;
    }
    
    /**
     * Walking over blocks triggers nothing.
     */
    protected boolean func_70041_e_()
    {
        return false;
    }

    /**
     * Can be hit, so attacking it sets it off.
     */
    @Override
    public boolean func_70067_L()
    {
        return true;
    }

}
