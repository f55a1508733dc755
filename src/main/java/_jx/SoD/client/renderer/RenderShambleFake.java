/*
 * Draws a fake shambler that can look like one of eight creatures, chosen by the entity's fake
 * variant. Variants 100 to 107 map the same way as 0 to 7. The body draw, the render-pass check
 * and the equipped-items step each call func_82427_a first. That method swaps the renderer's
 * shared main model to the one for the variant. The texture lookup follows the same variant table.
 */
package _jx.SoD.client.renderer;

import _jx.SoD.client.model.ModelCarrier;
import _jx.SoD.client.model.ModelShambler;
import _jx.SoD.client.model.ModelWalker;
import _jx.SoD.client.model.ModelWalkerFur;
import _jx.SoD.entity.EntityShambleFake;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelCreeper;
import net.minecraft.client.model.ModelEnderman;
import net.minecraft.client.model.ModelSnowMan;
import net.minecraft.client.model.ModelSpider;
import net.minecraft.client.model.ModelSquid;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;

@SideOnly(Side.CLIENT)
public class RenderShambleFake extends RenderLiving
{
	/**
	 * These models are built once per renderer and swapped in as the main model for each entity by
	 * func_82427_a.
	 */
	private ModelBase shamble = new ModelShambler();
	private ModelBase walker = new ModelWalker();
	private ModelBase walkerFur = new ModelWalkerFur();
	private ModelBase carrier = new ModelCarrier();
	private ModelBase creeper = new ModelCreeper();
	private ModelBase spider = new ModelSpider();
	private ModelBase enderman = new ModelEnderman();
	private ModelBase squid = new ModelSquid();
	private ModelBase snowMan = new ModelSnowMan();

	/**
	 * Each texture matches the model with the same case number in the variant switches. The fur
	 * texture is bound only by func_82427_a, and only for variant 1.
	 */
	private static final ResourceLocation main = new ResourceLocation("sheepmod:textures/entity/shambler.png");
	private static final ResourceLocation walkerTex = new ResourceLocation("sheepmod:textures/entity/walker.png");
	private static final ResourceLocation walkerFurTex = new ResourceLocation("sheepmod:textures/entity/walker_fur.png");
	private static final ResourceLocation carrierTex = new ResourceLocation("sheepmod:textures/entity/carrier.png");
	private static final ResourceLocation creeperTex = new ResourceLocation("textures/entity/creeper/creeper.png");
	private static final ResourceLocation spiderTex = new ResourceLocation("textures/entity/spider/spider.png");
	private static final ResourceLocation endermanTex = new ResourceLocation("textures/entity/enderman/enderman.png");
	private static final ResourceLocation squidTex = new ResourceLocation("textures/entity/squid.png");
	private static final ResourceLocation snowManTex = new ResourceLocation("textures/entity/snowman.png");

	/**
	 * This model is only a starting value. func_82427_a replaces it whenever an entity's variant
	 * is 0 to 7 or 100 to 107.
	 */
	public RenderShambleFake()
	{
		super(new ModelShambler(), 1.0f);
	}

	@Override
	protected ResourceLocation func_110775_a(Entity entity)
	{
		return getEntityTexture((EntityShambleFake)entity);
	}

	/**
	 * Variants 3 and 103 both give the creeper texture. Any unmatched value, such as 8 or -1,
	 * falls through both switches and gets the shambler texture.
	 */
	protected ResourceLocation getEntityTexture(EntityShambleFake e)
	{
		int variant = e.getFakeVariant();
		switch (variant)
		{
			case 0: return main;
			case 1:return walkerTex;
			case 2:return carrierTex;
			case 3:return creeperTex;
			case 4:return spiderTex;
			case 5:return endermanTex;
			case 6:return squidTex;
			case 7:return snowManTex;
		}
		// variants offset by 100 use the same textures
		switch (variant-100)
		{
			case 0: return main;
			case 1:return walkerTex;
			case 2:return carrierTex;
			case 3:return creeperTex;
			case 4:return spiderTex;
			case 5:return endermanTex;
			case 6:return squidTex;
			case 7:return snowManTex;
		}
		return main;
	}

