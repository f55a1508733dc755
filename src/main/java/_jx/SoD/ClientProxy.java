/*
 * Client-side proxy that, when its init runs, attaches a renderer to each of the mod's custom
 * entity classes through FML's RenderingRegistry and binds a special renderer to the blueprint
 * tile entity. Because it extends ServerProxy, code holding a ServerProxy reference can call the
 * same init and getNewRenderType, and this subclass supplies the client behaviour in place of the
 * base no-ops. Each renderer is built once here and shared by every entity of its class. Several
 * projectiles reuse the vanilla snowball and experience-orb renderers instead of dedicated ones.
 */
package _jx.SoD;

import _jx.SoD.client.model.ModelWalker;
import _jx.SoD.client.model.ModelWalkerFur;
import _jx.SoD.client.renderer.RenderArtifactArrow;
import _jx.SoD.client.renderer.RenderCarrier;
import _jx.SoD.client.renderer.RenderCurse;
import _jx.SoD.client.renderer.RenderHive;
import _jx.SoD.client.renderer.RenderParasite;
import _jx.SoD.client.renderer.RenderQuakeHost;
import _jx.SoD.client.renderer.RenderSavageDisc;
import _jx.SoD.client.renderer.RenderShambleFake;
import _jx.SoD.client.renderer.RenderShambler;
import _jx.SoD.client.renderer.RenderSinclair;
import _jx.SoD.client.renderer.RenderSugarage;
import _jx.SoD.client.renderer.RenderThrowableObject;
import _jx.SoD.client.renderer.RenderTrapMine;
import _jx.SoD.client.renderer.RenderWalker;
import _jx.SoD.client.renderer.tile.RenderBluePrint;
import _jx.SoD.entity.EntityCarrier;
import _jx.SoD.entity.EntityCurse;
import _jx.SoD.entity.EntityHive;
import _jx.SoD.entity.EntityShambleFake;
import _jx.SoD.entity.EntityShambler;
import _jx.SoD.entity.EntitySinclair;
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
import _jx.SoD.tileentity.TileEntityBluePrint;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.client.registry.RenderingRegistry;

import net.minecraft.client.renderer.entity.RenderSnowball;
import net.minecraft.client.renderer.entity.RenderXPOrb;
import net.minecraft.init.Items;
import net.minecraft.util.ResourceLocation;

public class ClientProxy extends ServerProxy{

	@Override
	public void init(){
		
		// RenderSnowball draws the entity as a camera-facing sprite of the given item's icon, so
		// this projectile needs no model of its own.
		RenderingRegistry.registerEntityRenderingHandler(EntityChemBlast.class, new RenderSnowball(Items.field_151123_aH));//RENDER CHEMBLAST
		
		// The path is resolved in the sheepmod resource domain, that is under
		// assets/sheepmod/textures/entity/.
		RenderingRegistry.registerEntityRenderingHandler(EntityExplosionBullet.class, new RenderThrowableObject(new ResourceLocation("sheepmod:textures/entity/explosive.png")));//RENDER EXPLODEBULLET
		
		// RenderWalker is handed two model instances at once; both are created here, once, and
		// shared by every walker.
		RenderingRegistry.registerEntityRenderingHandler(EntityWalker.class, new RenderWalker(new ModelWalker(), new ModelWalkerFur()));//RENDER WALKER AND FUR
				
		RenderingRegistry.registerEntityRenderingHandler(EntityQuakeHost.class, new RenderQuakeHost());//RENDER QUAKEHOST
		
		RenderingRegistry.registerEntityRenderingHandler(EntityHeatRay.class, new RenderThrowableObject(new ResourceLocation("sheepmod:textures/entity/heatRay.png")));//RENDER HEATRAY
		
		RenderingRegistry.registerEntityRenderingHandler(EntitySpike.class, new RenderThrowableObject(new ResourceLocation("sheepmod:textures/entity/heatRay.png")));//RENDER SPIKE
		
		RenderingRegistry.registerEntityRenderingHandler(EntityHive.class, new RenderHive());//RENDER HIVE
		
		RenderingRegistry.registerEntityRenderingHandler(EntitySugarage.class, new RenderSugarage());//RENDER SUGARAGE
		
		// SoDCore.wevlar is read now, when init runs, so the item must already be assigned by
		// then; the same holds for stickySemtex and junkBullet below.
		RenderingRegistry.registerEntityRenderingHandler(EntityGasCube.class, new RenderSnowball(SoDCore.wevlar));//RENDER GASCUBE
		
		RenderingRegistry.registerEntityRenderingHandler(EntityZombieParasite.class, new RenderParasite());//RENDER PARASITE
		
		// Reuses the vanilla experience-orb renderer for this orb entity.
		RenderingRegistry.registerEntityRenderingHandler(EntityUndeadOrb.class, new RenderXPOrb());//RENDER UNDEADORB
		
		RenderingRegistry.registerEntityRenderingHandler(EntityArtifactArrow.class, new RenderArtifactArrow());//RENDER ARTIFACT ARROW
		
		RenderingRegistry.registerEntityRenderingHandler(EntityTrapMine.class, new RenderTrapMine());//RENDER TRAPMINE
		
		RenderingRegistry.registerEntityRenderingHandler(EntityCurse.class, new RenderCurse());//RENDER CURSE
		
		RenderingRegistry.registerEntityRenderingHandler(EntityCarrier.class, new RenderCarrier());//RENDER CARRIER
		
		RenderingRegistry.registerEntityRenderingHandler(EntitySavageDisc.class, new RenderSavageDisc());//RENDER SAVAGE DISC
		
		RenderingRegistry.registerEntityRenderingHandler(EntityMineSpike.class, new RenderSnowball(SoDCore.stickySemtex));//RENDER MINE SPIKE
		
		RenderingRegistry.registerEntityRenderingHandler(EntityShambler.class, new RenderShambler());//RENDER SHAMBLER
		
		RenderingRegistry.registerEntityRenderingHandler(EntityShambleFake.class, new RenderShambleFake());//RENDER SHAMBLE FAKE
		
		RenderingRegistry.registerEntityRenderingHandler(EntityJunkBullet.class, new RenderSnowball(SoDCore.junkBullet));//RENDER JUNK BULLET
		
		RenderingRegistry.registerEntityRenderingHandler(EntitySinclair.class, new RenderSinclair());//RENDER SINCLAIR
		
		// Tile entities use a separate registry from entities: ClientRegistry binds the special
		// renderer that draws each TileEntityBluePrint in the world.
		ClientRegistry.bindTileEntitySpecialRenderer(TileEntityBluePrint.class, new RenderBluePrint());
		
	}
	
	@Override
	public int getNewRenderType(){
		// Each call hands out a fresh id from FML's counter, so a caller should request one per
		// render type and keep it; the server proxy returns -1 instead.
		return RenderingRegistry.getNextAvailableRenderId();
	}
	
	
	
}
