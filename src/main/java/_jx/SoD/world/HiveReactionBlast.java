package _jx.SoD.world;

import _jx.SoD.entity.IEntitySheepMod;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

/**
 * The hive's blast: hurts and pushes what is near, spares the hive and the mod's own mobs, and
 * breaks no terrain.
 */
public class HiveReactionBlast extends ArtifactBlast
{
	public HiveReactionBlast(World world, Entity exploder, double x, double y, double z, float size)
	{
		super(world, exploder, x, y, z, size);
	}

	public void makeBlast()
	{
		this.field_77286_a = false;
		this.safeExplosion = true;
		this.addOmitEntity(IEntitySheepMod.class);
		this.func_77278_a();
		this.func_77279_a(true);
	}
}
