/*
 * Returns true when the refillAnimPhase map variable equals 2, and false for any other value.
 */
package net.veldetec.procedures;

import net.veldetec.network.VeldeTecModVariables;
import net.minecraft.world.level.LevelAccessor;

public class IsPhase2Procedure {
	public static boolean execute(LevelAccessor world) {
		return VeldeTecModVariables.MapVariables.get(world).refillAnimPhase == 2;
	}
}
