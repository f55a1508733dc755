/*
 * Registers the mod's content with Forge and keeps it in public static fields that other classes
 * can read. preInit reads the config file, registers the event handler, then calls registerBlocks
 * and registerItems, and finally tells Forge's RecipeSorter where the custom recipe classes
 * belong. Init runs later and depends on those fields already being filled: it adds loot chest
 * entries, quest crafter cards, entities numbered from the configured base ID and their monster
 * spawns, then calls recipe() and the proxy. The addJunkCraftRecipe, addMateriaRecipe and
 * addJunkMassRecipe helpers turn vanilla-style argument arrays into instances of the mod's own
 * recipe classes and append them to the crafting manager's list. The artifact list and the debug
 * switch are shared static state.
 */
package _jx.SoD;

import _jx.SoD.block.BlockBluePrint;
import _jx.SoD.block.BlockHive;
import _jx.SoD.block.BlockReplicator;
import _jx.SoD.entity.EntityCarrier;
import _jx.SoD.entity.EntityCurse;
import _jx.SoD.entity.EntityHive;
import _jx.SoD.entity.EntityShambleFake;
import _jx.SoD.entity.EntityShambler;
import _jx.SoD.entity.EntitySugarage;
import _jx.SoD.entity.EntityTrapMine;
import _jx.SoD.entity.EntityUndeadOrb;
import _jx.SoD.entity.EntityWalker;
import _jx.SoD.entity.EntityZombieParasite;
import _jx.SoD.entity.projectile.EntityArtifactArrow;
import _jx.SoD.entity.projectile.EntityChemBlast;
import _jx.SoD.entity.projectile.EntityExplosionBullet;
import _jx.SoD.entity.projectile.EntityGasCube;
import _jx.SoD.entity.projectile.EntityHeatRay;
import _jx.SoD.entity.projectile.EntityJunkBullet;
import _jx.SoD.entity.projectile.EntityMineSpike;
import _jx.SoD.entity.projectile.EntityQuakeHost;
import _jx.SoD.entity.projectile.EntitySavageDisc;
import _jx.SoD.entity.projectile.EntitySpike;
import _jx.SoD.item.EnumArtifactType;
import _jx.SoD.item.EnumJunkMaterial;
import _jx.SoD.item.ItemArtifactBow;
import _jx.SoD.item.ItemArtifactSwordGold;
import _jx.SoD.item.ItemArtifactSwordMetal;
import _jx.SoD.item.ItemArtifactSwordRust;
import _jx.SoD.item.ItemBulk;
import _jx.SoD.item.ItemCuttingFluid;
import _jx.SoD.item.ItemDebugArtifactMaker;
import _jx.SoD.item.ItemDebugJunkMaker;
import _jx.SoD.item.ItemDissolutionGun;
import _jx.SoD.item.ItemHandmadeShears;
import _jx.SoD.item.ItemJunk;
import _jx.SoD.item.ItemJunkBackpack;
import _jx.SoD.item.ItemJunkPickaxe;
import _jx.SoD.item.ItemMaskedHelmet;
import _jx.SoD.item.ItemMateria;
import _jx.SoD.item.ItemPoisonCure;
import _jx.SoD.item.ItemPoisonTumor;
import _jx.SoD.item.ItemQuestCard;
import _jx.SoD.item.ItemQuienSera;
import _jx.SoD.item.ItemQuienSera27;
import _jx.SoD.item.ItemQuienSera31;
import _jx.SoD.item.ItemQuienSera34;
import _jx.SoD.item.ItemSavageDisc;
import _jx.SoD.item.ItemSemtex;
import _jx.SoD.item.ItemSheepWhistle;
import _jx.SoD.item.ItemSlingShot;
import _jx.SoD.item.ItemTechnicalLetherArmor;
import _jx.SoD.item.ItemVertheiyer;
import _jx.SoD.item.crafting.JunkCraftRecipes;
import _jx.SoD.item.crafting.JunkPuzzleRecipe;
import _jx.SoD.item.crafting.MateriaRecipe;
import _jx.SoD.item.crafting.QuestCardRecipes;
import _jx.SoD.tileentity.TileEntityBluePrint;
import _jx.SoD.util.QuestHelper;
import _jx.SoD.world.biome.BiomeGenHive;
import _jx.jxLib.registry.EntityRegistryHelper;
import _jx.jxLib.registry.ItemRegistryHelper;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.registry.GameRegistry;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.ShapedRecipes;
import net.minecraft.item.crafting.ShapelessRecipes;
import net.minecraft.potion.Potion;
import net.minecraft.util.WeightedRandomChestContent;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraftforge.common.BiomeManager;
import net.minecraftforge.common.ChestGenHooks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.common.config.Property;
import net.minecraftforge.oredict.RecipeSorter;

@Mod(name = "SheepMod", modid = "sheepmod", version = "1.4.4\uff8e\uff71") 
public class SoDCore
{
	/**
	 * This is built during class initialization, so getBiomeID runs before preInit and takes
	 * whichever biome slot is free at that moment. registerBlocks later adds the biome to Forge's
	 * warm biome list with weight 10.
	 */
	public static final BiomeGenBase hive = (new BiomeGenHive(getBiomeID())).func_76739_b(0xA79D64).func_76735_a("Hiveland");
	
    /**
     * Forge sets this to the loaded mod object. The entity registrations in Init pass `this`,
     * which is the same object Forge is running.
     */
    @Mod.Instance("sheepmod")
    public static SoDCore instance;
    
    /**
     * Every item field stays null until registerItems runs in preInit, so recipe(), the chest
     * entries in Init and any other reader must run after that. debugJunkMaker and
     * debugJunkMakerRandom stay null unless inDebug is true when registerItems runs.
     */
    public static Item emptyQuestCard,questCard,
    	sheepFang,reactionChamber,toxicMutton,wevlar,dissolutionGun,
    	explosionAmmo,gunToolKit,quienSera,quienSera27,quienSera31,freonCell,
    	quienSera34,sheepWhistle,geminiSawPlate,handmadeShears,
    	sheepskin,scorchedSheepskin,
    	newbieToolKit,bioSample,
    	technicalHelmet,technicalChest,technicalLeg,technicalBoots,
    	maskedLeather,maskedIron,maskedGold,maskedDiamond,
    	miniKit,ironSpike,wTicket,
    	savageDisc,panExplosiveMagazine,
    	vertheheiyer,
    	stickySemtex,poisonTumor,materiaRust,
    	cuttingFluid,rust_slingShot,poisonCure,
    	
    	backpackRust,backpackMetal,backpackGold,
    	junkRust,junkMetal,junkGold,junkCeramic,junkTech,junkAbigail,junkHiTech,
    	bulkRust,bulkMetal,bulkGold,bulkCeramic,bulkTech,bulkAbigail,bulkHiTech,
    	junkPlateRust,junkIngotRust,junkBullet,
		rustPickaxe,
		artifactSwordRust,artifactBowMetal,artifactSwordMetal,
		artifactSwordGold,
		debugJunkMaker,debugJunkMakerRandom,debugArtifactMaker
        ;
    
    /**
     * These are filled by registerBlocks. The blueprint blocks and the replicator are used as
     * recipe outputs in recipe(), so registerBlocks must run first.
     */
    public static Block cocoonDirt,hiveBlock,
    	rustBluePrint,metalBluePrint,goldBluePrint,ceramicBluePrint,techBluePrint,abigailBluePrint,hitechBluePrint,
    	replicator
    	;
    
