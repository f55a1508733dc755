/*
 * A sword that wears down for as long as it is held in use and is restored by venting a freonCell.
 * Right-click starts the use, unless the player is sneaking and is in creative mode or has a
 * freonCell. In that case it takes one cell, resets the stack's damage to 0, plays sounds, builds
 * a silent size 2 QuakeWave on the server and shows an effect. Releasing plays a sound, adds
 * damage equal to the ticks held, and destroys the stack in hand once it is emptied.
 */
package _jx.SoD.item;

import _jx.SoD.SoDCore;
import _jx.SoD.world.QuakeWave;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumAction;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public class ItemQuienSera31 extends ItemSword{
	
	private int timer = 0;
	private int damage = 0;
	
	public ItemQuienSera31(){
		super(Item.ToolMaterial.IRON);
	}
	
	/**
	 * Reports GOLD's func_78000_c value instead of that of IRON, the material the sword is built
	 * from.
	 */
	public float func_150931_i() {
        return ToolMaterial.GOLD.func_78000_c();
    }
	
	public void func_77615_a (ItemStack itemStack, World world, EntityPlayer player, int timeLeft)
    {
		world.func_72908_a(player.field_70165_t, player.field_70163_u, player.field_70161_v, "sheepmod:raystop", 0.45F, 1F);
		// damage by the number of ticks the item was held in use
		itemStack.func_77972_a(-(timeLeft - func_77626_a(itemStack)), player);
        // An emptied stack is destroyed in the player's hand.
        if(itemStack.field_77994_a == 0)player.func_71028_bD();
    }

	/**
	 * Empty override, so nothing happens per tick while the item sits in an inventory.
	 */
	public void func_77663_a(ItemStack itemStack, World world, Entity entity, int slot, boolean flag){
	}

	public ItemStack func_77659_a(ItemStack itemStack, World world, EntityPlayer player){
		// Sneaking with a freonCell, or in creative mode, vents instead of starting use.
		if (player.func_70093_af() && (player.field_71075_bZ.field_75098_d || player.field_71071_by.func_146028_b(SoDCore.freonCell))) {
			// In creative mode with no cell, this removal finds nothing to take, but the vent
			// still goes ahead.
			player.field_71071_by.func_146026_a(SoDCore.freonCell);
			world.func_72908_a(player.field_70165_t, player.field_70163_u, player.field_70161_v, "sheepmod:eject", 0.8F, 1F);
			world.func_72908_a(player.field_70165_t, player.field_70163_u, player.field_70161_v, "random.fizz", 0.8F, 1F);
			world.func_72908_a(player.field_70165_t, player.field_70163_u, player.field_70161_v, "sheepmod:reload", 0.5F, 1F);
			// Resets the stack's damage to 0 as the cell is used up.
			itemStack.func_77964_b(0);
			if(!ItemTechnicalLetherArmor.equippedTLAll(player)){
				// The player gets func_70015_d(5) unless equippedTLAll returns true for them.
				player.func_70015_d(5);
	        }
			// A small size 2 wave, built only on the server.
			if(!world.field_72995_K)createWave(world, player, player.field_70165_t, player.field_70163_u, player.field_70161_v, 2F, true);
            world.func_72926_e(2006, MathHelper.func_76128_c((int)player.field_70165_t), MathHelper.func_76128_c(player.field_70163_u - 0.20000000298023224D - player.field_70129_M), MathHelper.func_76128_c((int)player.field_70161_v), MathHelper.func_76123_f(60.0F));
            return itemStack;
		}else{
			player.func_71008_a(itemStack, this.func_77626_a(itemStack));
            return itemStack;
		}
	}
	
	private void createWave(World world, Entity host, double x, double y, double z, float size, boolean flag){
		QuakeWave explosion = new QuakeWave(world, host, x, y, z, size);
		explosion.field_77286_a = false;
		explosion.field_82755_b = flag;
		// Unlike the wave in ItemQuienSera, this one turns playSound off before its two calls.
		explosion.playSound = false;
		explosion.func_77278_a();
		explosion.func_77279_a(true);
	}
	
	private boolean isDecimal(double val){
		if ((val - Math.floor(val)) != 0){
			return true;
		}
		return false;
	}
	public EnumAction func_77661_b(ItemStack item) {
	    return EnumAction.bow;
  	}
}
