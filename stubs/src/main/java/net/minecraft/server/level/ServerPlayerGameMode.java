// Stand-in for Minecraft's ServerPlayerGameMode: the host is not available here.
package net.minecraft.server.level;

import net.minecraft.world.level.GameType;

public class ServerPlayerGameMode {
	private GameType gameModeForPlayer = GameType.SURVIVAL;

	public GameType getGameModeForPlayer() {
		return gameModeForPlayer;
	}

	/**
	 * Only stores the mode; Minecraft's also updates the player's abilities.
	 */
	void changeGameModeForPlayer(GameType gameMode) {
		gameModeForPlayer = gameMode;
	}
}
