// Stand-in for Minecraft's client connection: the tab list, and vanilla packets handed to the server player.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;

public class ClientPacketListener {
	public final ServerPlayer serverPlayer;
	public final Map<UUID, PlayerInfo> playerInfoMap = new HashMap<>();
	public final List<String> sent = new ArrayList<>();

	public ClientPacketListener(ServerPlayer serverPlayer) {
		this.serverPlayer = serverPlayer;
	}

	public PlayerInfo getPlayerInfo(UUID id) {
		return playerInfoMap.get(id);
	}

	public void send(String packet) {
		sent.add(packet);
		if (packet.equals("container_close"))
			serverPlayer.doCloseContainer();
	}
}
