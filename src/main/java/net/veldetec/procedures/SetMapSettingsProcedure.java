/*
 * Applies the per-map settings for the map named in currentMap. For "cove", "crucible" and
 * "cavern" it writes a spectatorHeightLimit and a fixed mapChests string into the shared
 * MapVariables and syncs them. The mapChests string is built from entries of three slash-separated
 * numbers joined by @. Any other name, including an empty one, leaves both values as they were.
 */
package net.veldetec.procedures;

import net.veldetec.network.VeldeTecModVariables;
import net.minecraft.world.level.LevelAccessor;

public class SetMapSettingsProcedure {
	public static void execute(LevelAccessor world) {
		String map = "";
		map = (VeldeTecModVariables.MapVariables.get(world)
				.currentMap);
		// Matching uses String.equals, so it is exact and case-sensitive, and "Cove" matches no
		// branch. The heights set here feed SetGodmodeProcedure, which moves spectators above the
		// limit plus one down to the limit minus two: 200 triggers above 201 and lands at 198,
		// while 69 triggers above 70 and lands at 67.
		if (map.equals("cove")) {
			(VeldeTecModVariables.MapVariables.get(world))
				.spectatorHeightLimit = 73;
			(VeldeTecModVariables.MapVariables.get(world)).syncData(
				world
			);
			(VeldeTecModVariables.MapVariables.get(world))
				.mapChests =
				"361.0/35.0/71.0@309.0/41.0/61.0@309.0/41.0/59.0@311.0/41.0/61.0@311.0/41.0/59.0@334.0/41.0/96.0@371.0/41.0/62.0@310.0/42.0/60.0@373.0/45.0/60.0@265.0/46.0/69.0@331.0/48.0/31.0@276.0/51.0/82.0@291.0/51.0/58.0@383.0/52.0/57.0@225.0/54.0/46.0@342.0/54.0/61.0@374.0/54.0/56.0@330.0/58.0/30.0@371.0/58.0/40.0@293.0/60.0/55.0@299.0/60.0/69.0@374.0/63.0/79.0@344.0/64.0/57.0@354.0/64.0/43.0@372.0/67.0/58.0@337.0/69.0/79.0@265.0/70.0/43.0@291.0/42.0/20.0";
			(VeldeTecModVariables.MapVariables.get(world)).syncData(
				world
			);
		} else if (map.equals("crucible")) {
			(VeldeTecModVariables.MapVariables.get(world))
				.spectatorHeightLimit = 200;
			(VeldeTecModVariables.MapVariables.get(world)).syncData(
				world
			);
			(VeldeTecModVariables.MapVariables.get(world))
				.mapChests =
				"90.0/29.0/280.0@135.0/36.0/278.0@90.0/36.0/245.0@90.0/36.0/280.0@73.0/36.0/276.0@125.0/41.0/316.0@53.0/41.0/315.0@114.0/42.0/286.0@111.0/45.0/258.0@90.0/46.0/330.0@63.0/47.0/253.0@125.0/50.0/243.0@145.0/57.0/280.0@35.0/57.0/280.0@50.0/61.0/240.0@91.0/62.0/280.0@90.0/62.0/279.0@90.0/62.0/281.0@89.0/62.0/280.0@90.0/63.0/280.0@90.0/65.0/337.0";
			(VeldeTecModVariables.MapVariables.get(world)).syncData(
				world
			);
		} else if (map.equals("cavern")) {
			(VeldeTecModVariables.MapVariables.get(world))
				.spectatorHeightLimit = 69;
			(VeldeTecModVariables.MapVariables.get(world)).syncData(
				world
			);
			(VeldeTecModVariables.MapVariables.get(world))
				.mapChests =
				"-106.0/31.0/79.0@-118.0/31.0/52.0@-137.0/32.0/80.0@-137.0/32.0/78.0@-139.0/32.0/80.0@-139.0/32.0/78.0@-138.0/33.0/79.0@-127.0/35.0/30.0@-163.0/35.0/69.0@-112.0/38.0/52.0@-145.0/38.0/165.0@-146.0/38.0/164.0@-86.0/39.0/79.0@-190.0/40.0/79.0@-117.0/42.0/121.0@-138.0/42.0/36.0@-156.0/42.0/100.0@-152.0/47.0/132.0@-164.0/48.0/79.0@-95.0/51.0/76.0@-127.0/57.0/122.0@-128.0/57.0/79.0@-148.0/57.0/79.0@-100.0/68.0/18.0@-100.0/68.0/17.0";
			(VeldeTecModVariables.MapVariables.get(world)).syncData(
				world
			);
		}
	}
}
