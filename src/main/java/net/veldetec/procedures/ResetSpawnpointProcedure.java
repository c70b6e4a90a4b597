/*
 * Sets the world spawn from the shared map state. The position is fixed when no game is active and
 * otherwise chosen by map name. Each map's x and z match the centre of its slot ring in
 * ResetPlayersProcedure.
 */
package net.veldetec.procedures;

import net.veldetec.network.VeldeTecModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.storage.WritableLevelData;

public class ResetSpawnpointProcedure {
	public static void execute(LevelAccessor world) {
		String map = "";
		map = (VeldeTecModVariables.MapVariables.get(world).currentMap);
		if (!VeldeTecModVariables.MapVariables.get(world).GameActive) {
			// The spawn is written only when the level data is writable.
			if (world.getLevelData() instanceof WritableLevelData _data)
				_data.setSpawn(new BlockPos(121, 74, 88), 0);
		} else {
			// An unrecognised map name during a game leaves the spawn unchanged.
			if (map.equals("cove")) {
				if (world.getLevelData() instanceof WritableLevelData _data)
					_data.setSpawn(new BlockPos(310, 61, 60), 0);
			} else if (map.equals("crucible")) {
				if (world.getLevelData() instanceof WritableLevelData _data)
					_data.setSpawn(new BlockPos(90, 64, 280), 0);
			} else if (map.equals("cavern")) {
				if (world.getLevelData() instanceof WritableLevelData _data)
					_data.setSpawn(new BlockPos(-137, 49, 79), 0);
			}
		}
	}
}
