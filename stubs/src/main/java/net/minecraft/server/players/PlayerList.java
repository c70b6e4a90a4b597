// Stand-in for Minecraft's PlayerList: joining (with a client for each player), respawning and chat.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.client.player.RemotePlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

public class PlayerList {
	private final MinecraftServer server;
	private final List<ServerPlayer> players = new ArrayList<>();

	public PlayerList(MinecraftServer server) {
		this.server = server;
	}

	public List<ServerPlayer> getPlayers() {
		return players;
	}

	/**
	 * Names match case-sensitively here, unlike Minecraft, which ignores case; a name no player
	 * has gives null.
	 */
	public ServerPlayer getPlayerByName(String name) {
		return players.stream().filter(p -> p.getGameProfile().getName().equals(name)).findFirst().orElse(null);
	}

	public ServerPlayer join(String name) {
		ServerLevel level = server.overworld();
		ServerPlayer player = new ServerPlayer(server, level, new GameProfile(UUID.nameUUIDFromBytes(name.getBytes()), name));
		player.setPos(level.getLevelData().getXSpawn(), level.getLevelData().getYSpawn(), level.getLevelData().getZSpawn());
		player.connection = new ServerGamePacketListenerImpl(player, new Minecraft(player));
		players.add(player);
		level.addFreshEntity(player);
		for (ServerPlayer other : players) {
			Minecraft client = other.connection.client;
			client.getConnection().playerInfoMap.put(player.getGameProfile().getId(), new PlayerInfo(player.gameMode.getGameModeForPlayer()));
			if (other != player) {
				client.level.players.add(new RemotePlayer(client.level, player.getGameProfile()));
				player.connection.client.getConnection().playerInfoMap.put(other.getGameProfile().getId(), new PlayerInfo(other.gameMode.getGameModeForPlayer()));
				player.connection.client.level.players.add(new RemotePlayer(player.connection.client.level, other.getGameProfile()));
			}
		}
		System.out.println("[server] " + name + " joined the game");
		NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
		return player;
	}

	/**
	 * Keeps the same player object and returns nothing, unlike Minecraft, whose respawn builds and
	 * returns a new ServerPlayer.
	 */
	public void respawn(ServerPlayer player) {
		player.respawn();
		player.teleportTo(server.overworld().getLevelData().getXSpawn(), server.overworld().getLevelData().getYSpawn(), server.overworld().getLevelData().getZSpawn());
		NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player));
	}

	/**
	 * Only prints the text and ignores overlay; Minecraft sends the message to every connected
	 * player.
	 */
	public void broadcastSystemMessage(Component message, boolean overlay) {
		System.out.println("[chat] " + message.getString());
	}
}
