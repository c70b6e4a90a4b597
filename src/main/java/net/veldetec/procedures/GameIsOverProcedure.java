/*
 * Reports the gameOver map variable, which GameEndProcedure sets at round end and clears in its
 * delayed reset.
 */
package net.veldetec.procedures;

import net.veldetec.network.VeldeTecModVariables;
import net.minecraft.world.level.LevelAccessor;

public class GameIsOverProcedure {
	public static boolean execute(LevelAccessor world) {
		// basically just returns the gameOver variable
		return VeldeTecModVariables.MapVariables.get(world).gameOver;
	}
}
