// Stand-in for Minecraft 1.7.10's net.minecraft.client.particle.EntityDiggingFX: a block
// fragment particle.
package net.minecraft.client.particle;

import net.minecraft.block.Block;
import net.minecraft.world.World;

public class EntityDiggingFX extends EntityFX
{
    private final Block field_145784_a;

    public EntityDiggingFX(World world, double x, double y, double z, double vx, double vy, double vz, Block block, int meta)
    {
        super(world, x, y, z, vx, vy, vz);
        this.field_145784_a = block;
        this.field_70545_g = 1.0F;
    }

    /**
     * Returns unchanged; the game tints it by the block's colour there.
     */
    public EntityDiggingFX func_70596_a(int x, int y, int z)
    {
        return this;
    }
}
