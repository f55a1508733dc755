package _jx.jxLib.registry;

import cpw.mods.fml.common.registry.EntityRegistry;

import net.minecraft.entity.EntityList;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.world.biome.BiomeGenBase;

/**
 * Entity registration for a mod: mobs with tracking for living entities (and a spawn egg when
 * colours are given), projectiles with the longer range and frequent velocity updates they need,
 * and monster spawns in every registered biome.
 */
public class EntityRegistryHelper {

    public static void registerEntity(Class entityClass, String name, int id, Object mod, int eggPrimary, int eggSecondary) {
        registerEntity(entityClass, name, id, mod);
        EntityList.field_75627_a.put(id, new EntityList.EntityEggInfo(id, eggPrimary, eggSecondary));
    }

    public static void registerEntity(Class entityClass, String name, int id, Object mod) {
        EntityRegistry.registerModEntity(entityClass, name, id, mod, 80, 3, true);
    }

    public static void registerEntityProjectile(Class entityClass, String name, int id, Object mod) {
        EntityRegistry.registerModEntity(entityClass, name, id, mod, 128, 1, true);
    }

    public static void addMonsterSpawn(Class entityClass, int weight, int min, int max) {
        for (BiomeGenBase biome : BiomeGenBase.func_150565_n()) {
            if (biome != null) {
                EntityRegistry.addSpawn(entityClass, weight, min, max, EnumCreatureType.monster, biome);
            }
        }
    }
}
