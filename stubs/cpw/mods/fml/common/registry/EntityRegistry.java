// Stand-in for FML's cpw.mods.fml.common.registry.EntityRegistry: mod entities by id with their
// tracking values, and spawn entries added to biomes.
package cpw.mods.fml.common.registry;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.world.biome.BiomeGenBase;

public class EntityRegistry
{
    public static final Map<Integer, EntityRegistry.EntityRegistration> registrations = new LinkedHashMap<Integer, EntityRegistry.EntityRegistration>();

    public static void registerModEntity(Class entityClass, String name, int id, Object mod, int trackingRange, int updateFrequency, boolean sendsVelocityUpdates)
    {
        // A repeated id throws here. FML files registrations per mod without checking ids, logs
        // and skips a class added twice, and enters the name with its mod id in EntityList.
        if (registrations.containsKey(id))
        {
            throw new IllegalArgumentException("Duplicate mod entity id " + id);
        }
        registrations.put(id, new EntityRegistry.EntityRegistration(entityClass, name, id, mod, trackingRange, updateFrequency, sendsVelocityUpdates));
    }

    public static void addSpawn(Class entityClass, int weight, int min, int max, EnumCreatureType type, BiomeGenBase... biomes)
    {
        for (BiomeGenBase biome : biomes)
        {
            biome.func_76747_a(type).add(new BiomeGenBase.SpawnListEntry(entityClass, weight, min, max));
        }
    }

    public static class EntityRegistration
    {
        public final Class entityClass;
        public final String entityName;
        public final int modId;
        public final Object mod;
        public final int trackingRange;
        public final int updateFrequency;
        public final boolean sendsVelocityUpdates;

        EntityRegistration(Class entityClass, String name, int id, Object mod, int trackingRange, int updateFrequency, boolean sendsVelocityUpdates)
        {
            this.entityClass = entityClass;
            this.entityName = name;
            this.modId = id;
            this.mod = mod;
            this.trackingRange = trackingRange;
            this.updateFrequency = updateFrequency;
            this.sendsVelocityUpdates = sendsVelocityUpdates;
        }
    }
}
