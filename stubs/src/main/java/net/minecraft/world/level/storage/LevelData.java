// Stand-in for Minecraft's LevelData: the world spawn and the game rules.
package net.minecraft.world.level.storage;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.GameRules;

public class LevelData {
	private final GameRules gameRules = new GameRules();
	protected BlockPos spawn = new BlockPos(0, 64, 0);

	public int getXSpawn() {
		return spawn.getX();
	}

	public int getYSpawn() {
		return spawn.getY();
	}

	public int getZSpawn() {
		return spawn.getZ();
	}

	public GameRules getGameRules() {
		return gameRules;
	}
}
