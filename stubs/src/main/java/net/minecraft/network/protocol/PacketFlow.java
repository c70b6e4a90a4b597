// Stand-in for Minecraft's PacketFlow: the host is not available here.
package net.minecraft.network.protocol;

public enum PacketFlow {
	SERVERBOUND, CLIENTBOUND
}
