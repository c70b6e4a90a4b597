/*
 * Returns the startString map variable for the given world, with no formatting or checks.
 */
package net.veldetec.procedures;

import net.veldetec.network.VeldeTecModVariables;
import net.minecraft.world.level.LevelAccessor;

public class GetStartStringProcedure {
	public static String execute(LevelAccessor world) {
		return VeldeTecModVariables.MapVariables.get(world).startString;
	}
}
