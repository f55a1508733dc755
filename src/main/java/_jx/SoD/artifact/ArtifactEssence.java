/*
 * Keeps a registry of artifact essences, each a constant keyed by artifact type, junk material and
 * a small id, and filed into one of three static lists (elements, traits, gimmicks) as its static
 * field is initialised. Each constant is built with the constructor and then one add method, which
 * fills in material, type, icon name and a dotted translation key and appends the essence to its
 * list; optional setters chained after it switch on bow animation or a special stat. Lookups walk
 * these lists linearly: by item and material to get every candidate, by type, material and id to
 * get a single essence, or by full key. Because ids restart at 1 in each list for each material
 * and type, an essence is identified by the whole key, not by its id alone.
 */
package _jx.SoD.artifact;

import static _jx.SoD.item.EnumArtifactType.BOW;
import static _jx.SoD.item.EnumArtifactType.SWORD;
import static _jx.SoD.item.EnumJunkMaterial.GOLD;
import static _jx.SoD.item.EnumJunkMaterial.METAL;
import static _jx.SoD.item.EnumJunkMaterial.RUST;

import _jx.SoD.SoDCore;
import _jx.SoD.item.EnumArtifactType;
import _jx.SoD.item.EnumJunkMaterial;
import _jx.SoD.item.IItemArtifact;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

public class ArtifactEssence {
	
	/**
	 * The three lists must be declared above the essence constants: static initialisers run in
	 * textual order, and each add method appends to one of them, so moving them below would leave
	 * them null while the constants are built.
	 */
	protected static final ArrayList elementalEssences = new ArrayList();
	protected static final ArrayList traitEssences = new ArrayList();
	protected static final ArrayList gimmickEssences = new ArrayList();
	/**
	 * Unique only together with type, material and list; for example blaze, drain and blessing all
	 * have id 1 for rust swords.
	 */
	protected final int id;
	/**
	 * Ranges over 0, 2, 3 and 5 among the constants here; every metal bow essence uses 0.
	 */
	protected final int maxAmplifier;
	/**
	 * Returned by getTextureVariation; values here run from 0 to 4.
	 */
	protected final int variation;
	/**
	 * Left null by the no-argument constructor and set by whichever add method the constant calls.
	 */
	protected EnumJunkMaterial material;
	protected String displayName;
	protected String iconName;
	protected EnumArtifactType type;
	
	protected boolean useBowAnimation = false;
	protected boolean useSpecialStat = false;
	
	protected static final Random rand = new Random();
	
	/**
	 * 空 essence
	 */
	public static ArtifactEssence instance = new ArtifactEssence();
	
//====sword essences========================================================================================================
	
	/** rust sword essences */
	public static final ArtifactEssence
	blaze = new ArtifactEssence(1, 5, 3)
				.addForElement(SWORD, RUST, "blaze"),
	toxic = new ArtifactEssence(2, 5, 3)
				.addForElement(SWORD, RUST, "toxic"),
	slow = new ArtifactEssence(3, 5, 3)
				.addForElement(SWORD, RUST, "slow"),
	cryo = new ArtifactEssence(4, 5, 3)
				.addForElement(SWORD, RUST, "cryo"),
	curse = new ArtifactEssence(5, 5, 3)
				.addForElement(SWORD, RUST, "curse"),
	dollmia = new ArtifactEssence(6, 5, 2)
				.addForElement(SWORD, RUST, "dollmia"),
	
	drain = new ArtifactEssence(1, 5, 3)
				.addForTrait(SWORD, RUST, "drain"),
	fatal = new ArtifactEssence(2, 5, 3)
				.addForTrait(SWORD, RUST, "fatal"),
	mirage = new ArtifactEssence(3, 5, 3)
				.addForTrait(SWORD, RUST, "mirage"),
	blunt = new ArtifactEssence(4, 5, 2)
				.addForTrait(SWORD, RUST, "blunt"),
	undeadHunter = new ArtifactEssence(5, 0, 3)
				.addForTrait(SWORD, RUST, "undeadHunter")
					.setUseSpecialStat(true),
	hiltless = new ArtifactEssence(6, 5, 3)
				.addForTrait(SWORD, RUST, "hiltless"),
	heavy = new ArtifactEssence(7, 5, 3)
				.addForTrait(SWORD, RUST, "heavy"),
	light = new ArtifactEssence(8, 5, 2)
				.addForTrait(SWORD, RUST, "light"),

