package _jx.SoD.entity;

/**
 * Marker interface for this mod's mobs.
 *
 */
public interface IEntitySheepMod {}
