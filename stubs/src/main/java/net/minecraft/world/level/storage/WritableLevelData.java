// Stand-in for Minecraft's WritableLevelData: level data whose spawn can be set.
package net.minecraft.world.level.storage;

import net.minecraft.core.BlockPos;

public class WritableLevelData extends LevelData {
	/**
	 * The angle is ignored; Minecraft stores it.
	 */
	public void setSpawn(BlockPos spawn, float angle) {
		this.spawn = spawn;
	}
}
