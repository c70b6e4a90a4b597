/*
 * Returns the chestRefill map variable as it is, with no other checks.
 */
package net.veldetec.procedures;

import net.veldetec.network.VeldeTecModVariables;
import net.minecraft.world.level.LevelAccessor;

public class IsRefilledProcedure {
	public static boolean execute(LevelAccessor world) {
		return VeldeTecModVariables.MapVariables.get(world).chestRefill;
	}
}
