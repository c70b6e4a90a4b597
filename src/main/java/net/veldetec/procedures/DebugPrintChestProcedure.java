package net.veldetec.procedures;

import net.minecraft.world.level.LevelAccessor;

/**
 * Sets the map name to "cavern" and branches on it, but every branch is empty, so the call has no
 * effect.
 */
public class DebugPrintChestProcedure {
	public static void execute(LevelAccessor world) {
		double currentX = 0;
		double currentY = 0;
		double currentZ = 0;
		double offsetX = 0;
		double offsetY = 0;
		double offsetZ = 0;
		double count = 0;
		String parsedString = "";
		String coves = "";
		String chestPos = "";
		coves = "cavern";
		if (coves.equals("cove")) {
		} else if (coves.equals("crucible")) {
		} else if (coves.equals("cavern")) {
		}
	}
}
