/*
 * Creative-inventory tab whose overrides return the toxicMutton item and the fixed text "Sheep",
 * whatever label is passed to the constructor; tabJunk is a static anonymous subclass returning
 * junkRust and "Junk".
 */
package _jx.SoD;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;

public class CreativeTabS extends CreativeTabs {

	public CreativeTabS(String label) {
		super(label);
	}

	@Override
	public Item func_78016_d(){
		return SoDCore.toxicMutton;
	}

	@Override
	public String func_78024_c(){
		return "Sheep";
	}
	
	public static final CreativeTabs tabJunk = new CreativeTabS("Junk"){
		
		@SideOnly(Side.CLIENT)
		@Override
		public Item func_78016_d(){
			return SoDCore.junkRust;
		}

		@Override
		public String func_78024_c(){
			return "Junk";
		}
	};	
}
