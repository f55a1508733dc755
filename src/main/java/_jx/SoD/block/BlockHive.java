/*
 * Holds a block that a player turns into an EntityWalker by using a held bioSample on it, and that
 * releases three EntitySugarage when it drops its items. The isEmpty flag, fixed at construction,
 * turns off both of these and the custom hit particles, and makes the block drop one item instead
 * of none. Entities are added to the world only on the server, while their spawn particles run on
 * both sides.
 */
package _jx.SoD.block;

import _jx.SoD.SoDCore;
import _jx.SoD.entity.EntitySugarage;
import _jx.SoD.entity.EntityWalker;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.particle.EffectRenderer;
import net.minecraft.client.particle.EntityDiggingFX;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class BlockHive extends Block {
	
	/**
	 * Set only by the constructors; the one-argument form leaves it false.
	 */
	private boolean isEmpty;

	public BlockHive(Material material) {
		super(material);	
		this.isEmpty = false;
		}
	
	public BlockHive(Material material, boolean isEmpty) {
		super(material);
		this.isEmpty = isEmpty;
	}
	
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int p_149727_6_, float p_149727_7_, float p_149727_8_, float p_149727_9_){
		
		// Removes the hive and uses up one bioSample before the walker is created. The walker
		// joins the world only on the server, but its spawn puff of particles shows on both
		// sides.
		if (player.func_71045_bC() != null && player.func_71045_bC().func_77973_b() == SoDCore.bioSample && !isEmpty){
			world.func_147468_f(x, y, z);
			// Removes a bioSample from the inventory, not necessarily from the held stack.
			player.field_71071_by.func_146026_a(SoDCore.bioSample);
			EntityWalker e = new EntityWalker(world);			
			e.func_70012_b((double)x + .5, (double) y, (double)z + .5, 0.0F, 0.0F);			
			if (!world.field_72995_K)				
				world.func_72838_d(e);
			e.func_70656_aK();
			return true;
			}
		
				
		return false;
	}
	
	public void spawnSugarage(World world, int x, int y, int z){
		int spawnSize = 3;
		// All three start at the same point, the horizontal centre of the block at its base
		// height.
		for (int i = 0; i < spawnSize; i++){
			EntitySugarage e = new EntitySugarage(world);			
			e.func_70012_b((double)x + .5, (double) y, (double)z + .5, 0.0F, 0.0F);			
			if (!world.field_72995_K)				
				world.func_72838_d(e);
			e.func_70656_aK();
			}
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public boolean addHitEffects(World worldObj, MovingObjectPosition target, EffectRenderer effectRenderer)
	{
		if (isEmpty)
			return false;
        {
            // A 2 by 2 by 2 grid gives 8 digging particles, each offset 0.25 or 0.75 from the hit
            // point on every axis and moving away from that cell's centre.
            byte b0 = 2;

            for (int i1 = 0; i1 < b0; ++i1)
            {
                for (int j1 = 0; j1 < b0; ++j1)
                {
                    for (int k1 = 0; k1 < b0; ++k1)
                    {
                        double d0 = target.field_72307_f.field_72450_a + (i1 + 0.5D) / b0 ;
                        double d1 = target.field_72307_f.field_72448_b + (j1 + 0.5D) / b0 ;
                        double d2 = target.field_72307_f.field_72449_c + (k1 + 0.5D) / b0 ;					
                        effectRenderer.func_78873_a((new EntityDiggingFX(worldObj, d0, d1, d2, d0 - target.field_72307_f.field_72450_a - 0.5D, d1 - target.field_72307_f.field_72448_b - 0.5D, d2 - target.field_72307_f.field_72449_c - 0.5D, Blocks.field_150322_A, 0)).func_70596_a(target.field_72311_b, target.field_72312_c, target.field_72309_d));
                    }
                }
            }
        }        
        // Both returns give false, leaving the default hit handling in place as well.
        return false;
	}
	
	@Override
	public void func_149690_a(World world, int x, int y, int z, int meta, float chance, int fortune){
		// A player's break reaches this hook too, so this is the one place full hives release
		// their three, after the parent's drop handling.
		super.func_149690_a(world, x, y, z, meta, chance, fortune);
		if (isEmpty)
			return;
		this.spawnSugarage(world, x, y, z);
	}
	
	@Override
	public int func_149745_a(Random p_149745_1_){
		// Empty hives drop one item, full hives none.
		return isEmpty ? 1 : 0;
	}

}
