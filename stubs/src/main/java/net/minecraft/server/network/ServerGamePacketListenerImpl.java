// Stand-in for Minecraft's server-side connection: links a server player to its client in the same JVM.
package net.minecraft.server.network;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
	public final ServerPlayer player;
	public final Minecraft client;

	public ServerGamePacketListenerImpl(ServerPlayer player, Minecraft client) {
		this.player = player;
		this.client = client;
	}

	public void teleport(double x, double y, double z, float yRot, float xRot) {
		player.moveTo(x, y, z, yRot, xRot);
		client.execute(() -> client.player.moveTo(x, y, z, yRot, xRot));
	}

	/**
	 * Only prints; Minecraft's closes the connection.
	 */
	public void disconnect(Component reason) {
		System.out.println("[server] " + player.getGameProfile().getName() + " lost connection: " + reason.getString());
	}
}
