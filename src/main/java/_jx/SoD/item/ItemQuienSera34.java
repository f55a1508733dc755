/*
 * A sword that launches the player and then sets off a quake when they land. Right-click starts
 * the use and, when the player is on the ground and not sneaking, boosts their motion. The onStomp
 * boolean in the stack's NBT ties the per-tick update to the landing. While it is set and the
 * stack is the one func_71045_bC returns, the update shows smoke each tick. On the first tick on
 * the ground it builds a size 6 wave on the server, clears the flag there, wears the stack and
 * shows explosion particles.
 */
package _jx.SoD.item;

import _jx.SoD.world.QuakeWave;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumAction;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public class ItemQuienSera34 extends ItemSword{
	public ItemQuienSera34(){
		super(Item.ToolMaterial.IRON);
		// Four times IRON's maximum uses.
		func_77656_e(Item.ToolMaterial.IRON.func_77997_a() * 4);
	}
	
	public void func_77663_a(ItemStack itemStack, World world, Entity entity, int slot, boolean flag){
		if (!(entity instanceof EntityPlayer))return;
        EntityPlayer player = (EntityPlayer)entity;
        // Reference comparison: only this exact stack object counts, not an equal copy.
        if (player.func_71045_bC() != itemStack) return;
        if(getStomp(itemStack)){
        	// Two smoke particles per tick, spread across the player's width and height.
        	for (int i = 0; i < 2; i++)world.func_72869_a("smoke", player.field_70165_t + (this.field_77697_d.nextDouble()- 0.5D) * player.field_70130_N, player.field_70163_u + this.field_77697_d.nextDouble() * player.field_70131_O, player.field_70161_v + (this.field_77697_d.nextDouble() - 0.5D) * player.field_70130_N, 0D, 0D, 0D);
			// The stomp waits until the player is on the ground, so it fires on the first tick down.
			if (!player.field_70122_E) return;
			if(!world.field_72995_K){
				this.createWave(world, player, player.field_70165_t, player.field_70163_u, player.field_70161_v, 6F, true);
				// Clearing the flag here, on the server only, stops a wave every tick.
				onStomp(itemStack, false);
			}
			// The wear and the twenty particles happen on both sides.
			itemStack.func_77972_a(20, player);
	        for (int n = 0; n < 20; n++){
				double gx = this.field_77697_d.nextGaussian() * 0.02D;
				double gy = this.field_77697_d.nextGaussian() * 0.02D;
				double gz = this.field_77697_d.nextGaussian() * 0.02D;
				// Positions are the floored block coordinates plus a Gaussian offset on each axis,
				// and each velocity component is Gaussian times 0.02.
				world.func_72869_a("largeexplode", MathHelper.func_76128_c(player.field_70165_t) + this.field_77697_d.nextGaussian(), MathHelper.func_76128_c(player.field_70163_u - 0.20000000298023224D) + this.field_77697_d.nextGaussian(), MathHelper.func_76128_c(player.field_70161_v) + this.field_77697_d.nextGaussian() , gx, gy, gz);
	        }
        }
	}
	public ItemStack func_77659_a(ItemStack itemStack, World world, EntityPlayer player){
		// Use starts before the sneak and ground checks, so sneaking still starts the use but
		// skips the jump.
		player.func_71008_a(itemStack, this.func_77626_a(itemStack));
		if (player.func_70093_af())return itemStack;
		if(player.field_70122_E){
			// Only on the ground: horizontal motion is multiplied by 20 (0.1 becomes 2.0) and the
			// vertical motion is set outright to 2.1.
			player.field_70159_w *= 20;
			player.field_70179_y *= 20;
			player.field_70181_x = 2.1F;
			return itemStack;
		}
		return itemStack;
	}
	private boolean isDecimal(double val){
		if ((val - Math.floor(val)) != 0){
			return true;
		}
		return false;
	}
	public void createWave(World world, Entity host, double x, double y, double z, float size, boolean flag){
		QuakeWave explosion = new QuakeWave(world, host, x, y, z, size);
		explosion.field_77286_a = false;
		explosion.field_82755_b = flag;
		explosion.func_77278_a();
		explosion.func_77279_a(true);
	}
	private double sign(double par1){
		return par1 / Math.abs(par1);
	}
	public EnumAction func_77661_b(ItemStack item) {
	    return EnumAction.bow;
	}
	/**
	 * Creates an empty tag compound first when the stack has none, so the boolean always has
	 * somewhere to be written.
	 */
	public static void onStomp(ItemStack itemstack, boolean flag){
		if(!itemstack.func_77942_o())itemstack.func_77982_d(new NBTTagCompound());
		NBTTagCompound nbtcompound = itemstack.func_77978_p();
		nbtcompound.func_74757_a("onStomp", flag);
	}
	public static boolean getStomp(ItemStack itemstack){
		// A stack with no tag reads as not stomping.
		if(itemstack.func_77942_o())return itemstack.func_77978_p().func_74767_n("onStomp");
		return false;
	}
}
