// Stand-in for Minecraft 1.7.10's net.minecraft.network.play.server.S35PacketUpdateTileEntity:
// a tile entity's position, action and data tag.
package net.minecraft.network.play.server;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.Packet;

/**
 * Only the tag can be read back; the game's packet also exposes position and action.
 */
public class S35PacketUpdateTileEntity extends Packet
{
    private final int x;
    private final int y;
    private final int z;
    private final int action;
    private final NBTTagCompound data;

    public S35PacketUpdateTileEntity(int x, int y, int z, int action, NBTTagCompound data)
    {
        this.x = x;
        this.y = y;
        this.z = z;
        this.action = action;
        this.data = data;
    }

    public NBTTagCompound func_148857_g()
    {
        return this.data;
    }
}
