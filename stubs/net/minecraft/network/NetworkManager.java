// Stand-in for Minecraft 1.7.10's net.minecraft.network.NetworkManager (a connection; only named).
package net.minecraft.network;

public class NetworkManager
{
}
