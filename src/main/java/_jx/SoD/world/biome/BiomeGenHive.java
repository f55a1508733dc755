/*
 * Defines a biome that sets its water colour from a hex string, swaps in a BiomeHiveDecorator with
 * most count fields zeroed, and limits field_76761_J to two custom entities. Decoration runs a
 * seven-pass random draw and then defers to the base class.
 */
package _jx.SoD.world.biome;

import _jx.SoD.entity.EntityHive;
import _jx.SoD.entity.EntityZombieParasite;

import java.util.Random;

import net.minecraft.init.Blocks;
import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraft.world.gen.feature.WorldGenAbstractTree;
import net.minecraft.world.gen.feature.WorldGenSavannaTree;

public class BiomeGenHive extends BiomeGenBase {

	/**
	 * Static, so one instance is shared by every BiomeGenHive and returned for each tree request.
	 */
	private static final WorldGenSavannaTree field_150627_aC = new WorldGenSavannaTree(false);

	public BiomeGenHive(int biomeID) {
		super(biomeID);
		this.field_76752_A = Blocks.field_150346_d;
		this.field_150604_aj = 2;
		this.func_76732_a(0.8F, 2.0F);
		this.field_76759_H = this.getColorByHex("C71585"); // field_76759_H 为 水的颜色
		this.flowers.clear(); // 本生物群落的特殊植物,例如生成植物跟花
		
		// Cleared first so the two entries added at the end are the only ones in field_76761_J.
		this.field_76761_J.clear(); //遇上怪物
		this.field_76762_K.clear(); //遇上生物
		this.field_76755_L.clear(); //水中
		this.field_82914_M.clear(); //洞穴
		
		this.field_76760_I = new BiomeHiveDecorator(); //装饰
		this.field_76760_I.field_76832_z = 1;
		this.field_76760_I.field_76804_C = 8;
		this.field_76760_I.field_76798_D = 0;
		this.field_76760_I.field_76799_E = 0;
		this.field_76760_I.field_76806_I = 0;
		this.field_76760_I.field_76805_H = 0;
		this.field_76760_I.field_76801_G = 0;
		this.field_76760_I.field_76803_B = 0;
		
		// Weight 5 against 200 gives EntityHive about 5 of every 205 picks, always alone;
		// parasites come in groups of 3 to 5.
		this.field_76761_J.add(new SpawnListEntry(EntityHive.class, 5, 1, 1));
        this.field_76761_J.add(new SpawnListEntry(EntityZombieParasite.class, 200, 3, 5));
	}

	@Override
	public void func_76728_a(World par1World, Random par2Random, int par3, int par4) {
		int l = 0;
		int i1;
		int j1;
		int k1;

		// Each pass draws three values, advancing par2Random before the base decoration.
		for (l = 0; l < 7; ++l) {
			i1 = par3 + par2Random.nextInt(16) + 8;
			j1 = par4 + par2Random.nextInt(16) + 8;
			k1 = par2Random.nextInt(par1World.func_72976_f(i1, j1) + 32);
		}

		super.func_76728_a(par1World, par2Random, par3, par4);
	}

	public WorldGenAbstractTree func_150567_a(Random par1Random) {
		return field_150627_aC;
	}

	// 十六进制颜色字符串转为整数, 无效时为 0
	private int getColorByHex(String color) {
		try {
			return Integer.parseInt(color, 16);
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