    /**
     * Set in Init from proxy.getNewRenderType(), so it holds 0 until Init has run.
     */
    public static int blockRenderId;
    /**
     * A single Random that the whole mod shares through this public static field.
     */
    public static Random rand = new Random();
    /**
     * One QuestHelper collects both the crafter cards registered in Init and the card recipes
     * added in recipe().
     */
    public static final QuestHelper questHelper = new QuestHelper();
    /**
     * Every registerItem and registerBlock call in this class goes through this helper under the
     * "sheepmod" name. The object each call returns is stored in the matching static field.
     */
    private static final ItemRegistryHelper helper = new ItemRegistryHelper("sheepmod");
    /**
     * This is the main creative tab. ItemJunk items are placed in its tabJunk instead.
     */
    public static final CreativeTabS tab = new CreativeTabS("Sheep");
    /**
     * Forge injects ClientProxy on the client and ServerProxy on the server. Since the field type
     * is ServerProxy, the client class has to be assignable to it.
     */
    @SidedProxy(clientSide = "_jx.SoD.ClientProxy", serverSide = "_jx.SoD.ServerProxy")
    public static ServerProxy proxy; 
	
    // first free slot in the biome list
    private static int getBiomeID()
    {
        // Scans the array returned by BiomeGenBase.func_150565_n and returns the index of the
        // first empty slot. For example, with slots 0 to 39 taken and slot 40 empty, the hive
        // biome gets ID 40.
        BiomeGenBase[] abiomegenbase = BiomeGenBase.func_150565_n();
        for (int i=0;i<abiomegenbase.length;i++) {
            if (abiomegenbase[i]==null) return i;
        }
        // This is reached only when every slot is occupied, and then ID 0 is returned.
        return 0;
    }

    //Configs
    public static int entityBaseID=180;
    /**
     * These walker flags are read in preInit from the WalkerSpawnFlag category. The values written
     * here become the defaults stored in a new config file.
     */
    public static boolean canSpawnAllBlocks=true;
    public static boolean canSpawnDay=false;
    /**
     * Passed to addMonsterSpawn for the walker in Init, so editing the config changes this number
     * without touching code.
     */
    public static int spawnWeightWalker=80;
    /**
     * Read from the SafeBlastFlag category under a key with the same name.
     */
    public static boolean safeGrenadeGun=true;
    
    /**
     * The config is read before anything is registered, because Init later uses entityBaseID and
     * spawnWeightWalker. The SheepEventHandler goes onto the Forge event bus first of all.
     */
    @Mod.EventHandler												//before init,only registers
    public void preInit(FMLPreInitializationEvent event)
    {        
    	MinecraftForge.EVENT_BUS.register(new SheepEventHandler());
    	// Uses the configuration file that Forge suggests for this mod.
    	Configuration cfg = new Configuration(event.getSuggestedConfigurationFile());
    	try{
    		cfg.load();
    		// Each get returns the stored value. If the entry is missing, it is created with the
    		// current field value as its default, so the field initializers define what a fresh
    		// file contains.
    		Property entityBaseIdProp=cfg.get("EntityID", "EntityBaseID", entityBaseID);
    		Property walkerAllBlocksProp=cfg.get("WalkerSpawnFlag", "CanSpawnOnAllBlocks", canSpawnAllBlocks);
    		Property walkerCanDay=cfg.get("WalkerSpawnFlag", "CanSpawnDuringDay", canSpawnDay);
    		Property walkerWeightProp=cfg.get("MonsterSpawn","WalkerSpawnWeight", spawnWeightWalker);
    		Property safeBlast=cfg.get("SafeBlastFlag","SafeBlastFlag",safeGrenadeGun);
    		
    		
    		// Fields are assigned only after every Property has been fetched. If anything above
    		// throws, none of them change; if a getter throws partway through, the earlier fields
    		// are updated and the later ones keep their initial values.
    		entityBaseID = entityBaseIdProp.getInt();
    		canSpawnAllBlocks=walkerAllBlocksProp.getBoolean();
    		canSpawnDay=walkerCanDay.getBoolean();
    		spawnWeightWalker=walkerWeightProp.getInt();
    		safeGrenadeGun=safeBlast.getBoolean();
    		
    	}catch(Exception e)
    	{
    		// A failure is only printed, and loading continues with whatever values the fields
    		// hold, so a broken config does not stop the mod.
    		e.printStackTrace();
    	} finally {
    		cfg.save();
    	}
    	
    	// Blocks and items have to exist before Init, which builds chest loot and recipes from
    	// these static fields.
    	this.registerBlocks();
        
        this.registerItems();
        
        // RecipeSorter needs each custom recipe class registered with a category and a position so
        // it can place them when sorting. The three shaped classes go after vanilla shaped recipes
        // and before shapeless ones; the materia class goes after shapeless ones.
        RecipeSorter.register("sheep:questcard", QuestCardRecipes.class, RecipeSorter.Category.SHAPED, "after:minecraft:shaped before:minecraft:shapeless");
        RecipeSorter.register("sheep:junkcrafting",JunkCraftRecipes.class,RecipeSorter.Category.SHAPED,"after:minecraft:shaped before:minecraft:shapeless");
        RecipeSorter.register("sheep:materiacrafting", MateriaRecipe.class, RecipeSorter.Category.SHAPELESS,"after:minecraft:shapeless");
        RecipeSorter.register("sheep:puzzlecrafting", JunkPuzzleRecipe.class, RecipeSorter.Category.SHAPED, "after:minecraft:shaped before:minecraft:shapeless");

    }
    
