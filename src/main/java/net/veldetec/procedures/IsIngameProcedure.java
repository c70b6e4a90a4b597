/*
 * Returns true when the GameActive map variable is false.
 */
package net.veldetec.procedures;

import net.veldetec.network.VeldeTecModVariables;
import net.minecraft.world.level.LevelAccessor;

public class IsIngameProcedure {
	public static boolean execute(LevelAccessor world) {
		return !VeldeTecModVariables.MapVariables.get(world).GameActive;
	}
}
