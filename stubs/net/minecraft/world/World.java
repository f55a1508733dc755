// Stand-in for Minecraft 1.7.10's net.minecraft.world.World: side flag, random source,
// difficulty, a block map (air where unset) with metadata and tile entities, the entity list
// with box queries, players, a segment ray trace against non-air blocks, and explosions built
// and run. Sounds, particles and aux events are only recorded in lists a run can read.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;

public class World implements IBlockAccess
{
    public boolean field_72995_K;
    public Random field_73012_v = new Random();
    public EnumDifficulty field_73013_u = EnumDifficulty.NORMAL;
    public final WorldProvider field_73011_w = new WorldProvider();
    public List field_72996_f = new ArrayList();
    public List field_73010_i = new ArrayList();
    private final Map<Long, Block> blocks = new HashMap<Long, Block>();
    private final Map<Long, Integer> metadata = new HashMap<Long, Integer>();
    private final Map<Long, TileEntity> tileEntities = new HashMap<Long, TileEntity>();
    /** Whether it is day; the stand-in has no sun of its own. */
    public boolean daytime = true;
    /** What a run can read: sounds by name, particles by name, aux event ids. */
    public final List<String> sounds = new ArrayList<String>();
    public final List<String> particles = new ArrayList<String>();
    public final List<Integer> auxEvents = new ArrayList<Integer>();

    private static long key(int x, int y, int z)
    {
        return ((long)x & 0x3FFFFFFL) << 38 | ((long)y & 0xFFFL) << 26 | ((long)z & 0x3FFFFFFL);
    }

    // ---- blocks

    public Block func_147439_a(int x, int y, int z)
    {
        // Any y is stored and read here, where the game gives air below 0 or above 255.
        Block block = this.blocks.get(key(x, y, z));
        return block == null ? Blocks.field_150350_a : block;
    }

    public int func_72805_g(int x, int y, int z)
    {
        Integer meta = this.metadata.get(key(x, y, z));
        return meta == null ? 0 : meta;
    }

    public boolean func_147437_c(int x, int y, int z)
    {
        return this.func_147439_a(x, y, z).isAir(this, x, y, z);
    }

    /** Places a block with its metadata; a block with a tile entity gets a new one. */
    public boolean func_147465_d(int x, int y, int z, Block block, int meta, int flags)
    {
        // Flags are ignored, no block hook runs and true is always returned; the game calls
        // breakBlock and onBlockAdded, notifies by flag, and returns false on no change.
        long k = key(x, y, z);
        this.tileEntities.remove(k);
        if (block == Blocks.field_150350_a)
        {
            this.blocks.remove(k);
            this.metadata.remove(k);
            return true;
        }
        this.blocks.put(k, block);
        this.metadata.put(k, meta);
        if (block.hasTileEntity(meta))
        {
            TileEntity tile = block.createTileEntity(this, meta);
            tile.func_145834_a(this);
            tile.field_145851_c = x;
            tile.field_145848_d = y;
            tile.field_145849_e = z;
            this.tileEntities.put(k, tile);
        }
        return true;
    }

    public boolean func_147449_b(int x, int y, int z, Block block)
    {
        return this.func_147465_d(x, y, z, block, 0, 3);
    }

    public boolean func_147468_f(int x, int y, int z)
    {
        return this.func_147465_d(x, y, z, Blocks.field_150350_a, 0, 3);
    }

    public TileEntity func_147438_o(int x, int y, int z)
    {
        return this.tileEntities.get(key(x, y, z));
    }

    /** One above the highest non-air block of the column. */
    public int func_72976_f(int x, int z)
    {
        // Any non-air block counts; the game's height map skips blocks that let light through.
        for (int y = 255; y >= 0; --y)
        {
            if (!this.func_147437_c(x, y, z))
            {
                return y + 1;
            }
        }
        return 0;
    }

    public int func_72825_h(int x, int z)
    {
        return this.func_72976_f(x, z);
    }

    public boolean func_72937_j(int x, int y, int z)
    {
        return y >= this.func_72976_f(x, z);
    }

    public boolean func_72935_r()
    {
        return this.daytime;
    }

