// Stand-in for Minecraft's ClientLevel: shares the server level's blocks and data, as a single-player client sees them.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
	public final List<AbstractClientPlayer> players = new ArrayList<>();

	public ClientLevel(ServerLevel server) {
		super(server.getLevelData(), server.blocks, server.blockEntities);
	}

	public boolean isClientSide() {
		return true;
	}

	public List<AbstractClientPlayer> players() {
		return players;
	}
}
