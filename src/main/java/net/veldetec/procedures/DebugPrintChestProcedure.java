/*
 * Sets a local map name to "cavern" and tests it against three names; no branch has a body, so
 * nothing outside changes.
 */
package net.veldetec.procedures;

import net.minecraft.world.level.LevelAccessor;

public class DebugPrintChestProcedure {
	public static void execute(LevelAccessor world) {
		String map = "";
		map = "cavern";
		if (map.equals("cove")) {
		} else if (map.equals("crucible")) {
		} else if (map.equals("cavern")) {
		}
	}
}