	/**
	 * The models are set for this entity before the superclass draws equipped items. The shared
	 * model fields may still hold the previous entity's variant.
	 */
	protected void renderEquippedItems(EntityShambleFake par1EntityShambleFake, float par2)
	{
		func_82427_a(par1EntityShambleFake);
		super.func_77029_c(par1EntityShambleFake, par2);
	}

	protected int shouldRenderPass(EntityShambleFake par1EntityShambleFake, int par2, float par3)
	{
		func_82427_a(par1EntityShambleFake);
	    // For pass 0 this returns 1 whenever field_77046_h is non-null. For variant 1,
	    // func_82427_a, which runs just before, has already bound the fur texture.
	    return par2 == 0 && this.field_77046_h != null ? 1 : super.func_77032_a(par1EntityShambleFake, par2, par3);
	}

	public void doRender(EntityShambleFake par1EntityShambleFake, double par2, double par4, double par6, float par8, float par9)
	{
		// Every variant gets its model chosen here, before the superclass draws the body.
		func_82427_a(par1EntityShambleFake);
        super.func_76986_a(par1EntityShambleFake, par2, par4, par6, par8, par9);
	}

	/**
	 * Both switches run on every call, but at most one can match, because variant and variant-100
	 * cannot both fall in 0 to 7. For example, variant 105 skips the first switch and gets the
	 * enderman model from the second.
	 */
	private void func_82427_a(EntityLiving par1EntityLiving)
	{
		if(par1EntityLiving instanceof EntityShambleFake)
		{
			EntityShambleFake es = (EntityShambleFake)par1EntityLiving;
			int variant = es.getFakeVariant();
			// Variants outside 0 to 7 and 100 to 107 match neither switch, so the main model keeps
			// the model set for the previous entity.
			switch (variant)
			{
				case 0: field_77045_g = this.shamble;break;
				case 1:field_77045_g = this.walker;break;
				case 2:field_77045_g = this.carrier;break;
				case 3:field_77045_g = this.creeper;break;
				case 4:field_77045_g = this.spider;break;
				case 5:field_77045_g = this.enderman;break;
				case 6:field_77045_g = this.squid;break;
				case 7:field_77045_g = this.snowMan;break;
			}
			switch (variant-100)
			{
				case 0: field_77045_g = this.shamble;break;
				case 1:field_77045_g = this.walker;break;
				case 2:field_77045_g = this.carrier;break;
				case 3:field_77045_g = this.creeper;break;
				case 4:field_77045_g = this.spider;break;
				case 5:field_77045_g = this.enderman;break;
				case 6:field_77045_g = this.squid;break;
				case 7:field_77045_g = this.snowMan;break;
			}
	        // func_77042_a is called with null for every entity before variant 1 passes walkerFur,
	        // so the value set for one entity is not carried to the next. Variant 101 gets the
	        // walker model but no fur.
	        this.func_77042_a(null);
	        if(variant==1)
	        {
		        this.func_77042_a(this.walkerFur);
		        this.func_110776_a(walkerFurTex);
	        }
		}


	}

	/**
	 * The overrides below cast to EntityShambleFake, so any other entity type given to this
	 * renderer throws ClassCastException.
	 */
	@Override
	protected int func_77032_a(EntityLivingBase par1EntityLiving, int par2, float par3)
	{
		return shouldRenderPass((EntityShambleFake)par1EntityLiving, par2, par3);
	}

	@Override
	protected void func_77029_c(EntityLivingBase par1EntityLivingBase, float par2)
	{
		renderEquippedItems((EntityShambleFake)par1EntityLivingBase, par2);
	}

	@Override
	public void func_76986_a(EntityLiving par1EntityLiving, double par2, double par4, double par6, float par8, float par9)
	{
		doRender((EntityShambleFake)par1EntityLiving, par2, par4, par6, par8, par9);
	}
}
