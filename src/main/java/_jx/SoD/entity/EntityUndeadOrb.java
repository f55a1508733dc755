/*
 * An experience-orb subclass that, instead of the usual pickup, is absorbed by a player holding a
 * rust-material ItemArtifactSwordRust with the undeadHunter trait. Absorbing it raises the sword's
 * special-use count by one, gives the player a 2-tick orb cooldown, plays a sound and removes the
 * orb. Any other player leaves the orb where it is.
 */
package _jx.SoD.entity;

import _jx.SoD.artifact.ArtifactEssence;
import _jx.SoD.item.EnumJunkMaterial;
import _jx.SoD.item.ItemArtifactSwordRust;
import _jx.SoD.util.ArtifactHelper;

import net.minecraft.entity.item.EntityXPOrb;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class EntityUndeadOrb extends EntityXPOrb
{
	public EntityUndeadOrb(World par1)
    {
        super(par1);
        this.func_70105_a(0.25F, 0.25F);
        // yOffset is half the height: 0.125 here and 0.25 in the other constructor.
        this.field_70129_M = this.field_70131_O / 2.0F;
    }

    /**
     * A constructor which sets the world and location, also randomizes the movement of the entity.
     */
    public EntityUndeadOrb(World par1, double par2, double par4, double par6, int par8)
    {
        super(par1);
        this.func_70105_a(0.5F, 0.5F);
        // Set after the size so it reads the new height.
        this.field_70129_M = this.field_70131_O / 2.0F;
        this.func_70107_b(par2, par4, par6);
        this.field_70177_z = (float)(Math.random() * 360.0D);
        // Random drift: X and Z from -0.2 to 0.2, and Y upward from 0 to 0.4.
        this.field_70159_w = (double)((float)(Math.random() * 0.20000000298023224D - 0.10000000149011612D) * 2.0F);
        this.field_70181_x = (double)((float)(Math.random() * 0.2D) * 2.0F);
        this.field_70179_y = (double)((float)(Math.random() * 0.20000000298023224D - 0.10000000149011612D) * 2.0F);
        // par8 is stored in the inherited experience value field.
        this.field_70530_e = par8;
    }

    /**
     * Called by a player entity when they collide with an entity
     */
    @Override
	public void func_70100_b_(EntityPlayer ep)
    {

        // Only on the server, and only once the orb's pickup delay and the player's orb cooldown
        // are both zero.
        if (!this.field_70170_p.field_72995_K && this.field_70532_c == 0 && ep.field_71090_bL == 0)
        {   
            ItemStack is = ep.func_71045_bC();
            if(is==null) return;
            if(!(is.func_77973_b() instanceof ItemArtifactSwordRust)) return;
            ItemArtifactSwordRust sword = (ItemArtifactSwordRust) is.func_77973_b();
            if(sword.material!=EnumJunkMaterial.RUST) return;
            if(ArtifactHelper.getTraitID(is)!= ArtifactEssence.undeadHunter.getEssenceID()) return;            
            ep.field_71090_bL = 2;
            // The pitch is 0.5 times (the difference of two random floats times 0.7, plus 1.8), so
            // it falls between 0.55 and 1.25.
            this.field_70170_p.func_72956_a(ep, "mob.zombie.unfect", 0.3F, 0.5F * ((this.field_70146_Z.nextFloat() - this.field_70146_Z.nextFloat()) * 0.7F + 1.8F));
            ArtifactHelper.setSpecialUse(is, ArtifactHelper.getSpecialUse(is)+1);
            this.func_70106_y();
        }
    }

}
