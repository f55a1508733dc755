package _jx.SoD.entity;

import net.minecraft.entity.monster.EntityMob;
import net.minecraft.world.World;

/**
 * A mob of the mod, drawn by RenderSinclair.
 */
public class EntitySinclair extends EntityMob implements IEntitySheepMod
{
    public EntitySinclair(World world)
    {
        super(world);
    }
}