	blessing = new ArtifactEssence(1, 5, 2)
				.addForGimmick(SWORD, RUST, "blessing");
	
//=================================================================================================================
	/** metal bow essences */
	public static final ArtifactEssence 
	willyPeter = new ArtifactEssence(1, 0, 1)
				.addForElement(BOW, METAL, "willyPeter"),
	frostBurn = new ArtifactEssence(2, 0, 1)
				.addForElement(BOW, METAL, "frostBurn"),
					
	paralyzer = new ArtifactEssence(3, 0, 1)
				.addForElement(BOW, METAL, "paralyzer"),
					
	hookShot = new ArtifactEssence(1, 0, 1)
				.addForTrait(BOW, METAL, "hookShot"),
	trapper = new ArtifactEssence(2, 0, 1)
				.addForTrait(BOW, METAL, "trapper"),
	
	modernMechanism = new ArtifactEssence(1, 0, 1)
				.addForGimmick(BOW, METAL, "modernMechanism"),
	steamEngine = new ArtifactEssence(2, 0, 0)
				.addForGimmick(BOW, METAL, "steamEngine")
				.setUseSpecialStat(true),
	gastraphetes = new ArtifactEssence(3, 0, 1)
				.addForGimmick(BOW, METAL, "gastraphetes")
				.setUseSpecialStat(true),
	bulletBow = new ArtifactEssence(4, 0, 0)
				.addForGimmick(BOW, METAL, "bulletBow");
//=================================================================================================================
	/** metal sword essences */
	public static final ArtifactEssence bluntWeapon = new ArtifactEssence(1, 5, 4)
				.addForElement(SWORD, METAL, "blunt"),
	serration = new ArtifactEssence(2, 5, 3)
				.addForElement(SWORD, METAL, "serration"),
	heat = new ArtifactEssence(3, 5, 1)
				.addForElement(SWORD, METAL, "heat"),

	murder = new ArtifactEssence(1, 5, 2)
				.addForTrait(SWORD, METAL, "murder"),

	iai = new ArtifactEssence(1, 5, 3)
				.addForGimmick(SWORD, METAL, "iai")
					.setUseBowAction(true),
	stun = new ArtifactEssence(2, 5, 2)
				.addForGimmick(SWORD, METAL, "stun")
					.setUseBowAction(true),
	caneGun = new ArtifactEssence(3, 0, 3)
				.addForGimmick(SWORD, METAL, "caneGun")
					.setUseBowAction(true),
	exploder = new ArtifactEssence(4, 3, 3)
				.addForGimmick(SWORD, METAL, "waspExploder");


					
//=================================================================================================================
	/** 黄金剣のエッセンス群 */
	public static final ArtifactEssence weakness = new ArtifactEssence(1, 5, 3)
				.addForElement(SWORD, GOLD, "weakness"),
	roast = new ArtifactEssence(2, 5, 3)
				.addForElement(SWORD, GOLD, "roast"),
	agitator = new ArtifactEssence(3, 5, 3)
				.addForElement(SWORD, GOLD, "agitator"),
	contaminatedBlood = new ArtifactEssence(4, 5, 2)
				.addForElement(SWORD, GOLD, "contaminatedBlood"),
	john = new ArtifactEssence(5, 5, 3)
				.addForElement(SWORD, GOLD, "john"),
					
	solid = new ArtifactEssence(1, 2, 2)
				.addForTrait(SWORD, GOLD, "solid"),
	gnarled = new ArtifactEssence(2, 2, 3)
				.addForTrait(SWORD, GOLD, "gnarled"),
	slowStarter = new ArtifactEssence(3, 5, 2)
				.addForTrait(SWORD, GOLD, "slowStarter"),
	hollowFiber = new ArtifactEssence(4, 0, 2)
				.addForTrait(SWORD, GOLD, "hollowFiber"),
	curseOfStone = new ArtifactEssence(5, 5, 3)
				.addForTrait(SWORD, GOLD, "curseOfStone"),
	heartCatcher = new ArtifactEssence(6, 5, 3)
				.addForTrait(SWORD, GOLD, "heartCatcher"),