    /**
     * Runs after preInit, so every item and block field is set by now. The reflection exceptions
     * it declares come from recipe(), where junk mass recipes create JunkPuzzleRecipe through a
     * constructor found by reflection.
     */
    @Mod.EventHandler												//INIT:recipes and entities
    public void Init(FMLInitializationEvent event) throws InstantiationException, IllegalAccessException, IllegalArgumentException, InvocationTargetException, NoSuchMethodException, SecurityException
    {
        // Each WeightedRandomChestContent adds the item with damage 0, a stack of exactly one
        // (minimum and maximum are both 1) and weight 10. Rust swords go into dungeon, blacksmith
        // and mineshaft chests; metal swords go into the three stronghold tables.
        ChestGenHooks.addItem("dungeonChest", new WeightedRandomChestContent(this.artifactSwordRust, 0, 1, 1, 10));
        ChestGenHooks.addItem("villageBlacksmith", new WeightedRandomChestContent(this.artifactSwordRust, 0, 1, 1, 10));
        ChestGenHooks.addItem("strongholdCorridor", new WeightedRandomChestContent(this.artifactSwordMetal, 0, 1, 1, 10));
        ChestGenHooks.addItem("strongholdCrossing", new WeightedRandomChestContent(this.artifactSwordMetal, 0, 1, 1, 10));
        ChestGenHooks.addItem("strongholdLibrary", new WeightedRandomChestContent(this.artifactSwordMetal, 0, 1, 1, 10));        
        ChestGenHooks.addItem("mineshaftCorridor", new WeightedRandomChestContent(this.artifactSwordRust, 0, 1, 1, 10));
        
        // Registers twenty crafter cards with the shared questHelper. Each card is two vanilla
        // stacks with explicit counts plus an empty string as the third argument; a stack built
        // without a count has size 1.
        questHelper.registerCrafterCard(new ItemStack(Items.field_151114_aO,32), new ItemStack(Items.field_151042_j,8), "");
        questHelper.registerCrafterCard(new ItemStack(Items.field_151128_bU,8), new ItemStack(Items.field_151137_ax,16), "");
        questHelper.registerCrafterCard(new ItemStack(Items.field_151166_bC), new ItemStack(Items.field_151042_j,64), "");
        questHelper.registerCrafterCard(new ItemStack(Items.field_151122_aG,32), new ItemStack(Items.field_151042_j,64), "");
        questHelper.registerCrafterCard(new ItemStack(Items.field_151122_aG,32), new ItemStack(Items.field_151166_bC), "");
        questHelper.registerCrafterCard(new ItemStack(Items.field_151080_bb,64), new ItemStack(Blocks.field_150448_aq,32), "");
        questHelper.registerCrafterCard(new ItemStack(Items.field_151043_k,4), new ItemStack(Items.field_151103_aS,16), "");
        questHelper.registerCrafterCard(new ItemStack(Items.field_151078_bh,8), new ItemStack(Items.field_151137_ax,16), "");
        questHelper.registerCrafterCard(new ItemStack(Items.field_151043_k,32), new ItemStack(Items.field_151166_bC,1), "");
        questHelper.registerCrafterCard(new ItemStack(Items.field_151137_ax,32), new ItemStack(Items.field_151114_aO,32), "");
        questHelper.registerCrafterCard(new ItemStack(Items.field_151103_aS,16), new ItemStack(Items.field_151122_aG,32), "");
        questHelper.registerCrafterCard(new ItemStack(Items.field_151137_ax,32), new ItemStack(Items.field_151075_bm,16), "");
        questHelper.registerCrafterCard(new ItemStack(Items.field_151102_aT,64), new ItemStack(Items.field_151061_bv,1), "");
        questHelper.registerCrafterCard(new ItemStack(Blocks.field_150423_aK,32), new ItemStack(Blocks.field_150318_D,24), "");
        questHelper.registerCrafterCard(new ItemStack(Items.field_151078_bh,16), new ItemStack(Items.field_151032_g,16), "");
        // The three-argument ItemStack sets a count of 32 and a damage of 4, which selects a
        // single sub-type of that item.
        questHelper.registerCrafterCard(new ItemStack(Items.field_151100_aR,32,4), new ItemStack(Items.field_151046_w,1), "");
        questHelper.registerCrafterCard(new ItemStack(Items.field_151070_bp,8), new ItemStack(Items.field_151116_aA,8), "");
        questHelper.registerCrafterCard(new ItemStack(Items.field_151111_aL,1), new ItemStack(Items.field_151064_bs,2), "");
        questHelper.registerCrafterCard(new ItemStack(Items.field_151042_j,8), new ItemStack(Items.field_151062_by,1), "");
        questHelper.registerCrafterCard(new ItemStack(Items.field_151113_aN,1), new ItemStack(Items.field_151079_bi,1), "");
        
        // Entity IDs run from entityBaseID to entityBaseID+19 in a fixed order, twenty in all.
        // With the default base of 180 they occupy 180 to 199, and changing the base in the config
        // shifts the whole block. Mobs use registerEntity with two extra numbers, while
        // projectiles use registerEntityProjectile.
        EntityRegistryHelper.registerEntity(EntityWalker.class,"walker",entityBaseID,this,16119285, 8421504);
        EntityRegistryHelper.registerEntityProjectile(EntityExplosionBullet.class,"explosionBullet",entityBaseID+1,this);
        		EntityRegistryHelper.registerEntityProjectile(EntityChemBlast.class,"chemBlast",entityBaseID+2,this);
        		EntityRegistryHelper.registerEntityProjectile(EntityQuakeHost.class, "quakeShot", entityBaseID+3, this);
        		EntityRegistryHelper.registerEntityProjectile(EntityHeatRay.class, "heatRay", entityBaseID+4, this);
        		EntityRegistryHelper.registerEntityProjectile(EntitySpike.class, "spike", entityBaseID+5, this);
        		
        EntityRegistryHelper.registerEntity(EntityHive.class, "sheepHive", entityBaseID+6, this, 0xa0522d, 0x323232);        
        		EntityRegistryHelper.registerEntity(EntitySugarage.class, "sugarage", entityBaseID+7, this, 0xa0522d, 0xa0522d);
        		EntityRegistryHelper.registerEntityProjectile(EntityGasCube.class, "gasCube", entityBaseID+8, this);
        		EntityRegistryHelper.registerEntity(EntityZombieParasite.class, "zombieParasite", entityBaseID+9, this, 16119285, 8421504);
        		EntityRegistryHelper.registerEntityProjectile(EntityCurse.class, "curseTag", entityBaseID+10, this);
        EntityRegistryHelper.registerEntityProjectile(EntityUndeadOrb.class, "undeadOrb", entityBaseID+11, this);
        		EntityRegistryHelper.registerEntityProjectile(EntityArtifactArrow.class,"artifactArrow",entityBaseID+12,this);
        		EntityRegistryHelper.registerEntityProjectile(EntityTrapMine.class, "trapMine", entityBaseID+13, this);
        		EntityRegistryHelper.registerEntity(EntityCarrier.class, "carrier",entityBaseID+14, this, 16119285, 8421504);
        		EntityRegistryHelper.registerEntityProjectile(EntitySavageDisc.class, "savageDisc", entityBaseID+15 ,this);
        		EntityRegistryHelper.registerEntityProjectile(EntityMineSpike.class, "mineSpike", entityBaseID+16, this);
        		EntityRegistryHelper.registerEntity(EntityShambler.class, "shambler",entityBaseID+17, this, 16119285, 8421504);
        		// Shamble uses the registerEntity overload without the two extra numbers that the
        		// other mobs pass.
        		EntityRegistryHelper.registerEntity(EntityShambleFake.class, "shamble", entityBaseID+18, this);
        		EntityRegistryHelper.registerEntityProjectile(EntityJunkBullet.class, "junkBullet", entityBaseID+19, this);
        		
        // Only the walker's first number comes from the config. The carrier and shambler use fixed
        // values.
        EntityRegistryHelper.addMonsterSpawn(EntityWalker.class, spawnWeightWalker, 1, 2);
        EntityRegistryHelper.addMonsterSpawn(EntityCarrier.class, 40, 1, 3);
        EntityRegistryHelper.addMonsterSpawn(EntityShambler.class, 25, 1, 1);
        // Recipes are added after the entities. The render ID is fetched before proxy.init is
        // called, so blockRenderId is already set when the proxy initializes.
        recipe();
        blockRenderId=proxy.getNewRenderType();
        proxy.init();
    }
    
