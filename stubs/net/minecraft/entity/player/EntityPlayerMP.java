// Stand-in for Minecraft 1.7.10's net.minecraft.entity.player.EntityPlayerMP: a server player
// with its network handler.
package net.minecraft.entity.player;

import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.world.World;

public class EntityPlayerMP extends EntityPlayer
{
    public NetHandlerPlayServer field_71135_a = new NetHandlerPlayServer();

    public EntityPlayerMP(World world, String username)
    {
        super(world, username);
    }
}