	goldPower = new ArtifactEssence(1, 3, 2)
				.addForGimmick(SWORD, GOLD, "goldPower"),
	eyeDropper = new ArtifactEssence(2, 0, 2)
				.addForGimmick(SWORD, GOLD, "eyeDropper"),
	wonkyBank = new ArtifactEssence(3, 0, 3)
				.addForGimmick(SWORD, GOLD, "wonkyBank");

	
//=================================================================================================================
	
	public ArtifactEssence(){
		// The empty essence takes id, amplifier and variation of 0 and is not added to any list,
		// so no lookup here returns it.
		id = 0;
		maxAmplifier = 0;
		variation = 0;
	}
	
	/**
	 * Only stores the numbers; the essence is not registered until one of the add methods is
	 * called on it.
	 */
	public ArtifactEssence(int id, int maxAmp, int variation){
		this.id = id;
		this.maxAmplifier = maxAmp;
		this.variation = variation;
	}
	
	public int getEssenceID(){
		return this.id;
	}
	
	public int getMaxAmplifier(){
		return this.maxAmplifier;
	}
	
	public String getIconName(){
		return iconName;
	}
	
	public String getDisplayName(){
		return displayName;
	}
	
	public int getTextureVariation(){
		return variation;
	}
	
	public EnumArtifactType getType(){
		// An essence with no type set, such as the empty one, reports FREE here; getEssence
		// compares the raw field instead, so it sees null there.
		return this.type == null ? EnumArtifactType.FREE : this.type;
	}
	
	
	public EnumJunkMaterial getMaterial(){
		return material;
	}
	
	/**
	 * Returns this so it can be chained after an add call in a constant's initialiser, as iai,
	 * stun and caneGun do.
	 */
	protected ArtifactEssence setUseBowAction(boolean flag){
		this.useBowAnimation = flag;
		return this;
	}
	
	protected ArtifactEssence setUseSpecialStat(boolean flag){
		this.useSpecialStat = flag;
		return this;
	}
	
	public boolean useBowAction(){
		return useBowAnimation;
	}

	public boolean useSpecialStat(){
		return useSpecialStat;
	}
	
	/**
	 * Builds the key from the lower-cased material name, so blaze gives artifact.<rust
	 * name>.elemental.blaze; calling it a second time would append the same essence again.
	 */
	protected ArtifactEssence addForElement(EnumArtifactType type, EnumJunkMaterial mat, String name){
		material = mat;
		iconName = name;
		this.type = type;
		displayName = "artifact." + mat.materialName.toLowerCase() + ".elemental." + name;
		elementalEssences.add(this);
		return this;
	}

	/**
	 * Same as addForElement but uses the trait segment and list; blunt (rust trait) and
	 * bluntWeapon (metal element) share the icon name blunt but get different keys.
	 */
	protected ArtifactEssence addForTrait(EnumArtifactType type, EnumJunkMaterial mat, String name){
		material = mat;
		iconName = name;
		this.type = type;
		displayName = "artifact." + mat.materialName.toLowerCase() + ".trait." + name;
		traitEssences.add(this);
		return this;
	}
	
	/**
	 * Gimmick counterpart; the four metal sword gimmicks and the four metal bow gimmicks share ids
	 * 1 to 4 and are told apart only by type.
	 */
	protected ArtifactEssence addForGimmick(EnumArtifactType type, EnumJunkMaterial mat, String name){
		material = mat;
		iconName = name;
		this.type = type;
		displayName = "artifact." + mat.materialName.toLowerCase() + ".gimmick." + name;
		gimmickEssences.add(this);
		return this;
	}
	
	/**
	 * Returns the registry list itself, so anything a caller adds or removes changes later
	 * lookups.
	 */
	public static ArrayList getElements(){
		return elementalEssences;
	}
	public static ArrayList getTraits(){
		return traitEssences;
	}
	public static ArrayList getGimmicks(){
		return gimmickEssences;
	}


