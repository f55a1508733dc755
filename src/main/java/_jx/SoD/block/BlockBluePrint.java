/*
 * Holds a thin, flat block that collects research progress in its TileEntityBluePrint when a
 * player uses matching junk or a junk backpack on it, and turns into loot once that progress
 * equals requiredValue. The block below gates everything: it must not be air for the block to be
 * placed or to stay, it must be a BlockReplicator or a BlockWorkbench for research to run, and it
 * picks the loot in popArtifact. Damaged artifacts of the same material can pull progress back out
 * to repair themselves. One Random, owned by the block, drives sound pitch, particles and loot
 * chance.
 */
package _jx.SoD.block;

import _jx.SoD.SoDCore;
import _jx.SoD.item.EnumJunkMaterial;
import _jx.SoD.item.IItemArtifact;
import _jx.SoD.item.IItemJunk;
import _jx.SoD.item.ItemJunkBackpack;
import _jx.SoD.item.ItemMateria;
import _jx.SoD.tileentity.TileEntityBluePrint;
import _jx.SoD.util.ArtifactHelper;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.BlockWorkbench;
import net.minecraft.block.material.Material;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.StatCollector;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockBluePrint  extends BlockContainer{
		
		/**
		 * Target progress total, compared with == against the tile entity's progress, so
		 * completion needs the exact value.
		 */
		public int requiredValue;
		/**
		 * Junk, backpacks and artifacts interact only when their material equals this one, and
		 * popArtifact draws its loot pool from it.
		 */
		public EnumJunkMaterial material;
		private final Random rand = new Random();

		public BlockBluePrint(EnumJunkMaterial material, int value){
			super(Material.field_151593_r);						
			this.material = material;
			this.requiredValue = value;
			// Full width and depth, one sixteenth (0.0625) tall.
			func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 0.0625F, 1.0F);			
		}
		
		@Override
		public AxisAlignedBB func_149668_a(World world, int x, int y, int z) {
			byte b0 = 0;
		    float f = 0.0625F;
		    // b0 is 0, so the top is y + 0 * 0.0625 = y: at y = 64 both bottom and top of this
		    // collision box are 64, giving it zero height.
		    return AxisAlignedBB.func_72330_a((double)((float)x + this.field_149759_B), (double)((float)y + this.field_149760_C), (double)((float)z + this.field_149754_D), (double)((float)x + this.field_149755_E), (double)((float)y + (float)b0 * f), (double)((float)z + this.field_149757_G));
		}
		
		public boolean func_149662_c(){
			return false;
		}
		
		public boolean func_149686_d(){
			return false;
		}
		
		public void func_149683_g(){
			// Uses the same bounds as the constructor.
			this.func_150089_b(0);
		}
		
	    public void func_149719_a(IBlockAccess blockAccess, int x, int y, int z)
	    {
	        // The metadata read here is passed on but ignored by func_150089_b.
	        this.func_150089_b(blockAccess.func_72805_g(x, y, z));
	    }

	    protected void func_150089_b(int meta){
	    	byte b0 = 0;
	        // f = 1 * (1 + 0) / 16 = 0.0625, the constructor's height again.
	        float f = (float)(1 * (1 + b0)) / 16.0F;
	        this.func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, f, 1.0F);
	    }
		
	    @Override
		public boolean func_149742_c(World world, int x, int y, int z){			
	        // Placement needs the parent's check and a non-air block below, the same rule that
	        // later keeps the block in place.
	        return super.func_149742_c(world, x, y, z) && this.func_149718_j(world, x, y, z);			
		}
	    
	    @Override
		public void func_149695_a(World world, int x, int y, int z, Block block){
	    	// Any neighbour change re-runs the support check.
	    	this.func_150090_e(world, x, y, z);			
		}

		private boolean func_150090_e(World world, int x, int y, int z){
			if (!this.func_149718_j(world, x, y, z)){
	            // When support is gone, drops are produced from the current metadata before the
	            // position is cleared.
	            this.func_149697_b(world, x, y, z, world.func_72805_g(x, y, z), 0);
	            world.func_147468_f(x, y, z);
	            return false;
	        }
			else{
				return true;
			}
		}
		
		public boolean func_149718_j(World world, int x, int y, int z){
			// The block can stay only while the block directly beneath it is not air.
			return !world.func_147437_c(x, y - 1, z);
	    }
		
	    @SideOnly(Side.CLIENT)				
		public boolean func_149646_a(IBlockAccess blockAccess, int x, int y, int z, int side){					
	        // The top face (side 1) is always drawn; other sides follow the parent's rule.
	        return side == 1 ? true : super.func_149646_a(blockAccess, x, y, z, side);
	    }
		
	    /**
	     * Research works only on a BlockReplicator, or on a BlockWorkbench when the material is
	     * RUST. Elsewhere, holding an ItemMateria returns true with no effect. Any other held item
	     * gets a warning chat line, sent only on the server.
	     */
	    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int p_149727_6_, float p_149727_7_, float p_149727_8_, float p_149727_9_){				
	    	Block blockBelow = world.func_147439_a(x, y-1, z);
	    	if (!(blockBelow instanceof BlockReplicator) && !(blockBelow instanceof BlockWorkbench)){
	    		if (player.func_71045_bC() != null && player.func_71045_bC().func_77973_b() instanceof ItemMateria){
	    			return true;
	    		} 
	    		if (!world.field_72995_K)
				player.func_145747_a(new ChatComponentText(StatCollector.func_74838_a("sheepmod.bp.warn")));
		    return false;
	    	}
	    	if (blockBelow instanceof BlockWorkbench && this.material != EnumJunkMaterial.RUST){
	    		if (player.func_71045_bC() != null && player.func_71045_bC().func_77973_b() instanceof ItemMateria){
	    			return true;
	    		}
	    		if (!world.field_72995_K)
	    			player.func_145747_a(new ChatComponentText(StatCollector.func_74838_a("sheepmod.bp.warn")));
	    		return false;
	    	}
			
	    	// Past the guards, the block below is either a BlockReplicator or, for RUST only, a
	    	// BlockWorkbench; an empty hand does nothing.
	    	ItemStack itemstack = player.field_71071_by.func_70448_g();
	    	if (null == itemstack)
				return false;
	    	Item item = itemstack.func_77973_b();
	    	
	    	if(item instanceof IItemJunk) {
	    	int process = 0;
	    	IItemJunk instanceOfJunk = (IItemJunk) itemstack.func_77973_b();			
	        TileEntity tileentity = world.func_147438_o(x, y, z);			        			        			        
	     			
	    		// A material mismatch or a missing TileEntityBluePrint skips this branch, and
	    		// control goes on to the checks below.
	    		if (instanceOfJunk.getMaterial(itemstack) == material) {
	    			
	    			if (tileentity != null && tileentity instanceof TileEntityBluePrint){
	    				TileEntityBluePrint tileEntityBluePrint = (TileEntityBluePrint)tileentity;
	    				// One item is taken unless the player is in creative mode.
	    				// getResearch is read after that decrement.
	    				if (!player.field_71075_bZ.field_75098_d)
	    					--itemstack.field_77994_a;
	    				process = instanceOfJunk.getResearch(itemstack);
	    				 					    				 					    			
	    				// On completion the artifact pops before the block is removed, so
	    				// popArtifact can still read the block beneath.
	    				if (tileEntityBluePrint.addProcess(process) == requiredValue){	    					
	    					popArtifact(world, x, y, z);    					
	    					world.func_147468_f(x, y, z);
	    				}
	    				this.spawnExplosionParticle(world, x, y, z);
	    				// Pitch is 1.0 plus 0.2 times the difference of two floats in [0, 1), so
	    				// it falls between 0.8 and 1.2.
	    				world.func_72980_b(x, y + 0.5d, z, "mob.zombie.infect", 2.0F, (rand.nextFloat() - rand.nextFloat()) * 0.2F + 1.0F, false);
	    				return true;
	    			}
	    		}
	    		}	    		
	    	
	    	if (item instanceof IItemArtifact){
	    	int totalDam = itemstack.func_77958_k();
	    	int itemDam = itemstack.func_77960_j();
	    	IItemArtifact instanceOfItemArtifact = (IItemArtifact)itemstack.func_77973_b();
	    	// totalDam - itemDam < totalDam holds only when itemDam > 0, so only a damaged
	    	// artifact of this material takes progress back out.
	    	if (totalDam - itemDam < totalDam && instanceOfItemArtifact.getJunkMaterial() == this.material){
	    				    		
	    				    	TileEntity tile = world.func_147438_o(x, y, z);	    					    					    				    	
	    				    	if (tile == null || !(tile instanceof TileEntityBluePrint))
	    				    		return false;
	    				    	else{	    				    	
	    				    	TileEntityBluePrint tileBP = (TileEntityBluePrint)tile;
	    				    	// An empty blueprint cannot repair anything.
	    				    	if (tileBP.getProcess() <= 0)
	    				    		return false;
	    				    	// Damage 30 with 50 stored repairs all 30 and leaves 20; damage 30
	    				    	// with 10 stored takes the else branch, repairing 10 and leaving
	    				    	// 0.
	    				    	if (itemDam <= tileBP.getProcess()){
	    				    		itemstack.func_77972_a(-itemDam, player);
	    				    		tileBP.addProcess(-itemDam);
	    				    		this.spawnExplosionParticle(world, x, y, z);
	    				    		return true;}
	    				    	else{
	    				    		itemstack.func_77972_a(-tileBP.getProcess(), player);
	    				    		tileBP.setProcess(0);
	    				    		this.spawnExplosionParticle(world, x, y, z);
	    				    		return true;    			    		    			    		
	    				    	}    				    	
	    				    	}
	    		}
	    	}
	    	
	    	
	    	if (item instanceof ItemJunkBackpack){
	    	int process = 0;
	    	ItemJunkBackpack backpack = (ItemJunkBackpack)itemstack.func_77973_b();			
	        TileEntity tileentity = world.func_147438_o(x, y, z);			        			        			        
	     			
	    		// Unlike the junk path, a mismatched material or missing tile entity still falls
	    		// to the final return false.
	    		if (backpack.junkMaterial == material) {
	    			
	    			if (tileentity == null || !(tileentity instanceof TileEntityBluePrint)){	    				
	    				return false;
	    				}
	    			else{ 	    				   
	    				TileEntityBluePrint tileEntityBluePrint = (TileEntityBluePrint)tileentity;
	    				// With 120 salvage and 50 left to complete, 50 is added and the backpack
	    				// keeps 70; with 30 salvage, all 30 is added and the backpack is emptied.
	    				if (ItemJunkBackpack.getSalvageSize(itemstack) >= tileEntityBluePrint.getLeftValueToComplete()){    					
		    				short remaining = ItemJunkBackpack.getSalvageSize(itemstack);		    				
		    				remaining -= tileEntityBluePrint.getLeftValueToComplete();		    				
		    				tileEntityBluePrint.addProcess(tileEntityBluePrint.getLeftValueToComplete());
		    				ItemJunkBackpack.setSalvageSize(itemstack, remaining);	    					
		    				}
	    				else{	    					
	    					tileEntityBluePrint.addProcess(ItemJunkBackpack.getSalvageSize(itemstack));		    				
		    				ItemJunkBackpack.setSalvageSize(itemstack, (short)0);
		    				}	    					    				 					    			
	    				// Here completion is read from getProcess after the transfer, not from
	    				// addProcess's return.
	    				if (tileEntityBluePrint.getProcess() == requiredValue){	    					
	    					popArtifact(world, x, y, z);	    					    					
	    					world.func_147468_f(x, y, z);
	    				}
	    				this.spawnExplosionParticle(world, x, y, z);
	    				world.func_72980_b(x, y + 0.5d, z, "mob.zombie.infect", 2.0F, (rand.nextFloat() - rand.nextFloat()) * 0.2F + 1.0F, false);	    				
	    				return true;
	    			}
	    		}
	    		}
	    		
	    	
	    	// Any other held item ends here with no effect.
	    	return false;
	    }
		
		/**
		 * Spreads 20 explode particles over x and z from -1 to +1 and y from 0 to 1 around the
		 * given point, with Gaussian velocity (0.02 spread), each pulled back by ten times its
		 * velocity.
		 */
		public void spawnExplosionParticle(World world, double x, double y, double z){

	    	for (int i = 0; i < 20; ++i)
	        {
	    		double d0 = this.rand.nextGaussian() * 0.02D;
	            double d1 = this.rand.nextGaussian() * 0.02D;
	            double d2 = this.rand.nextGaussian() * 0.02D;
	            double d3 = 10.0D;
	            world.func_72869_a("explode", x + (double)(this.rand.nextFloat() * 2.0F) - 1.0D - d0 * d3, y + (double) this.rand.nextFloat() - d1 * d3, z + (double)(this.rand.nextFloat() * 2.0F) - 1.0D - d2 * d3, d0, d1, d2);
	        }
	    }
		
		private void popArtifact(World world, int x, int y, int z){
			
			// Particles and sounds run on both sides. Loot below is created only on the
			// server.
			for (int l1 = 0; l1 < 15; l1++){     
				double d0 = this.rand.nextGaussian() * 0.02D;
		        double d1 = this.rand.nextGaussian() * 0.02D;
		        double d2 = this.rand.nextGaussian() * 0.02D;
		        world.func_72869_a("happyVillager", (double)((float)x + this.rand.nextFloat()), (double)((float)y + this.rand.nextFloat()), (double)((float)z + this.rand.nextFloat()), d0, d1, d2);
		    	world.func_72980_b(x, y, z, "random.orb", 0.1F, 0.5F * ((this.rand.nextFloat() - this.rand.nextFloat()) * 0.7F + 1.8F), false);			
		    }
			
			// Read before the client return because both sides play the effects above, but only
			// the server needs it.
			Block block = world.func_147439_a(x, y - 1, z);
			
			if (world.field_72995_K){
				return;}
						
			// Default loot, kept unless the block below is a workbench.
			ItemStack loot = ArtifactHelper.getRandomArtifact(this.material);
			
			if (block != null && block instanceof BlockWorkbench){			 			   			  			 
				// A workbench replaces the default with a generated artifact of this material with
				// all three mods set to 0.
				loot = ArtifactHelper.generateRandomArtifactByMaterial(this.material, 1);			
				ArtifactHelper.setElementMod(loot, (byte) 0);
				ArtifactHelper.setTraitMod(loot, (byte) 0);
				ArtifactHelper.setGimmickMod(loot, (byte) 0);
				// nextInt(6) == 0 gives a 1 in 6 chance of handing out materiaRust instead.
				if (this.rand.nextInt(6) == 0){
				  loot = new ItemStack(SoDCore.materiaRust);}				
			  	world.func_72926_e(1021, x, y, z, 0);			  	
			}
			else{				
				world.func_72980_b(x, y + 0.5d, z, "mob.zombie.unfect", 2.0F, 1.0F, false);
				}
			
	    	// Spawned at the block's centre, 0.8 above its base.
	    	EntityItem entityitem = new EntityItem(world, (double)x + 0.5d, (double)y + 0.8d, z + 0.5d, loot);
		    entityitem.field_145804_b = 40;
		    // Zeroed again after spawning, so any value set while it joins the world is cleared.
		    entityitem.field_70179_y = 0.0D; entityitem.field_70181_x = 0.0D; entityitem.field_70159_w = 0.0D;
	        world.func_72838_d(entityitem);
	        entityitem.field_70179_y = 0.0D; entityitem.field_70181_x = 0.0D; entityitem.field_70159_w = 0.0D;		        
		}
	    
	    /**
	     * Each placed blueprint gets its own TileEntityBluePrint, which holds its progress.
	     */
	    public TileEntity func_149915_a(World world, int p_149915_2_){
	        return new TileEntityBluePrint();
	    }

}
