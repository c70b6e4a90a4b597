/*
 * Returns the shared showShowdown flag from the world's MapVariables, read fresh on each call.
 */
package net.veldetec.procedures;

import net.veldetec.network.VeldeTecModVariables;
import net.minecraft.world.level.LevelAccessor;

public class ShouldShowShowdownProcedure {
	public static boolean execute(LevelAccessor world) {
		return (VeldeTecModVariables.MapVariables.get(world)
			.showShowdown);
	}
}
