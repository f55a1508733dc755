/*
 * A sword that, when released after a long enough hold, fires an EntityQuakeHost and uses up one
 * explosionAmmo. Right-click starts the use only in creative mode or when the player holds
 * explosionAmmo. On release, the same two conditions are checked again along with being on the
 * ground. A full charge then slows the player, wears the stack, kicks the view as recoil and
 * spawns the projectile.
 */
package _jx.SoD.item;

import _jx.SoD.SoDCore;
import _jx.SoD.entity.projectile.EntityQuakeHost;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumAction;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;

public class ItemQuienSera27 extends ItemSword{
	public ItemQuienSera27(){
		super(Item.ToolMaterial.IRON);
	}
	
	
	public void func_77615_a (ItemStack itemStack, World world, EntityPlayer player, int timeLeft) {
        // Ticks held: the use duration minus the ticks left at release.
        int j = this.func_77626_a(itemStack) - timeLeft;
        boolean flag = player.field_71075_bZ.field_75098_d;
        // Needs the player on the ground and either creative mode or an explosionAmmo item in the
        // inventory.
        if (player.field_70122_E && (flag || player.field_71071_by.func_146028_b(SoDCore.explosionAmmo))){
            float f = j / 20.0F;
            f = (f * f + f * 2.0F) / 3.0F;
            if (f < 0.1D){return;}
            // With the cap at 1.5 and the check below, only f of exactly 1.5 passes. The curve (f²
            // + 2f) / 3 reaches that between f = 1.3 (about 1.43, 26 ticks) and f = 1.35 (about
            // 1.51, 27 ticks), so the hold must last at least 27 ticks.
            if (f > 1.5F){f = 1.5F;}
            if(f < 1.5F){return;}
            // Slows the player for 200 ticks at amplifier 2, and the shot wears the stack by 30.
            player.func_70690_d(new PotionEffect(Potion.field_76421_d.field_76415_H, 200, 2));
            itemStack.func_77972_a(30, player);
            // The recoil moves the pitch by 0 to -6 and the yaw by -5 to 1.
            player.field_70125_A += this.field_77697_d.nextFloat() * -3.0F * 2.0F;
			player.field_70177_z += this.field_77697_d.nextFloat() - this.field_77697_d.nextFloat() * 5.0F;
            // Takes one explosionAmmo even when creative mode is what let the shot through.
            player.field_71071_by.func_146026_a(SoDCore.explosionAmmo);
			// Spawned on both sides, since this method has no client check.
			world.func_72838_d(new EntityQuakeHost(world, player));
        }
    }
	private boolean isDecimal(double val){
		if ((val - Math.floor(val)) != 0){
			return true;
		}
		return false;
	}
	
	public boolean func_77644_a(ItemStack wep, EntityLivingBase target, EntityLivingBase user)
    {
		wep.func_77972_a(1, user);
        user.func_70690_d(new PotionEffect(Potion.field_76421_d.field_76415_H, 200));
        target.func_70690_d(new PotionEffect(Potion.field_76421_d.field_76415_H, 200));
		return true;
    }
	public EnumAction func_77661_b(ItemStack item) {
	    return EnumAction.bow;
	}
	/**
	 * Without creative mode or explosionAmmo, the stack comes back and no use starts. Otherwise
	 * use begins with the item's full use duration.
	 */
	public ItemStack func_77659_a(ItemStack itemStack, World world, EntityPlayer player){
		if (!player.field_71075_bZ.field_75098_d && !player.field_71071_by.func_146028_b(SoDCore.explosionAmmo)) {return itemStack;}
        player.func_71008_a(itemStack, this.func_77626_a(itemStack));
		return itemStack;
    }
}
