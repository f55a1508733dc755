/*
 * A sword that, when released after being held for at least 20 ticks, triggers a ground quake
 * around the player. The release handler turns the held time into a charge value and gives up
 * below full charge. It then slows the player and plays sounds and an effect on both sides, wears
 * the stack, and builds a size 8 QuakeWave on the server through createWave. A hit slows both the
 * user and the target.
 */
package _jx.SoD.item;

import _jx.SoD.world.QuakeWave;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumAction;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public class ItemQuienSera extends ItemSword{
	
	private int build = 0;
	
	public ItemQuienSera(){
		super(Item.ToolMaterial.IRON);
	}
	public ItemQuienSera(int build){
		super(Item.ToolMaterial.IRON);
		this.build = build;
	}
	
	public void func_77615_a (ItemStack itemStack, World world, EntityPlayer player, int timeLeft)
    {
        // Ticks held: the item's use duration minus the ticks still left when the player let go.
        int j = this.func_77626_a(itemStack) - timeLeft;
        boolean flag = player.field_71075_bZ.field_75098_d;
        // Only fires while the player is on the ground.
        if (!player.field_70122_E)return;
            float f = j / 20.0F;
            // Charge curve (f² + 2f) / 3 reaches exactly 1 at f = 1, that is after 20 ticks. At 10
            // ticks, f = 0.5 gives (0.25 + 1) / 3 ≈ 0.42, and the method returns.
            f = (f * f + f * 2.0F) / 3.0F;
            if (f < 0.1D){return;}
            if (f > 1.0F){f = 1.0F;}
            // Together with the cap just above, only a charge of exactly 1 gets past this line, so
            // any hold under 20 ticks does nothing.
            if(f < 1.0F){return;}
            // Slows the player for 100 ticks at amplifier 1.
            player.func_70690_d(new PotionEffect(Potion.field_76421_d.field_76415_H, 100, 1));
            // The player gets func_70015_d(3) unless equippedTLAll returns true for them.
            if(!ItemTechnicalLetherArmor.equippedTLAll(player)){
            	player.func_70015_d(3);
            }
			world.func_72926_e(2006, MathHelper.func_76128_c(player.field_70165_t), MathHelper.func_76128_c(player.field_70163_u - 0.20000000298023224D - player.field_70129_M), MathHelper.func_76128_c(player.field_70161_v), MathHelper.func_76123_f(100.0F));
			// The thunder plays at volume 10000 with a pitch between 0.8 and 1.0, and the
			// explosion at volume 2 with a pitch between 0.5 and 0.7.
			world.func_72908_a(player.field_70165_t, player.field_70163_u, player.field_70161_v, "ambient.weather.thunder", 10000.0F, 0.8F + this.field_77697_d.nextFloat() * 0.2F);
			world.func_72908_a(player.field_70165_t, player.field_70163_u, player.field_70161_v, "random.explode", 2.0F, 0.5F + this.field_77697_d.nextFloat() * 0.2F);
			itemStack.func_77972_a(20, player);
			// The size 8 wave is only built on the server; the sounds and the wear happen on both
			// sides.
			if(!world.field_72995_K)createWave(world, player, player.field_70165_t, player.field_70163_u, player.field_70161_v, 8F, true);
    }
	/**
	 * Builds the wave at the given point and size, sets field_77286_a to false and field_82755_b
	 * to flag, then calls func_77278_a before func_77279_a(true).
	 */
	private void createWave(World world, Entity host, double x, double y, double z, float size, boolean flag){
		QuakeWave explosion = new QuakeWave(world, host, x, y, z, size);
		explosion.field_77286_a = false;
		explosion.field_82755_b = flag;
		explosion.func_77278_a();
		explosion.func_77279_a(true);
	}
	public boolean func_77644_a(ItemStack itemStack, EntityLivingBase target, EntityLivingBase user){
		// On hit, the user is slowed for 100 ticks and the target for 200.
		itemStack.func_77972_a(1, user);
		user.func_70690_d(new PotionEffect(Potion.field_76421_d.field_76415_H, 100));
		target.func_70690_d(new PotionEffect(Potion.field_76421_d.field_76415_H, 200));
		return true;
	}
	public EnumAction func_77661_b(ItemStack item) {
	    return EnumAction.bow;
	}
}
