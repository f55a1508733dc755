/*
 * Bow-like gun that fires an explosive bullet. Right-click starts drawing only for a creative
 * player or one holding explosion ammo. Releasing after a full draw builds an
 * EntityExplosionBullet and tunes it from the power, punch and flame enchantments. It then damages
 * the gun, plays sounds, spawns smoke around the player, takes one ammo and has the server spawn
 * the bullet. The gun stacks to 1 and has 384 durability.
 */
package _jx.SoD.item;

import _jx.SoD.SoDCore;
import _jx.SoD.entity.projectile.EntityExplosionBullet;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemBow;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ItemDissolutionGun extends ItemBow {

	public ItemDissolutionGun() {
		super();
		this.field_77777_bU = 1;
		this.func_77656_e(384);
	}
	
	@SideOnly(Side.CLIENT)
    public void func_94581_a(IIconRegister reg)
    {
        // Registers one icon from the item's icon string, so the gun has no drawing-stage icons.
        this.field_77791_bV = reg.func_94245_a(this.func_111208_A());
    }

   

    /**
     * called when the player releases the use item button. Args: itemstack, world, entityplayer, itemInUseCount
     */

    public void func_77615_a(ItemStack stack, World world, EntityPlayer player, int par4)
    {
        // j counts how long the use ran: the maximum use time minus the ticks left in par4.
        int j = this.func_77626_a(stack) - par4;

        // In creative mode the ammo check is skipped.
        boolean flag = player.field_71075_bZ.field_75098_d;

        if (flag || player.field_71071_by.func_146028_b(SoDCore.explosionAmmo))
        {
            float f = j / 20.0F;
            // This is the bow draw curve: j=10 gives f=0.5, then (0.25+1)/3≈0.42; j=20 gives f=1,
            // then (1+2)/3=1.
            f = (f * f + f * 2.0F) / 3.0F;

            if (f < 0.1D)
            {
                return;
            }

            if (f > 1.0F)
            {
                f = 1.0F;
            }
            
            // Only a full draw fires, so releasing before 20 ticks of use does nothing and costs
            // neither ammo nor durability.
            if(f<1.0F)
            	return;

            EntityExplosionBullet entityarrow = new EntityExplosionBullet(world, player);

            int k = EnchantmentHelper.func_77506_a(Enchantment.field_77345_t.field_77352_x, stack);

            if (k > 0)
            {
                // Each power level adds 0.5 to a base of 0.5: level 1 gives 1.0, level 3 gives
                // 2.0.
                entityarrow.setExplodeBonus(k*0.5F+0.5F);
            }

            int l = EnchantmentHelper.func_77506_a(Enchantment.field_77344_u.field_77352_x, stack);

            if (l > 0)
            {
                entityarrow.setKnockbackStrength(l);
            }

            if (EnchantmentHelper.func_77506_a(Enchantment.field_77343_v.field_77352_x, stack) > 0)
            {
                entityarrow.func_70015_d(100);
            }

            // Durability, sounds, particles and ammo removal (outside creative mode) happen on both
            // sides; only the bullet spawn below is left to the server.
            stack.func_77972_a(1, player);
            // Only a full draw gets this far, so f is 1 here and the f*0.5 pitch term is always
            // 0.5.
            world.func_72956_a(player, "random.bow", 1.0F, 0.1F / (field_77697_d.nextFloat() * 0.4F + 1.2F) + f * 0.5F);
            world.func_72956_a(player, "fireworks.blast", 0.5F, 0.1F / (field_77697_d.nextFloat() * 0.4F + 1.2F) + f * 0.5F);
            world.func_72908_a(player.field_70165_t, player.field_70163_u, player.field_70161_v, "sheepmod:eject", 0.3F, 0.5F / (field_77697_d.nextFloat() * 0.4F + 1.2F) + f * 0.5F);
            
            spawnExplosionParticle(world, player);
            
            // The hasItem check at the top of the method means there is always one ammo here to
            // take.
            if (!flag) player.field_71071_by.func_146026_a(SoDCore.explosionAmmo);
           if (!world.field_72995_K)
            {
            	
                world.func_72838_d(entityarrow);
            }
        }
    }


    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
    {
        // Outside creative mode and without ammo, use never starts, so the release method is
        // never reached.
        if(!player.field_71075_bZ.field_75098_d)
        {
        	if (!player.field_71071_by.func_146028_b(SoDCore.explosionAmmo))
        	{
        	    return stack;
        	}
        	
        }

        player.func_71008_a(stack, this.func_77626_a(stack));
        return stack;
    }
    
    /**
     * Spawns 20 explode particles at random points around the player, in a box twice the player's
     * width across and one player height tall. Each gets a small Gaussian velocity, and that
     * velocity times 10 also shifts its starting point.
     */
    public void spawnExplosionParticle(World world, EntityPlayer p)
    {
       
        for (int i = 0; i < 20; ++i)
        {
            double d0 = this.field_77697_d.nextGaussian() * 0.02D;
            double d1 = this.field_77697_d.nextGaussian() * 0.02D;
            double d2 = this.field_77697_d.nextGaussian() * 0.02D;
            double d3 = 10.0D;
            world.func_72869_a("explode", p.field_70165_t + (this.field_77697_d.nextFloat() * p.field_70130_N * 2.0F) - p.field_70130_N - d0 * d3, p.field_70163_u + (this.field_77697_d.nextFloat() * p.field_70131_O) - d1 * d3, p.field_70161_v + (this.field_77697_d.nextFloat() * p.field_70130_N * 2.0F) - p.field_70130_N - d2 * d3, d0, d1, d2);
        }
    }
}
