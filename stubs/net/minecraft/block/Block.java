// Stand-in for Minecraft 1.7.10's net.minecraft.block.Block: the block base with its default
// hooks, names, bounds and the id registry.
package net.minecraft.block;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import net.minecraft.block.material.Material;
import net.minecraft.client.particle.EffectRenderer;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.IIcon;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class Block
{
    private static final List<Block> BY_ID = new ArrayList<Block>();
    protected final Material field_149764_J;
    protected float field_149782_v;
    private CreativeTabs displayOnCreativeTab;
    private String unlocalizedName;
    protected String field_149768_d;
    protected IIcon field_149761_L;
    protected double field_149759_B;
    protected double field_149760_C;
    protected double field_149754_D;
    protected double field_149755_E;
    protected double field_149756_F;
    protected double field_149757_G;

    public Block(Material material)
    {
        this.field_149764_J = material;
        this.func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
        // Ids here follow construction order, whereas Minecraft gives a block its id only when it
        // is registered.
        BY_ID.add(this);
    }

    public static int func_149682_b(Block block)
    {
        return BY_ID.indexOf(block);
    }

    public static Block func_149729_e(int id)
    {
        return id >= 0 && id < BY_ID.size() ? BY_ID.get(id) : null;
    }

    public Material func_149688_o()
    {
        return this.field_149764_J;
    }

    public Block func_149711_c(float hardness)
    {
        // Only the hardness is stored, whereas Minecraft also raises blast resistance to at least
        // five times the hardness.
        this.field_149782_v = hardness;
        return this;
    }

    public float func_149712_f(World world, int x, int y, int z)
    {
        return this.field_149782_v;
    }

    public Block func_149647_a(CreativeTabs tab)
    {
        this.displayOnCreativeTab = tab;
        return this;
    }

    public Block func_149663_c(String name)
    {
        this.unlocalizedName = name;
        return this;
    }

    public String func_149739_a()
    {
        return "tile." + this.unlocalizedName;
    }

    public Block func_149658_d(String texture)
    {
        this.field_149768_d = texture;
        return this;
    }

    protected String func_149641_N()
    {
        return this.field_149768_d == null ? "MISSING_ICON_BLOCK_" + func_149682_b(this) + "_" + this.unlocalizedName : this.field_149768_d;
    }

    public IIcon func_149691_a(int side, int meta)
    {
        return this.field_149761_L;
    }

    public final IIcon func_149733_h(int side)
    {
        return this.func_149691_a(side, 0);
    }

    public void func_149651_a(IIconRegister register)
    {
        this.field_149761_L = register.func_94245_a(this.func_149641_N());
    }

    protected final void func_149676_a(float minX, float minY, float minZ, float maxX, float maxY, float maxZ)
    {
        this.field_149759_B = minX;
        this.field_149760_C = minY;
        this.field_149754_D = minZ;
        this.field_149755_E = maxX;
        this.field_149756_F = maxY;
        this.field_149757_G = maxZ;
    }

    public AxisAlignedBB func_149668_a(World world, int x, int y, int z)
    {
        return AxisAlignedBB.func_72330_a(x + this.field_149759_B, y + this.field_149760_C, z + this.field_149754_D, x + this.field_149755_E, y + this.field_149756_F, z + this.field_149757_G);
    }

    public void func_149719_a(IBlockAccess world, int x, int y, int z)
    {
    }

    public void func_149683_g()
    {
    }

    public boolean func_149662_c()
    {
        return true;
    }

    public boolean func_149686_d()
    {
        return true;
    }

    public boolean func_149646_a(IBlockAccess world, int x, int y, int z, int side)
    {
        // Always true here, whereas Minecraft draws a face only when the block does not fill that
        // side or the neighbour there is not an opaque cube.
        return true;
    }

    public void func_149734_b(World world, int x, int y, int z, Random rand)
    {
    }

    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
    {
        return false;
    }

    public void func_149670_a(World world, int x, int y, int z, Entity entity)
    {
    }

    public void func_149695_a(World world, int x, int y, int z, Block neighbour)
    {
    }

    public void func_149664_b(World world, int x, int y, int z, int meta)
    {
    }

    /** Whether the spot can take this block: what stands there now is replaceable. */
    public boolean func_149742_c(World world, int x, int y, int z)
    {
        return world.func_147439_a(x, y, z).field_149764_J.func_76222_j();
    }

    public int func_149745_a(Random rand)
    {
        return 1;
    }

    public Item func_149650_a(int meta, Random rand, int fortune)
    {
        return Item.func_150898_a(this);
    }

    public final void func_149697_b(World world, int x, int y, int z, int meta, int fortune)
    {
        this.func_149690_a(world, x, y, z, meta, 1.0F, fortune);
    }

    /** Spawns the dropped items (quantityDropped of them) at the block, server side. */
    public void func_149690_a(World world, int x, int y, int z, int meta, float chance, int fortune)
    {
        if (world.field_72995_K)
        {
            return;
        }
        int n = this.func_149745_a(world.field_73012_v);
        for (int i = 0; i < n; ++i)
        {
            if (world.field_73012_v.nextFloat() <= chance)
            {
                Item item = this.func_149650_a(meta, world.field_73012_v, fortune);
                if (item != null)
                {
                    // Drops sit at the exact centre, with no pickup delay and no doTileDrops
                    // check, whereas Minecraft scatters each drop within the block, delays pickup
                    // and honours that rule.
                    world.func_72838_d(new EntityItem(world, x + 0.5D, y + 0.5D, z + 0.5D, new ItemStack(item, 1, 0)));
                }
            }
        }
    }

    public boolean addHitEffects(World world, MovingObjectPosition target, EffectRenderer renderer)
    {
        return false;
    }

    public boolean isLeaves(IBlockAccess world, int x, int y, int z)
    {
        return this.field_149764_J == Material.field_151584_j;
    }

    public boolean isAir(IBlockAccess world, int x, int y, int z)
    {
        return this.field_149764_J == Material.field_151579_a;
    }

    public boolean hasTileEntity(int meta)
    {
        return this instanceof ITileEntityProvider;
    }

    public TileEntity createTileEntity(World world, int meta)
    {
        return this instanceof ITileEntityProvider ? ((ITileEntityProvider)this).func_149915_a(world, meta) : null;
    }
}
