// Stand-in for Minecraft 1.7.10's net.minecraft.network.play.server.S2BPacketChangeGameState.
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;

/**
 * Only holds values; the game's packet also serializes them.
 */
public class S2BPacketChangeGameState extends Packet
{
    public final int state;
    public final float value;

    public S2BPacketChangeGameState(int state, float value)
    {
        this.state = state;
        this.value = value;
    }
}
