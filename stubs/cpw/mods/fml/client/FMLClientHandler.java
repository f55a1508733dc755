// Stand-in for FML's cpw.mods.fml.client.FMLClientHandler: the client and its player.
package cpw.mods.fml.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;

public class FMLClientHandler
{
    private static final FMLClientHandler INSTANCE = new FMLClientHandler();
    /**
     * This is a fresh Minecraft, whereas FML returns the running game's client.
     */
    private final Minecraft client = new Minecraft();

    public static FMLClientHandler instance()
    {
        return INSTANCE;
    }

    public Minecraft getClient()
    {
        return this.client;
    }

    public EntityClientPlayerMP getClientPlayerEntity()
    {
        return this.client.field_71439_g;
    }
}
