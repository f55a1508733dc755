// Stand-in for Minecraft 1.7.10's net.minecraft.entity.EntityList: the spawn egg colours by id.
package net.minecraft.entity;

import java.util.LinkedHashMap;

public class EntityList
{
    public static LinkedHashMap<Integer, EntityList.EntityEggInfo> field_75627_a = new LinkedHashMap<Integer, EntityList.EntityEggInfo>();

    /**
     * Holds id and colours; the game's class also holds kill statistics.
     */
    public static class EntityEggInfo
    {
        public final int field_75613_a;
        public final int field_75611_b;
        public final int field_75612_c;

        public EntityEggInfo(int id, int primaryColor, int secondaryColor)
        {
            this.field_75613_a = id;
            this.field_75611_b = primaryColor;
            this.field_75612_c = secondaryColor;
        }
    }
}