    /**
     * Creates every item, puts most of them in a creative tab, registers each one under the given
     * name and stores it in its static field. Artifact weapons are also appended to the artifacts
     * list in registration order, and the two junk makers are created only when inDebug is set.
     */
    public void registerItems()
    {		
   
	   	// questCard is registered without the tab call, as are rustPickaxe and the artifact
	   	// weapons further down.
	   	questCard=helper.registerItem(new ItemQuestCard(),"questCard");
	   	// Plain Item instances with only the tab set act as crafting materials for the recipes in
	   	// recipe().
	   	sheepFang=helper.registerItem(new Item().func_77637_a(tab),"sheepFang");
	   	reactionChamber=helper.registerItem(new Item().func_77637_a(tab),"reactionChamber");
	   	// ItemFood(3, 0.3F, false) gives 3 hunger points and a saturation modifier of 0.3, and the
	   	// item is not wolf food. The chained call adds an effect built from Potion.field_76436_u's
	   	// field_76415_H and the numbers 30, 0 and 0.8F.
	   	toxicMutton=helper.registerItem(new ItemFood(3, 0.3F, false).func_77844_a(Potion.field_76436_u.field_76415_H, 30, 0, 0.8F).func_77637_a(tab),"toxicMutton");
	   	explosionAmmo=helper.registerItem(new Item().func_77637_a(tab),"explosionAmmo");
	   	gunToolKit=helper.registerItem(new Item().func_77637_a(tab),"gunToolKit");
	   	dissolutionGun=helper.registerItem(new ItemDissolutionGun().func_77637_a(tab),"dissolutionGun");

	   	quienSera=helper.registerItem(new ItemQuienSera().func_77637_a(tab),"quienSera");
 	   	quienSera27=helper.registerItem(new ItemQuienSera27().func_77637_a(tab),"quienSera27");
 	   	quienSera31=helper.registerItem(new ItemQuienSera31().func_77637_a(tab),"quienSera31");
 	   	freonCell=helper.registerItem(new Item().func_77637_a(tab),"freonCell");

 	   	sheepWhistle=helper.registerItem(new ItemSheepWhistle().func_77637_a(tab),"sheepWhistle");
 	   	
 	   	geminiSawPlate=helper.registerItem(new Item().func_77637_a(tab),"geminiSawPlate");
	   	handmadeShears=helper.registerItem(new ItemHandmadeShears().func_77637_a(tab),"handmadeShears");
	   	
	   	sheepskin=helper.registerItem(new Item().func_77637_a(tab),"sheepskin");
	   	scorchedSheepskin=helper.registerItem(new Item().func_77637_a(tab),"scorchedSheepskin");
	   	newbieToolKit=helper.registerItem(new Item().func_77637_a(tab),"newbieToolKit");
	   	bioSample=helper.registerItem(new Item().func_77637_a(tab),"bioSample");
	   	miniKit=helper.registerItem(new Item().func_77637_a(tab),"miniKit");
	   	wevlar=helper.registerItem(new Item().func_77637_a(tab),"wevlar");
	   	quienSera34=helper.registerItem(new ItemQuienSera34().func_77637_a(tab),"quienSera34");
 	   	ironSpike=helper.registerItem(new Item().func_77637_a(tab),"ironSpike");
 	   	wTicket=helper.registerItem(new Item().func_77637_a(tab),"wTicket");
 	   	junkBullet=helper.registerItem(new Item().func_77637_a(tab),"junkBullet");
 	   	
 	   	materiaRust=helper.registerItem(new ItemMateria(EnumJunkMaterial.RUST,EnumArtifactType.SWORD).func_77637_a(tab),"materiaRust");
 	   	savageDisc=helper.registerItem(new ItemSavageDisc().func_77637_a(tab),"savageDisc");
 	   	// The field is named vertheheiyer, but the item registers as "vertheiyer". The string is
 	   	// the registered name, not the field.
 	   	vertheheiyer=helper.registerItem(new ItemVertheiyer().func_77637_a(tab),"vertheiyer");
 	   	panExplosiveMagazine=helper.registerItem(new Item().func_77637_a(tab),"panExplosiveMagazine");
 	   	stickySemtex=helper.registerItem(new ItemSemtex().func_77637_a(tab),"stickySemtex");
 	   	poisonTumor=helper.registerItem(new ItemPoisonTumor(2).func_77637_a(tab),"poisonTumor");
 	   	cuttingFluid=helper.registerItem(new ItemCuttingFluid().func_77637_a(tab),"cuttingFluid");
 	   	rust_slingShot=helper.registerItem(new ItemSlingShot().func_77637_a(tab),"rust_slingShot");
 	   	poisonCure=helper.registerItem(new ItemPoisonCure().func_77637_a(tab),"poisonCure");
 	   	
 	   	// The values 0 to 3 go to the helmet, chest, leg and boots fields in that order.
 	   	technicalHelmet=helper.registerItem(new ItemTechnicalLetherArmor(0).func_77637_a(tab),"technicalHelmet");
 	   	technicalChest=helper.registerItem(new ItemTechnicalLetherArmor(1).func_77637_a(tab),"technicalChest");
 	   	technicalLeg=helper.registerItem(new ItemTechnicalLetherArmor(2).func_77637_a(tab),"technicalLeg");
 	   	technicalBoots=helper.registerItem(new ItemTechnicalLetherArmor(3).func_77637_a(tab),"technicalBoots");
 	   	
 	   	// There is one masked helmet per vanilla armor material (CLOTH, IRON, GOLD and DIAMOND),
 	   	// each under its own registry name.
 	   	maskedLeather=helper.registerItem(new ItemMaskedHelmet(ItemArmor.ArmorMaterial.CLOTH).func_77637_a(tab),"maskedHelmet_leather");
 	   	maskedIron=helper.registerItem(new ItemMaskedHelmet(ItemArmor.ArmorMaterial.IRON).func_77637_a(tab),"maskedHelmet_iron");
 	   	maskedGold=helper.registerItem(new ItemMaskedHelmet(ItemArmor.ArmorMaterial.GOLD).func_77637_a(tab),"maskedHelmet_gold");
 	   	maskedDiamond=helper.registerItem(new ItemMaskedHelmet(ItemArmor.ArmorMaterial.DIAMOND).func_77637_a(tab),"maskedHelmet_diamond");
 	   	
 	   	// All three backpacks take the same arguments, 1 and 1000, and differ only in their junk
 	   	// material.
 	   	backpackRust=helper.registerItem(new ItemJunkBackpack(EnumJunkMaterial.RUST,1,1000).func_77637_a(tab),"backpack_rust");
 	   	backpackMetal=helper.registerItem(new ItemJunkBackpack(EnumJunkMaterial.METAL,1,1000).func_77637_a(tab),"backpack_metal");
 	   	backpackGold=helper.registerItem(new ItemJunkBackpack(EnumJunkMaterial.GOLD,1,1000).func_77637_a(tab),"backpack_gold");
 	   	
 	   	// Junk items go to the tabJunk tab rather than the main tab. The HITECH junk and bulk
 	   	// items register as "junkHitech" and "bulkHitech", with a lower-case t.
 	   	junkRust=helper.registerItem(new ItemJunk(EnumJunkMaterial.RUST).func_77637_a(tab.tabJunk),"junkRust");
 	   	junkMetal=helper.registerItem(new ItemJunk(EnumJunkMaterial.METAL).func_77637_a(tab.tabJunk),"junkMetal");
 	   	junkGold=helper.registerItem(new ItemJunk(EnumJunkMaterial.GOLD).func_77637_a(tab.tabJunk),"junkGold");
 	   	junkCeramic=helper.registerItem(new ItemJunk(EnumJunkMaterial.CERAMIC).func_77637_a(tab.tabJunk),"junkCeramic");
 	   	junkTech=helper.registerItem(new ItemJunk(EnumJunkMaterial.TECH).func_77637_a(tab.tabJunk),"junkTech");
 	   	junkAbigail=helper.registerItem(new ItemJunk(EnumJunkMaterial.ABIGAIL).func_77637_a(tab.tabJunk),"junkAbigail");
 	   	junkHiTech=helper.registerItem(new ItemJunk(EnumJunkMaterial.HITECH).func_77637_a(tab.tabJunk),"junkHitech");
 	   	junkPlateRust=helper.registerItem(new Item().func_77637_a(tab),"junkPlateRust");
 	   	junkIngotRust=helper.registerItem(new Item().func_77637_a(tab),"junkIngotRust");
 	   	
 	   	// There is one bulk item for each of the same seven materials as the junk items above.
 	   	bulkRust=helper.registerItem(new ItemBulk(EnumJunkMaterial.RUST).func_77637_a(tab),"bulkRust");
 	   	bulkMetal=helper.registerItem(new ItemBulk(EnumJunkMaterial.METAL).func_77637_a(tab),"bulkMetal");
 	   	bulkGold=helper.registerItem(new ItemBulk(EnumJunkMaterial.GOLD).func_77637_a(tab),"bulkGold");
 	   	bulkCeramic=helper.registerItem(new ItemBulk(EnumJunkMaterial.CERAMIC).func_77637_a(tab),"bulkCeramic");
 	   	bulkTech=helper.registerItem(new ItemBulk(EnumJunkMaterial.TECH).func_77637_a(tab),"bulkTech");
 	   	bulkAbigail=helper.registerItem(new ItemBulk(EnumJunkMaterial.ABIGAIL).func_77637_a(tab),"bulkAbigail");
 	   	bulkHiTech=helper.registerItem(new ItemBulk(EnumJunkMaterial.HITECH).func_77637_a(tab),"bulkHitech");
 	   	
 	   	rustPickaxe=helper.registerItem(new ItemJunkPickaxe(EnumJunkMaterial.RUST),"rustPickaxe");
 	   	// Each artifact is added to the artifacts list right after it is registered, so the list
 	   	// order is rust sword, metal bow, metal sword, gold sword.
 	   	artifactSwordRust=helper.registerItem(new ItemArtifactSwordRust(EnumJunkMaterial.RUST,2),"artifactSwordRust");
        artifacts.add(artifactSwordRust);
 	   	artifactBowMetal=helper.registerItem(new ItemArtifactBow(EnumJunkMaterial.METAL,1),"artifactBowMetal");
        artifacts.add(artifactBowMetal);
 	   	artifactSwordMetal=helper.registerItem(new ItemArtifactSwordMetal(EnumJunkMaterial.METAL,1),"artifactSwordMetal");
        artifacts.add(artifactSwordMetal);
 	   	artifactSwordGold=helper.registerItem(new ItemArtifactSwordGold(EnumJunkMaterial.GOLD,2),"artifactSwordGold");
        artifacts.add(artifactSwordGold);
 	   	
 	   	// inDebug is read when this runs, so it must already be true before preInit for the debug
 	   	// junk makers to exist. Otherwise their fields stay null.
 	   	if (inDebug) {
 	   		debugJunkMaker=helper.registerItem(new ItemDebugJunkMaker(false).func_77637_a(tab),"debugJunkMaker");
 	   		debugJunkMakerRandom=helper.registerItem(new ItemDebugJunkMaker(true).func_77637_a(tab),"debugJunkMakerRandom");
 	   	}
 	   	debugArtifactMaker=helper.registerItem(new ItemDebugArtifactMaker().func_77637_a(tab),"debugArtifactMaker");
 	   	
    }
    
