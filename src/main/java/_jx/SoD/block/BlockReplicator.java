/*
 * Holds a block that copies the stack in the player's last hotbar slot when the player uses an
 * ItemBulk on it, as long as that stack matches an entry in the list for the bulk's material. The
 * lists are static and shared by every instance; the constructor appends to listRust and
 * listMetal, while the other five lists start empty and gain nothing here. A use with at least one
 * match spawns a copy for each matching entry and takes one bulk item. On the client the block has
 * three face icons and sends dust particles up from its top.
 */
package _jx.SoD.block;

import _jx.SoD.client.particle.EntityDustFx;
import _jx.SoD.item.EnumJunkMaterial;
import _jx.SoD.item.ItemBulk;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.particle.EntityFX;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

public class BlockReplicator  extends Block {
	
	
		
	@SideOnly(Side.CLIENT)
    private IIcon top;
	
	@SideOnly(Side.CLIENT)
	private IIcon front;
	
	/**
	 * Appended to on every construction, so building a second instance doubles these entries.
	 */
	public static ArrayList<ItemStack> listRust = new ArrayList();
	public static ArrayList<ItemStack> listMetal = new ArrayList();
	public static ArrayList<ItemStack> listGold = new ArrayList();
	public static ArrayList<ItemStack> listCeramic = new ArrayList();
	public static ArrayList<ItemStack> listTech = new ArrayList();
	public static ArrayList<ItemStack> listAbigail = new ArrayList();
	public static ArrayList<ItemStack> listHiTech = new ArrayList();

	public BlockReplicator(){
		super(Material.field_151573_f);	        				
		// The two identical entries mean a matching target yields two copies from one use.
		listRust.add(new ItemStack(Items.field_151137_ax, 64));
        listRust.add(new ItemStack(Items.field_151137_ax, 64));
        listRust.add(new ItemStack(Items.field_151045_i, 2));
        listRust.add(new ItemStack(Items.field_151042_j, 64));
        listRust.add(new ItemStack(Items.field_151043_k, 64));
        listRust.add(new ItemStack(Items.field_151075_bm, 64));
        
		listMetal.add(new ItemStack(Items.field_151137_ax, 64));
		listMetal.add(new ItemStack(Items.field_151137_ax, 64));
		listMetal.add(new ItemStack(Items.field_151137_ax, 64));	
		listMetal.add(new ItemStack(Items.field_151137_ax, 64));
		listMetal.add(new ItemStack(Items.field_151045_i, 8));
		listMetal.add(new ItemStack(Items.field_151042_j, 64));
		listMetal.add(new ItemStack(Items.field_151042_j, 64));
		listMetal.add(new ItemStack(Items.field_151043_k, 64));
		listMetal.add(new ItemStack(Items.field_151043_k, 64));		
		listMetal.add(new ItemStack(Items.field_151075_bm, 64));
		listMetal.add(new ItemStack(Items.field_151075_bm, 64));
		
	}
	
	@SideOnly(Side.CLIENT)
	@Override
    public IIcon func_149691_a(int side, int meta){
        // Side 1 uses top. Side 0 borrows the iron block's icon. Sides 2 and 3 use
        // front, and 4 and 5 use the side icon.
        return side == 1 ? this.top : (side == 0 ? Blocks.field_150339_S.func_149733_h(side) : (side != 2 && side != 3 ? this.field_149761_L : this.front));
    }
	
	@SideOnly(Side.CLIENT)
	@Override
    public void func_149651_a(IIconRegister register){																					
		this.field_149761_L = register.func_94245_a(this.func_149641_N() + "_side");
        this.top = register.func_94245_a(this.func_149641_N() + "_top");
        this.front = register.func_94245_a(this.func_149641_N() + "_front");
    }
	
	@SideOnly(Side.CLIENT)
	@Override
	public void func_149734_b(World world, int x, int y, int z, Random rand) {			
			// Random point over the top face, 1.5 above the block's base.
			double d0 = (double)x + (double)rand.nextFloat();
			double d1 = (double)y + 1.5F;
			double d2 = (double)z + (double)rand.nextFloat();

			EntityFX entityFX = new EntityDustFx(world, d0, d1, d2, 0.2f, 0.4f, 0.8f);
			// Added straight to the client's effect renderer, so it happens only when the world is
			// remote.
			if (world.field_72995_K) {
			      FMLClientHandler.instance().getClient().field_71452_i.func_78873_a(entityFX);
			    }
			
	}
	
	@Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int p_149727_6_, float p_149727_7_, float p_149727_8_, float p_149727_9_){
		ItemStack currentItem = player.field_71071_by.func_70448_g();
		// The item to copy is read from main inventory slot 8, the last hotbar slot. It must be a
		// different stack from the held ItemBulk.
		ItemStack target = player.field_71071_by.field_70462_a[8];
		// The target must be a separate stack: holding the ItemBulk in slot 8 itself makes the use
		// fail.
		if (currentItem == null || target == null || target == currentItem || !(currentItem.func_77973_b() instanceof ItemBulk) )
			return false;
		ItemBulk bulk = (ItemBulk) currentItem.func_77973_b();
		ArrayList recipes = this.getReplicateListByMaterial(bulk.material);
		// GOLD, CERAMIC, TECH, ABIGAIL and HITECH lists are empty here, so those bulks always
		// fail.
		if (recipes == null || recipes.size() == 0)
			return false;
		// Every matching entry is copied; the held stack loses one once, after the loop, if any
		// entry matched.
		boolean flag = false;
		for (int i = 0; i < recipes.size(); ++i){
			ItemStack replica = (ItemStack) recipes.get(i);
			if (replica.func_77969_a(target)){
				world.func_72980_b((double)x, (double)y + .5, (double)z, "mob.zombie.unfect", 2.0F, 1.0F, false);
				// A copy is spawned so the shared list entry is never handed out.
				EntityItem entity = new EntityItem(world, (double) x, (double) y + 1, (double) z, replica.func_77946_l());
				entity.field_145804_b = 20;
				flag = true;
				if (!world.field_72995_K){
					world.func_72838_d(entity);
					}
				}										
		}
		// Runs on both sides and also in creative mode.
		if (flag)
			--currentItem.field_77994_a;			
		
		// Returns true once the guards pass, even when nothing matched and nothing was used.
		return true;
	}
	
	/**
	 * Maps each of the seven materials to its list; any other value gives null.
	 */
	public ArrayList getReplicateListByMaterial(EnumJunkMaterial mat){
		if (mat == EnumJunkMaterial.RUST)
			return listRust;
		if (mat == EnumJunkMaterial.METAL)
			return listMetal;
		if (mat == EnumJunkMaterial.GOLD)
			return listGold;
		if (mat == EnumJunkMaterial.CERAMIC)
			return listCeramic;
		if (mat == EnumJunkMaterial.TECH)
			return listTech;
		if (mat == EnumJunkMaterial.ABIGAIL)
			return listAbigail;
		if (mat == EnumJunkMaterial.HITECH)
			return listHiTech;
		return null;
	}

}
