/*
 * A shapeless recipe that turns an artifact carrying at least one stored ID, plus a matching
 * materia item, into a materiaRust holding one randomly chosen essence from that artifact. The
 * match test pairs grid items with ingredients by item alone. The output step scans the grid for
 * the artifact and the materia and requires their artifact type and junk material to agree. The
 * helper and the random generator are static and shared by every instance.
 */
package _jx.SoD.item.crafting;

import _jx.SoD.SoDCore;
import _jx.SoD.artifact.ArtifactEssence;
import _jx.SoD.item.EnumArtifactType;
import _jx.SoD.item.EnumJunkMaterial;
import _jx.SoD.item.IItemArtifact;
import _jx.SoD.item.ItemMateria;
import _jx.SoD.util.ArtifactHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.ShapelessRecipes;
import net.minecraft.world.World;

public class MateriaRecipe extends ShapelessRecipes {
	private static ArtifactHelper helper=ArtifactHelper.instance;
	private static Random rnd=new Random();
	public MateriaRecipe(ItemStack output, List recipe) {
		super(output, recipe);
	}

	@Override
	public boolean func_77569_a(InventoryCrafting craftMatrix, World world){
		// A working copy of the ingredients. Each grid stack removes the first entry with the same
		// item, without comparing damage or NBT, so a repeated ingredient must appear as many
		// times as it is listed.
		ArrayList arraylist=new ArrayList(this.field_77579_b);
		for(int y=0;y<3;y++){
		for(int x=0;x<3;x++){
			ItemStack itemstack = craftMatrix.func_70463_b(x, y);
			if (itemstack != null){
				boolean flag = false;
				Iterator iterator = arraylist.iterator();

				while (iterator.hasNext()){
					ItemStack itemstack1 = (ItemStack)iterator.next();
					if (itemstack.func_77973_b() == itemstack1.func_77973_b()){
						flag = true;
						arraylist.remove(itemstack1);
						break;
					}
				}

				// A grid item with no remaining match rejects the recipe, and so does any
				// ingredient left unmatched after the scan.
				if (!flag){return false;}
			}
		}}
		return arraylist.isEmpty();
	}
	@Override
	public ItemStack func_77572_b(InventoryCrafting inv){
		IItemArtifact iia =null;
		ItemStack artifact=null;;
		ItemMateria itmateria=null;
		// If several artifacts or materia items are present, the last one in slot order is used.
		for (int i = 0; i < inv.func_70302_i_(); ++i){
			ItemStack itemstack1 = inv.func_70301_a(i);

			if (itemstack1 != null && itemstack1.func_77973_b()!=null){
				if(itemstack1.func_77973_b() instanceof IItemArtifact){
					iia=(IItemArtifact)itemstack1.func_77973_b();
					artifact=itemstack1;
				}
				if(itemstack1.func_77973_b() instanceof ItemMateria){itmateria=(ItemMateria)itemstack1.func_77973_b();}
			}
		}
		if(iia!=null&&itmateria!=null&&iia.getArtifactType()==itmateria.getArtifactType()&&iia.getJunkMaterial()==itmateria.getJunkMaterial()){
			int id_e=helper.getElementID(artifact);
			int id_t=helper.getTraitID(artifact);
			int id_g=helper.getGimmickID(artifact);
			// An artifact with no element, trait or gimmick ID gives no output, which keeps
			// getRandomEssence from recursing with nothing to return.
			if(id_e==0&&id_t==0&&id_g==0){return null;}
			ArtifactEssence saveEssence=getRandomEssence(artifact,iia.getJunkMaterial(),iia.getArtifactType());
			ItemStack ist_drop=new ItemStack(SoDCore.materiaRust,1);
			itmateria.setEssence(ist_drop, saveEssence);
			return ist_drop;
		}
		return null;
	}
	private ArtifactEssence getRandomEssence(ItemStack stack,EnumJunkMaterial mat,EnumArtifactType type){
		int id_e=helper.getElementID(stack);
		int id_t=helper.getTraitID(stack);
		int id_g=helper.getGimmickID(stack);
		// The cases fall through. A roll of 0 tries element, then trait, then gimmick; a roll
		// whose remaining IDs are all 0 reaches default and rerolls. Example: with only a trait
		// set, a roll of 0 skips the element and returns the trait, while a roll of 2 recurses.
		switch(rnd.nextInt(3)){
		case 0:
			if(id_e!=0){return ArtifactEssence.getElement(type, mat, (byte)id_e);}
		case 1:
			if(id_t!=0){return ArtifactEssence.getTrait(type, mat, (byte)id_t);}
		case 2:
			if(id_g!=0){return ArtifactEssence.getGimmick(type, mat, (byte)id_g);}
		default:
			return this.getRandomEssence(stack,mat,type);
		}
	}
}