    /**
     * Registers the hive, replicator and four blueprint blocks, the blueprint tile entity and the
     * hive biome's spawn entry. The blueprint blocks take a junk material and a number that rises
     * by 200 per tier, from 200 for rust to 800 for ceramic.
     */
    public void registerBlocks()
    {
    	// cocoonDirt and hiveBlock are both BlockHive. hiveBlock uses the two-argument constructor
    	// with true, a different Material and a larger first chained number (1F against 0.6F).
    	cocoonDirt=helper.registerBlock(new BlockHive(Material.field_151575_d).func_149711_c(0.6F).func_149647_a(tab),"cocoonDirt");
    	hiveBlock=helper.registerBlock((new BlockHive(Material.field_151576_e,true)).func_149711_c(1F).func_149647_a(tab),"hiveBlock");
    	replicator=helper.registerBlock((new BlockReplicator()).func_149711_c(1F).func_149647_a(tab),"replicator");
    	rustBluePrint=helper.registerBlock(new BlockBluePrint(EnumJunkMaterial.RUST,200).func_149711_c(0.2F).func_149647_a(tab),"rustBP");
    	metalBluePrint=helper.registerBlock(new BlockBluePrint(EnumJunkMaterial.METAL,400).func_149711_c(0.2F).func_149647_a(tab),"metalBP");
    	goldBluePrint=helper.registerBlock(new BlockBluePrint(EnumJunkMaterial.GOLD,600).func_149711_c(0.2F).func_149647_a(tab),"goldBP");
    	ceramicBluePrint=helper.registerBlock(new BlockBluePrint(EnumJunkMaterial.CERAMIC,800).func_149711_c(0.2F).func_149647_a(tab),"ceramicBP");
    	// The string "bluePrint" is the id that Forge stores with each saved tile entity, so
    	// existing worlds depend on it staying the same.
    	GameRegistry.registerTileEntity(TileEntityBluePrint.class, "bluePrint");
    	
    	// Adds the hive biome, created at class load, to Forge's warm biome list with weight 10,
    	// so world generation can pick it among the warm biomes.
    	BiomeManager.warmBiomes.add(new BiomeManager.BiomeEntry(hive,10));
    }
    
