/*
 * Builds a result line by appending " won!" to the shared winner value from MapVariables.
 */
package net.veldetec.procedures;

import net.veldetec.network.VeldeTecModVariables;
import net.minecraft.world.level.LevelAccessor;

public class WinnerNameProcedure {
	public static String execute(LevelAccessor world) {
		return (VeldeTecModVariables.MapVariables.get(world)
				.winner +
			" won!");
	}
}