	public static ArrayList getElements(IItemArtifact item, EnumJunkMaterial mat){
		return getEssencesByMaterial(item, mat, getElements());
	}
	public static ArrayList getTraits(IItemArtifact item, EnumJunkMaterial mat){
		return getEssencesByMaterial(item, mat, getTraits());
	}
	public static ArrayList getGimmicks(IItemArtifact item, EnumJunkMaterial mat){
		return getEssencesByMaterial(item, mat, getGimmicks());
	}
	

	/**
	 * Builds a new list, possibly empty, of entries whose material is mat and whose type equals
	 * the item's artifact type; for example an item whose getArtifactType() is SWORD, asking for
	 * rust elements, gets the six from blaze to dollmia in declaration order.
	 */
	protected static ArrayList getEssencesByMaterial(IItemArtifact item, EnumJunkMaterial mat, ArrayList list){
		ArrayList list1 = new ArrayList();
		Iterator it = list.iterator();
		while(it.hasNext()){
			ArtifactEssence essence = (ArtifactEssence)it.next();
			if(essence.material == mat && essence.getType() == item.getArtifactType()){
				list1.add(essence);
			}
		}
		return list1;
	}

	/**
	 * The id is narrowed to byte by callers; every id here fits, the largest being 8.
	 */
	public static ArtifactEssence getElement(EnumArtifactType type, EnumJunkMaterial mat, byte id){
		return getEssence(type, mat, id, getElements());
	}
	public static ArtifactEssence getTrait(EnumArtifactType type, EnumJunkMaterial mat, byte id){
		return getEssence(type, mat, id, getTraits());
	}
	public static ArtifactEssence getGimmick(EnumArtifactType type, EnumJunkMaterial mat, byte id){
		return getEssence(type, mat, id, getGimmicks());
	}

	
	/**
	 * Returns the first entry in list order that matches material, id and type, or null when none
	 * does.
	 */
	public static ArtifactEssence getEssence(EnumArtifactType type, EnumJunkMaterial mat, byte id, ArrayList list){
		Iterator ite = list.iterator();
		while(ite.hasNext()){
			ArtifactEssence essence = (ArtifactEssence)ite.next();
			SoDCore.debug("", list.size());
			SoDCore.debug(essence.displayName, "");
			SoDCore.debug(essence.getType().name, "");
			SoDCore.debug(type.name, "");
			if(essence.material == mat && essence.id == id && essence.type == type){
				return essence;
			}
		}
		return null;
	}
	

	/**
	 * Expects the full key, such as artifact.<gold name>.trait.solid, not the short icon name;
	 * searches elements, then traits, then gimmicks, returns null when nothing matches and throws
	 * NullPointerException for a null name.
	 */
	public static ArtifactEssence getEssenceByName(String name){
		Iterator ite = getElements().iterator();
		while(ite.hasNext()){
			ArtifactEssence essence = (ArtifactEssence)ite.next();
			if(name.equals(essence.displayName)){
				return essence;
			}
		}
		ite = getTraits().iterator();
		while(ite.hasNext()){
			ArtifactEssence essence = (ArtifactEssence)ite.next();
			if(name.equals(essence.displayName)){
				return essence;
			}
		}
		ite = getGimmicks().iterator();
		while(ite.hasNext()){
			ArtifactEssence essence = (ArtifactEssence)ite.next();
			if(name.equals(essence.displayName)){
				return essence;
			}
		}
		return null;
	}
	
	/**
	 * Looks the key up again: true only when the element found under e's type, material and id is
	 * e itself, since ids of elements, traits and gimmicks overlap.
	 */
	public static boolean isElement(ArtifactEssence e){
		if(getElement(e.getType(), e.getMaterial(), (byte)e.getEssenceID()) == e){
			return true;
		}
		return false;
	}

	/**
	 * Mirrors isElement for traits: isTrait(blaze) looks up the rust sword trait with id 1, finds
	 * drain, and so returns false.
	 */
	public static boolean isTrait(ArtifactEssence e){
		if(getTrait(e.getType(), e.getMaterial(), (byte)e.getEssenceID()) == e){
			return true;
		}
		return false;
	}
	/**
	 * Same check against the gimmick list.
	 */
	public static boolean isGimmick(ArtifactEssence e){
		if(getGimmick(e.getType(), e.getMaterial(), (byte)e.getEssenceID()) == e){
			return true;
		}
		return false;
	}
	
	
}