    /**
     * Adds every crafting recipe, and must run after registerItems and registerBlocks because all
     * ingredients and outputs come from the static fields. Vanilla shaped recipes take pattern
     * rows followed by character and ingredient pairs; a space is an empty cell.
     */
    public void recipe() throws InstantiationException, IllegalAccessException, IllegalArgumentException, InvocationTargetException, NoSuchMethodException, SecurityException{
    	GameRegistry.addRecipe(new ItemStack(dissolutionGun), new Object[]{
        	"PPP", "GRP", "GPE", Character.valueOf('P'),Items.field_151042_j, Character.valueOf('G'),Blocks.field_150359_w,
        	Character.valueOf('E'),Items.field_151166_bC,Character.valueOf('R'),gunToolKit
        	});  
        GameRegistry.addRecipe(new ItemStack(handmadeShears), new Object[]{
        	"PRP", "IRI", "IBI", Character.valueOf('I'),Items.field_151042_j, Character.valueOf('R'),newbieToolKit,
       		Character.valueOf('P'),geminiSawPlate,Character.valueOf('B'),Items.field_151129_at
       		});
   		GameRegistry.addRecipe(new ItemStack(sheepWhistle), new Object[]{
       		"TK", "SR", Character.valueOf('T'),sheepFang,Character.valueOf('K'),newbieToolKit,
       		Character.valueOf('S'),Items.field_151007_F,Character.valueOf('R'),new ItemStack(Items.field_151100_aR,1,1)
   			});
        // This is shapeless: a single newbieToolKit anywhere in the grid gives four miniKits.
        GameRegistry.addShapelessRecipe(new ItemStack(miniKit,4), new Object[]{
        	newbieToolKit
        	});
        
   		GameRegistry.addRecipe(new ItemStack(technicalHelmet), new Object[]{
    		"SSS", "TKT", "SIS", Character.valueOf('T'),sheepFang,Character.valueOf('K'),miniKit,
    		Character.valueOf('S'),sheepskin,Character.valueOf('I'),Items.field_151042_j
    		});
        GameRegistry.addRecipe(new ItemStack(technicalChest), new Object[]{
    		"SSS", "SKI", "III",Character.valueOf('K'),miniKit,
    		Character.valueOf('S'),sheepskin,Character.valueOf('I'),Items.field_151042_j
    		});
        GameRegistry.addRecipe(new ItemStack(technicalLeg), new Object[]{
    		"SSS", "I I", "K S",Character.valueOf('K'),miniKit,
    		Character.valueOf('S'),sheepskin,Character.valueOf('I'),Items.field_151042_j
    		});
        // The pattern has only two rows, so it fills a 3x2 area and fits in either the top or
        // bottom two rows of the crafting grid.
        GameRegistry.addRecipe(new ItemStack(technicalBoots), new Object[]{
    		"S S", "K I",Character.valueOf('K'),miniKit,
    		Character.valueOf('S'),sheepskin,Character.valueOf('I'),Items.field_151042_j
    		});
        // A single-column pattern that gives sixteen spikes at once.
        GameRegistry.addRecipe(new ItemStack(ironSpike,16), new Object[]{
    		"I", "I", "K",Character.valueOf('K'),miniKit,
    		Character.valueOf('I'),Items.field_151042_j
    		});
        GameRegistry.addRecipe(new ItemStack(savageDisc), new Object[]{
    		"FFI", "FRP", " PP",Character.valueOf('I'),wevlar,Character.valueOf('R'),miniKit,
    		Character.valueOf('P'),Items.field_151042_j,Character.valueOf('F'),sheepFang
    		});
        GameRegistry.addRecipe(new ItemStack(panExplosiveMagazine), new Object[]{
    		"IEI", "ESE", "IEI",Character.valueOf('I'),Items.field_151042_j,
    		Character.valueOf('E'),explosionAmmo,Character.valueOf('S'),Items.field_151123_aH
    		});
        GameRegistry.addRecipe(new ItemStack(vertheheiyer), new Object[]{
    		"III", "NGI", "OEI",
    		Character.valueOf('I'),Items.field_151042_j,Character.valueOf('N'),newbieToolKit,
    		Character.valueOf('E'),Items.field_151166_bC,Character.valueOf('G'),gunToolKit,
    		Character.valueOf('O'),Blocks.field_150343_Z
    		});
        // The ItemStack with damage 4 restricts the R slots to that one sub-type of the item.
        GameRegistry.addRecipe(new ItemStack(materiaRust,1), new Object[]{
    		"PRP", "R R", "PRP",
    		Character.valueOf('P'),junkPlateRust,Character.valueOf('R'),new ItemStack(Items.field_151100_aR,1,4)
    		});
        // The W ingredient is pinned to damage 0, so other damage values of that item do not
        // match.
        GameRegistry.addRecipe(new ItemStack(cuttingFluid,4), new Object[]{
    		"RI", "WB",
    		Character.valueOf('R'),Items.field_151137_ax,Character.valueOf('I'),Items.field_151042_j,
    		Character.valueOf('W'),new ItemStack(Items.field_151068_bn,1,0),Character.valueOf('B'),Items.field_151103_aS
    		});
        
        GameRegistry.addRecipe(new ItemStack(poisonCure,4), new Object[]{
    		"M","P","I",
    		Character.valueOf('M'),Items.field_151117_aB,Character.valueOf('P'),poisonTumor,Character.valueOf('I'),Items.field_151042_j
    		});
        // Adds one blueprint recipe and one backpack recipe per junk variant, looping over damage
        // values 0 to variation-1. With a variation of 3, for example, it adds three of each, so
        // any variant can fill the centre or J slot. The cast relies on junkRust being the
        // ItemJunk created in registerItems.
        for (int i=0;i<((ItemJunk)junkRust).material.variation;i++) {
        	GameRegistry.addRecipe(new ItemStack(rustBluePrint), new Object[]{
            	"PPP", "PRP", "PPP",
            	Character.valueOf('P'),Items.field_151121_aF,Character.valueOf('R'),new ItemStack(junkRust,1,i)
            	});
        	GameRegistry.addRecipe(new ItemStack(backpackRust), new Object[]{
            	"SSS", "SCS", "SJS",Character.valueOf('S'),sheepskin,
            	Character.valueOf('C'),Blocks.field_150486_ae,Character.valueOf('J'),new ItemStack(junkRust,1,i)
            	});
        }
        
        // Goes through addJunkCraftRecipe, so the result is a JunkCraftRecipes instance rather
        // than a vanilla shaped recipe. The junkRust argument is an Item, which becomes a damage-0
        // stack in the grid; how other variants match is up to JunkCraftRecipes.
        this.addJunkCraftRecipe(new ItemStack(junkPlateRust), new Object[]{
    		"JJJ", "JJJ", "JJJ",Character.valueOf('J'),junkRust
    		});
        // A diamond of four junkRust with an empty centre and corners gives eight bullets.
        this.addJunkCraftRecipe(new ItemStack(junkBullet,8), new Object[]{
    		" I ","I I"," I ",Character.valueOf('I'),junkRust
    		});
        GameRegistry.addRecipe(new ItemStack(junkIngotRust,2), new Object[]{
    		"JJ","JJ",Character.valueOf('J'),junkPlateRust
    		});
        GameRegistry.addRecipe(new ItemStack(rustPickaxe), new Object[]{
    		"III"," P "," P ",
    		Character.valueOf('I'),junkIngotRust,Character.valueOf('P'),junkPlateRust
    		});
        
        // Same per-variant loop as for rust, driven by junkMetal's own variation count.
        for (int i=0;i<((ItemJunk)junkMetal).material.variation;i++) {
        	GameRegistry.addRecipe(new ItemStack(metalBluePrint), new Object[]{
            	"PPP", "PRP", "PPP",
            	Character.valueOf('P'),Items.field_151121_aF,Character.valueOf('R'),new ItemStack(junkMetal,1,i)
            	});
        	GameRegistry.addRecipe(new ItemStack(backpackMetal), new Object[]{
            	"SSS", "SCS", "SJS",Character.valueOf('S'),sheepskin,
            	Character.valueOf('C'),Blocks.field_150486_ae,Character.valueOf('J'),new ItemStack(junkMetal,1,i)
            	});
        }
        
        // A shapeless materia recipe whose ingredient list is the rust sword and then one
        // materiaRust, with a new rust sword stack as output.
        addMateriaRecipe(new ItemStack(artifactSwordRust), new Object[]{
    		artifactSwordRust,materiaRust
    		});
        // Same per-variant loop again, using junkGold's variation count.
        for (int i=0;i<((ItemJunk)junkGold).material.variation;i++) {
        	GameRegistry.addRecipe(new ItemStack(goldBluePrint), new Object[]{
            	"PPP", "PRP", "PPP",
            	Character.valueOf('P'),Items.field_151121_aF,Character.valueOf('R'),new ItemStack(junkGold,1,i)
            	});
        	GameRegistry.addRecipe(new ItemStack(backpackGold), new Object[]{
            	"SSS", "SCS", "SJS",Character.valueOf('S'),sheepskin,
            	Character.valueOf('C'),Blocks.field_150486_ae,Character.valueOf('J'),new ItemStack(junkGold,1,i)
            	});
        }
        
        // All four masked helmets use this two-row layout and differ only in the H ingredient. The
        // W block is passed as a Block, which the vanilla recipe builder turns into a stack that
        // matches any damage value.
        GameRegistry.addRecipe(new ItemStack(maskedLeather), new Object[]{
    		" H ", "WWW",Character.valueOf('H'),Items.field_151024_Q,
    		Character.valueOf('W'),Blocks.field_150325_L//wool
    		});
        GameRegistry.addRecipe(new ItemStack(maskedIron), new Object[]{
        		" H ", "WWW",Character.valueOf('H'),Items.field_151028_Y,
        		Character.valueOf('W'),Blocks.field_150325_L//wool
        		});
        GameRegistry.addRecipe(new ItemStack(maskedGold), new Object[]{
        		" H ", "WWW",Character.valueOf('H'),Items.field_151169_ag,
        		Character.valueOf('W'),Blocks.field_150325_L//wool
        		});
        GameRegistry.addRecipe(new ItemStack(maskedDiamond), new Object[]{
        		" H ", "WWW",Character.valueOf('H'),Items.field_151161_ac,
        		Character.valueOf('W'),Blocks.field_150325_L//wool
        		});
        
        // Each material gets two junk mass recipes: three junk plus one cutting fluid in a 2x2, or
        // seven junk plus two fluids in a 3x3. Both yield a single junk stack with damage 0
        // through JunkPuzzleRecipe.
        addJunkMassRecipe(new ItemStack(junkRust), new Object[]{
        		"JJ", "CJ",Character.valueOf('J'),junkRust,
        		Character.valueOf('C'),cuttingFluid
        });
        addJunkMassRecipe(new ItemStack(junkRust), new Object[]{
        		"JJJ", "JCJ", "JCJ",Character.valueOf('J'),junkRust,
        		Character.valueOf('C'),cuttingFluid
        });
        addJunkMassRecipe(new ItemStack(junkMetal), new Object[]{
        		"JJ", "CJ",Character.valueOf('J'),junkMetal,
        		Character.valueOf('C'),cuttingFluid
        });
        addJunkMassRecipe(new ItemStack(junkMetal), new Object[]{
        		"JJJ", "JCJ", "JCJ",Character.valueOf('J'),junkMetal,
        		Character.valueOf('C'),cuttingFluid
        });
        addJunkMassRecipe(new ItemStack(junkGold), new Object[]{
        		"JJ", "CJ",Character.valueOf('J'),junkGold,
        		Character.valueOf('C'),cuttingFluid
        });
        addJunkMassRecipe(new ItemStack(junkGold), new Object[]{
        		"JJJ", "JCJ", "JCJ",Character.valueOf('J'),junkGold,
        		Character.valueOf('C'),cuttingFluid
        });
        
        // Each card recipe passes QuestHelper two stacks and a shaped pattern. Most patterns
        // surround a central R ingredient with P items, and some swap one P for a Q.
        questHelper.addCardRecipe(new ItemStack(Items.field_151137_ax,64), new ItemStack(explosionAmmo,12), new Object[]{
    		"PPP", "PRP", "PPP",
    		Character.valueOf('P'),Items.field_151121_aF,Character.valueOf('R'),Items.field_151137_ax
    		});
        questHelper.addCardRecipe(new ItemStack(toxicMutton,16), new ItemStack(explosionAmmo,8), new Object[]{
    		"PPP", "PRP", "PRP",
    		Character.valueOf('P'),Items.field_151121_aF,Character.valueOf('R'),Items.field_151137_ax
    		});
        questHelper.addCardRecipe(new ItemStack(Items.field_151045_i,2), new ItemStack(gunToolKit), new Object[]{
    		"PPP", "PRP", "PPP",
    		Character.valueOf('P'),Items.field_151121_aF,Character.valueOf('R'),Blocks.field_150359_w
    		});
        questHelper.addCardRecipe(new ItemStack(toxicMutton,32), new ItemStack(quienSera), new Object[]{
    		"PPP", "PRP", "PPP",
    		Character.valueOf('P'),Items.field_151121_aF,Character.valueOf('R'),toxicMutton
    		});
        questHelper.addCardRecipe(new ItemStack(sheepFang,32), new ItemStack(quienSera27), new Object[]{
    		"PPP", "PRP", "PPP",
    		Character.valueOf('P'),Items.field_151121_aF,Character.valueOf('R'),sheepFang
    		});
        questHelper.addCardRecipe(new ItemStack(sheepFang,32), new ItemStack(quienSera31), new Object[]{
    		"PPP", "PRP", "PRP",
    		Character.valueOf('P'),Items.field_151121_aF,Character.valueOf('R'),sheepFang
    		});
        questHelper.addCardRecipe(new ItemStack(Items.field_151137_ax,32), new ItemStack(freonCell,8), new Object[]{
    		"PPP", "PRP", "PQP",
    		Character.valueOf('P'),Items.field_151121_aF,Character.valueOf('R'),Items.field_151137_ax,Character.valueOf('Q'),sheepFang
    		});
        questHelper.addCardRecipe(new ItemStack(scorchedSheepskin,32), new ItemStack(Items.field_151045_i,2), new Object[]{
    		"PRP", "PRP", "PPP",
    		Character.valueOf('P'),Items.field_151121_aF,Character.valueOf('R'),scorchedSheepskin
    		});
        questHelper.addCardRecipe(new ItemStack(scorchedSheepskin,16), new ItemStack(freonCell,8), new Object[]{
    		"PPP", "PRP", "PPP",
    		Character.valueOf('P'),Items.field_151121_aF,Character.valueOf('R'),scorchedSheepskin
    		});
        questHelper.addCardRecipe(new ItemStack(sheepskin,48), new ItemStack(newbieToolKit,1), new Object[]{
    		"PPP", "PRP", "PQP",
    		Character.valueOf('P'),Items.field_151121_aF,Character.valueOf('R'),toxicMutton,Character.valueOf('Q'),sheepFang
    		});
        questHelper.addCardRecipe(new ItemStack(toxicMutton,48), new ItemStack(Items.field_151137_ax,64), new Object[]{
    		"PPP", "PRP", "PQP",
    		Character.valueOf('P'),Items.field_151121_aF,Character.valueOf('R'),sheepskin,Character.valueOf('Q'),sheepFang
    		});
        questHelper.addCardRecipe(new ItemStack(bioSample,8), new ItemStack(geminiSawPlate,1), new Object[]{
    		"PPP", "PRP", "PQP",
    		Character.valueOf('P'),Items.field_151121_aF,Character.valueOf('R'),sheepskin,Character.valueOf('Q'),toxicMutton
    		});
        questHelper.addCardRecipe(new ItemStack(wevlar,64), new ItemStack(wTicket,1), new Object[]{
    		"PPP", "PRP", "PQP",
    		Character.valueOf('P'),Items.field_151121_aF,Character.valueOf('R'),wevlar,Character.valueOf('Q'),toxicMutton
    		});
        questHelper.addCardRecipe(new ItemStack(wTicket,4), new ItemStack(quienSera34,1), new Object[]{
    		"PPP", "PRP", "PQP",
    		Character.valueOf('P'),wevlar,Character.valueOf('R'),sheepskin,Character.valueOf('Q'),toxicMutton
    		});
        // The output here is built from a Block, the replicator, while the other card recipes use
        // Items.
        questHelper.addCardRecipe(new ItemStack(reactionChamber,16), new ItemStack(replicator,1), new Object[]{
    		"PPP", "PRP","PPP",
    		Character.valueOf('P'),Items.field_151121_aF,Character.valueOf('R'),wevlar
    		});
    }
    
