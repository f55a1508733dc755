// Stand-in for Minecraft 1.7.10's net.minecraft.network.NetHandlerPlayServer: packets sent to
// the player are recorded, not sent.
package net.minecraft.network;

import java.util.ArrayList;
import java.util.List;

public class NetHandlerPlayServer
{
    public final List<Packet> sent = new ArrayList<Packet>();

    public void func_147359_a(Packet packet)
    {
        this.sent.add(packet);
    }
}
