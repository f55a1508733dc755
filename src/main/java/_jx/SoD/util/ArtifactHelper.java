/*
 * Builds random artifact item stacks for a junk material and stores their properties as tags on
 * the stack. A generator picks an artifact item of the material, rolls a weapon damage, fills some
 * essence slots, rolls a modifier for each filled slot, then picks a sub-type and a texture
 * variant. Order matters: modifiers and sub-type read the essence IDs just written, and the
 * texture reads the sub-type. Every roll uses the one static Random, and getters answer 0 for a
 * missing tag or key, the same value that marks an empty slot.
 */
package _jx.SoD.util;

import _jx.SoD.SoDCore;
import _jx.SoD.artifact.ArtifactEssence;
import _jx.SoD.item.EnumArtifactType;
import _jx.SoD.item.EnumJunkMaterial;
import _jx.SoD.item.IItemArtifact;

import java.util.ArrayList;
import java.util.Random;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class ArtifactHelper {




  private static Random rand = new Random();

  public static ArtifactHelper instance = new ArtifactHelper();

  /**
   * Sub-type values stored by setSubType; 0 means plain, the value getRandomSubType gives when no
   * essence is set and the case handled by the default branch of setRandomTextureType.
   */
  public static final int ELEMENT = 1;
  public static final int TRAIT = 2;
  public static final int GIMMICK = 3;

  public static ItemStack getRandomArtifact(EnumJunkMaterial mat){
    // One roll in five, or always for a material without artifacts, yields two bulk items of the
    // material instead of an artifact.
    if(rand.nextInt(5)==0 || getItemArtifactByMaterial(mat)==null)return new ItemStack(ArtifactHelper.getItemBulk(mat),2);
    return generateRandomArtifactByMaterial(mat);
  }
  /**
   * Callers must make sure the material has an artifact; getRandomArtifact only calls this after
   * that check. The damage floor here is 4.0, unlike the typed generators below.
   */
  public static ItemStack generateRandomArtifactByMaterial(EnumJunkMaterial mat){
    ItemStack item = new ItemStack(getItemArtifactByMaterial(mat));
    // Rolls half-steps and adds 4. For example, a max of 3.0 gives nextInt(7), so 0 to 6, and
    // damage 4.0 to 7.0.
    float halfSteps = rand.nextInt((int)(mat.getMaxWeaponDamage()/0.5f)+1);
    setWeaponDamage(item, halfSteps/2.0f+4.0f);
    setRandomEssences(item, mat);
    setRandomModifiers(item, mat);
    setSubType(item, getRandomSubType(item));
    setRandomTextureType(item, mat);
    return item;
  }
  public static ItemStack generateRandomArtifactByMaterialWithType(EnumJunkMaterial mat, EnumArtifactType type){
    ItemStack item = new ItemStack(getItemArtifactByMaterialWithType(mat,type));
    // The +4 sits inside the range, so the floor is 0: a max of 3.0 gives nextInt(15), 0 to 14
    // half-steps, and damage 0.0 to 7.0.
    float halfSteps = rand.nextInt((int)((mat.getMaxWeaponDamage()+4.0f)/0.5f)+1);
    setWeaponDamage(item, halfSteps/2.0f);
    setRandomEssences(item, mat);
    setRandomModifiers(item, mat);
    setSubType(item, getRandomSubType(item));
    setRandomTextureType(item, mat);
    return item;
  }
  public static ItemStack generateRandomArtifactWithEssence(EnumJunkMaterial mat, EnumArtifactType type, ArtifactEssence e){
    ItemStack item = new ItemStack(getItemArtifactByMaterialWithType(mat,type));
    float halfSteps = rand.nextInt((int)((mat.getMaxWeaponDamage()+4.0f)/0.5f)+1);
    setWeaponDamage(item, halfSteps/2.0f);
    setRandomEssences(item, mat);
    // These run after the random fill, so the slot e belongs to is overwritten with e's ID even if
    // a random essence was already placed there; the other slots keep their rolls.
    if(ArtifactEssence.isElement(e))setElement(item, (byte)e.getEssenceID());
    if(ArtifactEssence.isTrait(e))setTrait(item, (byte)e.getEssenceID());
    if(ArtifactEssence.isGimmick(e))setGimmick(item, (byte)e.getEssenceID());
    setRandomModifiers(item, mat);
    setSubType(item, getRandomSubType(item));
    setRandomTextureType(item, mat);
    return item;
  }
  //有效量
  public static ItemStack generateRandomArtifactByMaterial(EnumJunkMaterial mat, int essenceSize){
    // Starts from a complete random artifact, then rerolls damage with the 0-based range and
    // redoes every later step. With essenceSize of 0 or less all three IDs are zeroed and none are
    // added back, so the result has no essences and sub-type 0. With a positive size the first
    // pass's IDs stay, and because setRandomEssencesBySize only fills slots still at 0, the size
    // limits only the slots added in this second pass.
    ItemStack item = generateRandomArtifactByMaterial(mat);
    if(essenceSize<=0){
      setElement(item, (byte)0);
      setTrait(item, (byte)0);
      setGimmick(item, (byte)0);
    }
    float halfSteps = rand.nextInt((int)((mat.getMaxWeaponDamage()+4.0f)/0.5f)+1);
    setWeaponDamage(item, (halfSteps)/2.0f);
    setRandomEssencesBySize(item, mat, essenceSize);
    setRandomModifiers(item, mat);
    setSubType(item, getRandomSubType(item));
    setRandomTextureType(item, mat);
    return item;
  }

  /**
   * Each filled slot gets a modifier from 0 to its essence's getMaxAmplifier inclusive; a max of 2
   * gives nextInt(3), so 0, 1 or 2. Empty slots are skipped, so the essence lookup is made only
   * for IDs already set.
   */
  private static void setRandomModifiers(ItemStack item, EnumJunkMaterial mat){
    byte element = getElementID(item);
    byte trait = getTraitID(item);
    byte gimmick = getGimmickID(item);
    IItemArtifact artifact = (IItemArtifact)item.func_77973_b();
    ArtifactEssence essence = IItemArtifact.essence;
    if(element!=0)setElementMod(item,(byte)rand.nextInt(
      ArtifactEssence.getElement(artifact.getArtifactType(),mat,element).getMaxAmplifier()+1)
    );
    if(trait!=0)setTraitMod(item, (byte)rand.nextInt(
      ArtifactEssence.getTrait(artifact.getArtifactType(),mat,trait).getMaxAmplifier()+1)
    );
    if(gimmick!=0)setGimmickMod(item, (byte)rand.nextInt(
      ArtifactEssence.getGimmick(artifact.getArtifactType(),mat,gimmick).getMaxAmplifier()+1)
    );
  }
  /**
   * Rejection sampling by recursion: draw 0 to 3, accept 0 only when a further one-in-three roll
   * hits, and accept 1 to 3 only if that slot holds an essence. With only a trait set, each draw
   * accepts TRAIT at 1/4 and 0 at 1/12, so the result is TRAIT three times in four. The early
   * return for an item with no essences stops endless retries.
   */
  private static int getRandomSubType(ItemStack item){
    int sub = rand.nextInt(4);
    if(getElementID(item)==0 && getTraitID(item)==0 && getGimmickID(item)==0)return 0;
    if(sub==0 && rand.nextInt(3)!=0)return getRandomSubType(item);
    if(sub==ELEMENT && getElementID(item)==0)return getRandomSubType(item);
    if(sub==TRAIT && getTraitID(item)==0)return getRandomSubType(item);
    if(sub==GIMMICK && getGimmickID(item)==0)return getRandomSubType(item);
    return sub;
  }

  private static void setRandomEssences(ItemStack item, EnumJunkMaterial mat){
    // Asks for 1 to 3 slots; setRandomEssencesBySize may still fill fewer.
    setRandomEssencesBySize(item, mat, rand.nextInt( 3 )+1);
  }
  /**
   * Tries element, trait, gimmick in that order; each is filled on a coin flip, only if still 0
   * and only while fewer than size have been added in this call. The size is therefore an upper
   * bound: on an empty item size 3 fills all three just one time in eight, and size 0 or less
   * fills nothing.
   */
  private static void setRandomEssencesBySize(ItemStack item, EnumJunkMaterial mat, int size){
    int i=0;
    if( i<size && rand.nextBoolean() && getElementID(item)==0){
      setElement(item, (byte)getRandomElementID(item, mat));
      i++;
    }
    if( i<size && rand.nextBoolean() && getTraitID(item)==0){
      setTrait(item, (byte)getRandomTraitID(item, mat));
      i++;
    }
    if( i<size && rand.nextBoolean() && getGimmickID(item)==0){
      setGimmick(item, (byte)getRandomGimmickID(item, mat));
      i++;
    }
  }

  /**
   * Sub-type 0 takes the default branch, which draws 0 to getDefaultIconVariation inclusive; the
   * essence branches return 1 to the essence's variation, or 0 when there is none.
   */
  private static void setRandomTextureType(ItemStack item, EnumJunkMaterial mat){
    int subType = getSubType(item);
    IItemArtifact artifact = (IItemArtifact)item.func_77973_b();
    switch(subType){
      case ELEMENT:
        setTextureType(item, getRandomElementTextureID(item, mat));
        break;
      case TRAIT:
        setTextureType(item, getRandomTraitTextureID(item, mat));
        break;
      case GIMMICK:
        setTextureType(item, getRandomGimmickTextureID(item, mat));
        break;
      default:
        setTextureType(item, rand.nextInt(artifact.getDefaultIconVariation()+1));
        break;
    }
  }
  /**
   * Looks up the essence for the stored element ID; a null essence or a variation of 0 or less
   * gives texture 0, otherwise 1 to variation, e.g. variation 3 gives 1, 2 or 3.
   */
  private static int getRandomElementTextureID(ItemStack item, EnumJunkMaterial mat){
    IItemArtifact artifact = (IItemArtifact)item.func_77973_b();
    ArtifactEssence instance = IItemArtifact.essence;
    ArtifactEssence essence = ArtifactEssence.getElement(artifact.getArtifactType(),mat, getElementID(item));
    if(essence == null)return 0;
    int variation = essence.getTextureVariation();
    if(variation<=0)return 0;
    return rand.nextInt(variation)+1;
  }
  /**
   * Same rule as the element version, keyed on the trait ID.
   */
  private static int getRandomTraitTextureID(ItemStack item, EnumJunkMaterial mat){
    IItemArtifact artifact = (IItemArtifact)item.func_77973_b();
    ArtifactEssence instance = IItemArtifact.essence;
    ArtifactEssence essence = ArtifactEssence.getTrait(artifact.getArtifactType(),mat, getTraitID(item));
    if(essence == null)return 0;
    int variation = essence.getTextureVariation();
    if(variation <=0)return 0;
    return rand.nextInt(variation)+1;
  }
  /**
   * Same rule as the element version, keyed on the gimmick ID.
   */
  private static int getRandomGimmickTextureID(ItemStack item, EnumJunkMaterial mat){
    IItemArtifact artifact = (IItemArtifact)item.func_77973_b();
    ArtifactEssence instance = IItemArtifact.essence;
    ArtifactEssence essence = ArtifactEssence.getGimmick(artifact.getArtifactType(),mat, getGimmickID(item));
    if(essence == null)return 0;
    int variation = essence.getTextureVariation();
    if(variation <=0)return 0;
    return rand.nextInt(variation)+1;
  }
  /**
   * IDs are 1-based, 1 to the list size, because 0 marks an empty slot; a list of 4 gives 1 to 4.
   * An empty list still returns 1.
   */
  private static int getRandomElementID(ItemStack item , EnumJunkMaterial mat){
    IItemArtifact artifact = (IItemArtifact)item.func_77973_b();
    ArtifactEssence essence = IItemArtifact.essence;
    ArrayList list = ArtifactEssence.getElements((IItemArtifact)item.func_77973_b(), mat);
    SoDCore.debug("randomElementID listsize",list.size());
    if(list.size()<=0)return 1;
    return rand.nextInt(list.size())+1;
  }
  private static int getRandomTraitID(ItemStack item, EnumJunkMaterial mat){
    ArrayList list = ArtifactEssence.getTraits((IItemArtifact)item.func_77973_b(), mat);
    if(list.size()<=0)return 1;
    return rand.nextInt(list.size())+1;
  }
  private static int getRandomGimmickID(ItemStack item, EnumJunkMaterial mat){
    ArrayList list = ArtifactEssence.getGimmicks((IItemArtifact)item.func_77973_b(), mat);
    if(list.size()<=0)return 1;
    return rand.nextInt(list.size())+1;
  }

  /**
   * Filters SoDCore.getArtifacts() to entries whose getJunkMaterial is this material and picks one
   * uniformly. It returns null when none match, which getRandomArtifact uses to fall back to bulk
   * items. Every entry is cast to IItemArtifact and the pick to Item.
   */
  private static Item getItemArtifactByMaterial(EnumJunkMaterial material){
    ArrayList list = SoDCore.getArtifacts();
    ArrayList<IItemArtifact> list1 = new ArrayList();
    for(Object item:list){
      if(((IItemArtifact)item).getJunkMaterial() == material)list1.add((IItemArtifact)item);
    }
    if(list1.size()<=0)return null;
    return (Item) list1.get(rand.nextInt(list1.size()));
  }

  /**
   * Keeps drawing random artifacts of the material, each retry a recursive call, until one has the
   * requested type, so at least one artifact with that material and type must exist.
   */
  private static Item getItemArtifactByMaterialWithType(EnumJunkMaterial material, EnumArtifactType type){
    IItemArtifact i = (IItemArtifact)getItemArtifactByMaterial(material);
    if(i.getArtifactType() != type)return getItemArtifactByMaterialWithType(material,type);
    return (Item)i;
  }

  /**
   * Uniform index over the enum's values; indices 0 to 5 map as listed and any other index gives
   * RUST.
   */
  private static EnumJunkMaterial getRandomMaterial(){
    int i = rand.nextInt(EnumJunkMaterial.values().length);
    switch(i){
      case 0: return EnumJunkMaterial.HITECH;
      case 1: return EnumJunkMaterial.ABIGAIL;
      case 2: return EnumJunkMaterial.TECH;
      case 3: return EnumJunkMaterial.CERAMIC;
      case 4: return EnumJunkMaterial.GOLD;
      case 5: return EnumJunkMaterial.METAL;
    }
    return EnumJunkMaterial.RUST;
  }

  /**
   * Checks materials in a fixed order, each winning with chance 1/baseValue, and returns the first
   * hit. A later material only gets its roll when all earlier ones miss, and RUST takes whatever
   * remains. Each baseValue must be positive, as Random.nextInt rejects a bound of 0 or less.
   */
  private static EnumJunkMaterial getRandomMaterialByThrehold(){
    if(rand.nextInt(EnumJunkMaterial.HITECH.baseValue)==0)return EnumJunkMaterial.HITECH;
    if(rand.nextInt(EnumJunkMaterial.ABIGAIL.baseValue)==0)return EnumJunkMaterial.ABIGAIL;
    if(rand.nextInt(EnumJunkMaterial.TECH.baseValue)==0)return EnumJunkMaterial.TECH;
    if(rand.nextInt(EnumJunkMaterial.CERAMIC.baseValue)==0)return EnumJunkMaterial.CERAMIC;
    if(rand.nextInt(EnumJunkMaterial.GOLD.baseValue)==0)return EnumJunkMaterial.GOLD;
    if(rand.nextInt(EnumJunkMaterial.METAL.baseValue)==0)return EnumJunkMaterial.METAL;
    return EnumJunkMaterial.RUST;
  }

  /**
   * Any material not listed, RUST included, maps to bulkRust.
   */
  private static Item getItemBulk(EnumJunkMaterial material){
    if(material==EnumJunkMaterial.HITECH)return SoDCore.bulkHiTech;
    if(material==EnumJunkMaterial.ABIGAIL)return SoDCore.bulkAbigail;
    if(material==EnumJunkMaterial.TECH)return SoDCore.bulkTech;
    if(material==EnumJunkMaterial.CERAMIC)return SoDCore.bulkCeramic;
    if(material==EnumJunkMaterial.GOLD)return SoDCore.bulkGold;
    if(material==EnumJunkMaterial.METAL)return SoDCore.bulkMetal;
    return SoDCore.bulkRust;
  }

  /**
   * Writes all three essence IDs at once. Like every setter here, it first attaches a new
   * NBTTagCompound via func_77982_d when func_77942_o reports false.
   */
  public static void setTypeMultiple(ItemStack item, byte element, byte trait, byte gimmick){
    if( !item.func_77942_o() ){ item.func_77982_d(new NBTTagCompound()); }
    NBTTagCompound tag = item.func_77978_p();
    tag.func_74774_a("Element", element);
    tag.func_74774_a("Trait", trait);
    tag.func_74774_a("Gimmick", gimmick);
  }
  public static void setElement(ItemStack item, byte element){
    if( !item.func_77942_o() ){ item.func_77982_d(new NBTTagCompound()); }
    NBTTagCompound tag = item.func_77978_p();
    tag.func_74774_a("Element", element);
  }
  public static void setTrait(ItemStack item, byte trait){
    if( !item.func_77942_o() ){ item.func_77982_d(new NBTTagCompound()); }
    NBTTagCompound tag = item.func_77978_p();
    tag.func_74774_a("Trait", trait);
  }
  public static void setGimmick(ItemStack item, byte gimmick){
    if( !item.func_77942_o() ){ item.func_77982_d(new NBTTagCompound()); }
    NBTTagCompound tag = item.func_77978_p();
    tag.func_74774_a("Gimmick", gimmick);
  }
  /**
   * An absent tag or key reads as 0, the empty-slot value the generators test for.
   */
  public static byte getElementID(ItemStack item){
    if (item.func_77942_o() && item.func_77978_p().func_74764_b("Element")){
      return item.func_77978_p().func_74771_c("Element");
    }else
      return 0;
  }
  public static byte getTraitID(ItemStack item){
    if (item.func_77942_o() && item.func_77978_p().func_74764_b("Trait")){
      return item.func_77978_p().func_74771_c("Trait");
    }else
      return 0;
  }
  public static byte getGimmickID(ItemStack item){
    if (item.func_77942_o() && item.func_77978_p().func_74764_b("Gimmick") ){
      return item.func_77978_p().func_74771_c("Gimmick");
    }else
      return 0;
  }

  /**
   * Modifier bytes are kept under separate keys from the IDs; setRandomModifiers writes them one
   * at a time, only for filled slots.
   */
  public static void setModifiers(ItemStack item, byte element, byte trait, byte gimmick){
    if( !item.func_77942_o() ){ item.func_77982_d(new NBTTagCompound()); }
    NBTTagCompound tag = item.func_77978_p();
    tag.func_74774_a("ElementMod", element);
    tag.func_74774_a("TraitMod", trait);
    tag.func_74774_a("GimmickMod", gimmick);
  }
  public static void setElementMod(ItemStack item, byte element){
    if( !item.func_77942_o() ){ item.func_77982_d(new NBTTagCompound()); }
    NBTTagCompound tag = item.func_77978_p();
    tag.func_74774_a("ElementMod", element);
  }
  public static void setTraitMod(ItemStack item, byte trait){
    if( !item.func_77942_o() ){ item.func_77982_d(new NBTTagCompound()); }
    NBTTagCompound tag = item.func_77978_p();
    tag.func_74774_a("TraitMod", trait);
  }
  public static void setGimmickMod(ItemStack item, byte gimmick){
    if( !item.func_77942_o() ){ item.func_77982_d(new NBTTagCompound()); }
    NBTTagCompound tag = item.func_77978_p();
    tag.func_74774_a("GimmickMod", gimmick);
  }
  public static byte getElementMod(ItemStack item){
    if (item.func_77942_o() && item.func_77978_p().func_74764_b("ElementMod")){
      return item.func_77978_p().func_74771_c("ElementMod");
    }else
      return 0;
  }
  public static byte getTraitMod(ItemStack item){
    if (item.func_77942_o() && item.func_77978_p().func_74764_b("TraitMod")){
      return item.func_77978_p().func_74771_c("TraitMod");
    }else
      return 0;
  }
  public static byte getGimmickMod(ItemStack item){
    if (item.func_77942_o() && item.func_77978_p().func_74764_b("GimmickMod") ){
      return item.func_77978_p().func_74771_c("GimmickMod");
    }else
      return 0;
  }

  /**
   * Only the upper end is capped: 150 is stored as 100, while a negative value is kept as given.
   */
  public static void setSpecialUse(ItemStack item, int value){
    if( !item.func_77942_o() ){ item.func_77982_d(new NBTTagCompound()); }
    NBTTagCompound nbt = item.func_77978_p();
    if(value>100)value = 100;
    nbt.func_74768_a("SpecialUse", value);
  }

  public static int getSpecialUse(ItemStack item){
    int value = 0;
    if( item.func_77942_o() ){
      NBTTagCompound nbt = item.func_77978_p();
      if(nbt.func_74764_b("SpecialUse"))value = nbt.func_74762_e("SpecialUse");
    }
    return value;
  }

  public static void setSubType(ItemStack item, int value){
    if( !item.func_77942_o() ){ item.func_77982_d(new NBTTagCompound()); }
    NBTTagCompound nbt = item.func_77978_p();
    nbt.func_74776_a("SubType", value);
  }

  public static int getSubType(ItemStack item){
    int value = 0;
    if( item.func_77942_o() ){
      NBTTagCompound nbt = item.func_77978_p();
      if(nbt.func_74764_b("SubType"))value = nbt.func_74762_e("SubType");
    }
    return value;
  }

  public static void setTextureType(ItemStack item, int value){
    if( !item.func_77942_o() ){ item.func_77982_d(new NBTTagCompound()); }
    NBTTagCompound nbt = item.func_77978_p();
    nbt.func_74768_a("TextureType", value);
  }

  public static int getTextureType(ItemStack item){
    int value = 0;
    if( item.func_77942_o() ){
      NBTTagCompound nbt = item.func_77978_p();
      if(nbt.func_74764_b("TextureType"))value = nbt.func_74762_e("TextureType");
    }
    return value;
  }

  /**
   * Stored as a float under "ArtifactDamage"; generated values are multiples of 0.5.
   */
  public static void setWeaponDamage(ItemStack item, float damage){
    if( !item.func_77942_o() ){ item.func_77982_d(new NBTTagCompound()); }
    NBTTagCompound nbt = item.func_77978_p();
    nbt.func_74776_a("ArtifactDamage", damage);
  }

  /**
   * Returns 0.0 when the stack has no tag or no such key.
   */
  public static float getWeaponDamage(ItemStack item){
    float value = 0f;
    if( item.func_77942_o() ){
      NBTTagCompound nbt = item.func_77978_p();
      if(nbt.func_74764_b("ArtifactDamage"))value = nbt.func_74760_g("ArtifactDamage");
    }
    return value;
  }
}