    // builds a shaped junk recipe from pattern rows followed by key/ingredient pairs
    public JunkCraftRecipes addJunkCraftRecipe(ItemStack reward, Object... recipes)
    {
        // s collects all pattern rows joined together, j ends up as the length of the last row and
        // k as the number of rows. Since only the last row sets the width, every row must be the
        // same length. For "JJJ","JJJ","JJJ", s is nine characters long, j=3 and k=3.
        String s = "";
        int i = 0;
        int j = 0;
        int k = 0;

        // The rows can be passed either as one String[] or as separate leading String arguments.
        if (recipes[i] instanceof String[])
        {
            String[] astring = (String[])recipes[i++];

            for (int l = 0; l < astring.length; ++l)
            {
                String s1 = astring[l];
                ++k;
                j = s1.length();
                s = s + s1;
            }
        }
        else
        {
            while (recipes[i] instanceof String)
            {
                String s2 = (String)recipes[i++];
                ++k;
                j = s2.length();
                s = s + s2;
            }
        }

        HashMap hashmap = new HashMap();

        // After the rows, the arguments come in pairs of a Character and an ingredient. An Item
        // becomes a stack of one with damage 0, and an ItemStack is used as given.
        for (; i < recipes.length; i += 2)
        {
            Character character = (Character)recipes[i];
            ItemStack itemstack1 = null;

            if (recipes[i + 1] instanceof Item)
            {
                itemstack1 = new ItemStack((Item)recipes[i + 1]);
            }
            else if (recipes[i + 1] instanceof Block)
            {
                // Blocks get damage 32767, the value that vanilla shaped recipes treat as matching
                // any damage.
                itemstack1 = new ItemStack((Block)recipes[i + 1], 1, 32767);
            }
            else if (recipes[i + 1] instanceof ItemStack)
            {
                itemstack1 = (ItemStack)recipes[i + 1];
            }

            hashmap.put(character, itemstack1);
        }

        // The grid has j*k cells in row-major order, and a pattern character with no key, such as
        // a space, leaves its cell null. For " I ","I I"," I ", cells 1, 3, 5 and 7 get junkRust
        // and the other five stay null.
        ItemStack[] aitemstack = new ItemStack[j * k];

        for (int i1 = 0; i1 < j * k; ++i1)
        {
            char c0 = s.charAt(i1);

            if (hashmap.containsKey(Character.valueOf(c0)))
            {
                aitemstack[i1] = ((ItemStack)hashmap.get(Character.valueOf(c0))).func_77946_l();
            }
            else
            {
                aitemstack[i1] = null;
            }
        }
        
        // JunkCraftRecipes takes width, height, cells and output, in the same order as vanilla
        // ShapedRecipes. The instance is added to the crafting manager's list and also returned.
        JunkCraftRecipes recipe=new JunkCraftRecipes(j, k, aitemstack, reward);

        CraftingManager.func_77594_a().func_77592_b().add(recipe);
        return recipe;
    }
    