    /** The first non-air block the segment from a to b passes through, or null. */
    public MovingObjectPosition func_147447_a(Vec3 a, Vec3 b, boolean liquids, boolean ignoreNoBox, boolean lastUncollidable)
    {
        double len = a.func_72438_d(b);
        // Samples points at most 1/16 block apart and treats blocks as full cubes, ignoring the
        // liquid and last flags; the game walks block by block using each block's own box.
        int steps = Math.max(1, (int)Math.ceil(len * 16.0D));
        for (int i = 0; i <= steps; ++i)
        {
            double t = (double)i / steps;
            int x = MathHelper.func_76128_c(a.field_72450_a + (b.field_72450_a - a.field_72450_a) * t);
            int y = MathHelper.func_76128_c(a.field_72448_b + (b.field_72448_b - a.field_72448_b) * t);
            int z = MathHelper.func_76128_c(a.field_72449_c + (b.field_72449_c - a.field_72449_c) * t);
            // Blocks with no collision box (fire, plants: the replaceable materials) can be passed.
            if (this.func_147437_c(x, y, z) || (ignoreNoBox && this.func_147439_a(x, y, z).func_149688_o().func_76222_j()))
            {
                continue;
            }
            AxisAlignedBB box = AxisAlignedBB.func_72330_a(x, y, z, x + 1, y + 1, z + 1);
            MovingObjectPosition hit = box.func_72327_a(a, b);
            // With no crossing, as when both ends lie inside the cube, a made-up hit at a on side
            // 1 is returned; the game keeps searching.
            if (hit == null)
            {
                hit = new MovingObjectPosition(x, y, z, 1, a);
            }
            hit.field_72311_b = x;
            hit.field_72312_c = y;
            hit.field_72309_d = z;
            return hit;
        }
        return null;
    }

    public MovingObjectPosition func_72933_a(Vec3 a, Vec3 b)
    {
        return this.func_147447_a(a, b, false, false, false);
    }

    // ---- entities

    public boolean func_72838_d(Entity entity)
    {
        // Never refuses, where the game can turn an entity away.
        entity.field_70170_p = this;
        this.field_72996_f.add(entity);
        if (entity instanceof EntityPlayer)
        {
            this.field_73010_i.add(entity);
        }
        return true;
    }

    public void func_72900_e(Entity entity)
    {
        // Only marks it dead, so a player stays in the player list until the next tick; the game
        // removes it at once.
        entity.func_70106_y();
    }

    /** One tick of every live entity; dead ones drop out of the world. */
    public void func_72939_s()
    {
        for (Object o : new ArrayList(this.field_72996_f))
        {
            Entity entity = (Entity)o;
            if (!entity.field_70128_L)
            {
                entity.func_70071_h_();
            }
        }
        for (int i = this.field_72996_f.size() - 1; i >= 0; --i)
        {
            if (((Entity)this.field_72996_f.get(i)).field_70128_L)
            {
                this.field_73010_i.remove(this.field_72996_f.remove(i));
            }
        }
    }

    public List func_72872_a(Class cls, AxisAlignedBB box)
    {
        List found = new ArrayList();
        for (Object o : this.field_72996_f)
        {
            Entity entity = (Entity)o;
            if (!entity.field_70128_L && cls.isInstance(entity) && entity.field_70121_D.func_72326_a(box))
            {
                found.add(entity);
            }
        }
        return found;
    }

    public List func_72839_b(Entity except, AxisAlignedBB box)
    {
        List found = this.func_72872_a(Entity.class, box);
        found.remove(except);
        return found;
    }

    /** The nearest player within the distance that can be hurt. */
    public EntityPlayer func_72856_b(Entity entity, double distance)
    {
        // Sneaking and invisibility do not shorten the range, as they do in the game.
        EntityPlayer best = null;
        double bestSq = -1.0D;
        for (Object o : this.field_73010_i)
        {
            EntityPlayer player = (EntityPlayer)o;
            if (player.field_70128_L || player.field_71075_bZ.field_75102_a)
            {
                continue;
            }
            double d = player.func_70068_e(entity);
            if ((distance < 0.0D || d < distance * distance) && (bestSq == -1.0D || d < bestSq))
            {
                bestSq = d;
                best = player;
            }
        }
        return best;
    }

    public EntityPlayer func_72924_a(String name)
    {
        for (Object o : this.field_73010_i)
        {
            if (name.equals(((EntityPlayer)o).func_70005_c_()))
            {
                return (EntityPlayer)o;
            }
        }
        return null;
    }

    public Explosion func_72876_a(Entity exploder, double x, double y, double z, float size, boolean smoking)
    {
        Explosion explosion = new Explosion(this, exploder, x, y, z, size);
        explosion.field_77286_a = false;
        explosion.field_82755_b = smoking;
        explosion.func_77278_a();
        explosion.func_77279_a(true);
        return explosion;
    }

    // ---- effects (recorded only)

    public void func_72956_a(Entity entity, String sound, float volume, float pitch)
    {
        this.sounds.add(sound);
    }

    public void func_72908_a(double x, double y, double z, String sound, float volume, float pitch)
    {
        this.sounds.add(sound);
    }

    public void func_72980_b(double x, double y, double z, String sound, float volume, float pitch, boolean delayed)
    {
        this.sounds.add(sound);
    }

    public void func_72869_a(String particle, double x, double y, double z, double vx, double vy, double vz)
    {
        this.particles.add(particle);
    }

    public void func_72926_e(int event, int x, int y, int z, int data)
    {
        this.auxEvents.add(event);
    }

    public void func_72889_a(EntityPlayer player, int event, int x, int y, int z, int data)
    {
        this.auxEvents.add(event);
    }
}