    /**
     * Builds a shapeless MateriaRecipe in which each argument becomes one ingredient stack, in
     * argument order. The recipe is appended to the crafting manager's list and returned. For the
     * rust sword call, the list is artifactSwordRust followed by materiaRust.
     */
    public MateriaRecipe addMateriaRecipe(ItemStack outPut, Object... recipes)
    {
    	ArrayList arraylist = new ArrayList();
        Object[] aobject = recipes;
        int i = recipes.length;

        for (int j = 0; j < i; ++j)
        {
        	Object object1 = aobject[j];

            if (object1 instanceof ItemStack)
            {
                // ItemStack arguments go through func_77946_l before they are stored, and Items
                // become stacks of one with damage 0. Unlike the shaped builders, a Block here
                // gets the plain ItemStack(Block) constructor, not damage 32767.
                arraylist.add(((ItemStack)object1).func_77946_l());
            }
            else if (object1 instanceof Item)
            {
                arraylist.add(new ItemStack((Item)object1));
            }
            else
            {
                if (!(object1 instanceof Block))
                {
                    // Any other argument type, null included, aborts with this RuntimeException.
                    // Because recipe() runs inside Init, the exception propagates out of Init.
                    throw new RuntimeException("Invalid shapeless recipy!");
                }

                arraylist.add(new ItemStack((Block)object1));
            }
        }

        MateriaRecipe recipe=new MateriaRecipe(outPut, arraylist);
        CraftingManager.func_77594_a().func_77592_b().add(recipe);
        return recipe;
    }
    
    /**
     * Reuses the generic shaped builder with JunkPuzzleRecipe as the class to instantiate. The
     * declared reflection exceptions come from looking up its constructor.
     */
    public ShapedRecipes addJunkMassRecipe(ItemStack reward, Object... recipes) throws InstantiationException, IllegalAccessException, IllegalArgumentException, InvocationTargetException, NoSuchMethodException, SecurityException
    {    	
    	return addAnotherShapedRecipe(JunkPuzzleRecipe.class ,reward, recipes) ;
    }
    
    /**
     * Builds the ingredient list the same way as addMateriaRecipe, then creates the caller's class
     * through its (ItemStack, List) constructor.
     */
    private ShapelessRecipes addAnotherShapelessRecipe(Class<? extends ShapelessRecipes> recipeClass,ItemStack reward, Object... recipes) throws InstantiationException, IllegalAccessException, IllegalArgumentException, InvocationTargetException, NoSuchMethodException, SecurityException{
    	ArrayList arraylist = new ArrayList();
        Object[] aobject = recipes;
        int i = recipes.length;

        for (int j = 0; j < i; ++j)
        {
        	Object object1 = aobject[j];

            if (object1 instanceof ItemStack)
            {
                arraylist.add(((ItemStack)object1).func_77946_l());
            }
            else if (object1 instanceof Item)
            {
                arraylist.add(new ItemStack((Item)object1));
            }
            else
            {
                if (!(object1 instanceof Block))
                {
                    throw new RuntimeException("Invalid shapeless recipy!");
                }

                arraylist.add(new ItemStack((Block)object1));
            }
        }

        // getConstructor finds only public constructors, so the recipe class has to declare this
        // one as public or NoSuchMethodException is thrown.
        ShapelessRecipes recipe=recipeClass.getConstructor(ItemStack.class,List.class).newInstance(reward,arraylist);
        CraftingManager.func_77594_a().func_77592_b().add(recipe);
        return recipe;
    }
    
    /**
     * Uses the same pattern parsing and grid filling as addJunkCraftRecipe, but the caller chooses
     * the recipe class and it is built by reflection.
     */
    private ShapedRecipes addAnotherShapedRecipe(Class<? extends ShapedRecipes> recipeClass,ItemStack reward, Object... recipes) throws InstantiationException, IllegalAccessException, IllegalArgumentException, InvocationTargetException, NoSuchMethodException, SecurityException
    {
        String s = "";
        int i = 0;
        int j = 0;
        int k = 0;

        // As in addJunkCraftRecipe, the rows can arrive as one String[] or as leading String
        // arguments.
        if (recipes[i] instanceof String[])
        {
            String[] astring = (String[])recipes[i++];

            for (int l = 0; l < astring.length; ++l)
            {
                String s1 = astring[l];
                ++k;
                j = s1.length();
                s = s + s1;
            }
        }
        else
        {
            while (recipes[i] instanceof String)
            {
                String s2 = (String)recipes[i++];
                ++k;
                j = s2.length();
                s = s + s2;
            }
        }

        HashMap hashmap = new HashMap();

        for (; i < recipes.length; i += 2)
        {
            Character character = (Character)recipes[i];
            ItemStack itemstack1 = null;

            if (recipes[i + 1] instanceof Item)
            {
                itemstack1 = new ItemStack((Item)recipes[i + 1]);
            }
            else if (recipes[i + 1] instanceof Block)
            {
                itemstack1 = new ItemStack((Block)recipes[i + 1], 1, 32767);
            }
            else if (recipes[i + 1] instanceof ItemStack)
            {
                itemstack1 = (ItemStack)recipes[i + 1];
            }

            hashmap.put(character, itemstack1);
        }

        // Cells whose character has no key stay null, so the grid length j*k must equal the length
        // of s.
        ItemStack[] aitemstack = new ItemStack[j * k];

        for (int i1 = 0; i1 < j * k; ++i1)
        {
            char c0 = s.charAt(i1);

            if (hashmap.containsKey(Character.valueOf(c0)))
            {
                aitemstack[i1] = ((ItemStack)hashmap.get(Character.valueOf(c0))).func_77946_l();
            }
            else
            {
                aitemstack[i1] = null;
            }
        }
        
        // Looks up a public (int, int, ItemStack[], ItemStack) constructor. A missing one throws
        // NoSuchMethodException, and an exception inside the constructor arrives wrapped in
        // InvocationTargetException; both are declared up through recipe() and Init.
        ShapedRecipes recipe=recipeClass.getConstructor(int.class,int.class,ItemStack[].class,ItemStack.class).newInstance(j, k, aitemstack, reward);

        CraftingManager.func_77594_a().func_77592_b().add(recipe);
        return recipe;
    }

    /**
     * Filled by registerItems with each artifact weapon as it is registered. It stays empty before
     * preInit.
     */
    private static ArrayList<Item> artifacts= new ArrayList<Item>();
    
    /**
     * Returns this same list rather than a copy, as a raw ArrayList. Callers must cast the entries
     * to Item, and any change they make is seen by everyone who reads it.
     */
    public static ArrayList getArtifacts(){
    	return artifacts;
    }
    

    /**
     * Read by registerItems and debug. It can be switched at any time, but the debug items appear
     * only if it is already true when registerItems runs.
     */
    public static boolean inDebug=false;
    
    /**
     * Prints nothing unless inDebug is true. Otherwise it writes the prefix, the log text and
     * String.valueOf(obj) with no separator: debug("hp=", 5) prints [SheepMOD]hp=5, and a null obj
     * adds nothing after the text.
     */
    public static void debug(String log,Object obj){
    	if (!inDebug){
    		return;
    	}
    	String data="";
    	if (obj!=null){
    		data=String.valueOf(obj);
    	}
    	System.out.println("[SheepMOD]"+log+data);
    }
}
