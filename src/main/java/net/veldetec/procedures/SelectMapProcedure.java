/*
 * Picks the next current map from the shared vote counts, then zeroes all three counts. With no
 * votes at all, it cycles cove, crucible, cavern using a stored counter. Otherwise it takes the
 * map with the most votes, choosing at random among maps tied for first.
 */
package net.veldetec.procedures;

import net.veldetec.network.VeldeTecModVariables;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelAccessor;

public class SelectMapProcedure {
	public static void execute(LevelAccessor world) {
		String mapArray = "";
		double maxVotes = 0;
		double mapArraySize = 0;
		double iteration = 0;
		double randomMap = 0;
		if (VeldeTecModVariables.MapVariables.get(world).votesCove == 0 && VeldeTecModVariables.MapVariables.get(world).votesCrucible == 0 && VeldeTecModVariables.MapVariables.get(world).votesCavern == 0) {
			// Nobody voted: rotate through the maps in order
			if (VeldeTecModVariables.MapVariables.get(world).mapCount > 3) {
				// Wraps the counter once it passes 3, e.g. after cavern left it at 4.
				VeldeTecModVariables.MapVariables.get(world).mapCount = 1;
				VeldeTecModVariables.MapVariables.get(world).syncData(world);
			}
			// A counter below 1 matches no branch, so no map is set and the counter only moves up.
			if (VeldeTecModVariables.MapVariables.get(world).mapCount == 1) {
				VeldeTecModVariables.MapVariables.get(world).currentMap = "cove";
				VeldeTecModVariables.MapVariables.get(world).syncData(world);
			} else if (VeldeTecModVariables.MapVariables.get(world).mapCount == 2) {
				VeldeTecModVariables.MapVariables.get(world).currentMap = "crucible";
				VeldeTecModVariables.MapVariables.get(world).syncData(world);
			} else if (VeldeTecModVariables.MapVariables.get(world).mapCount == 3) {
				VeldeTecModVariables.MapVariables.get(world).currentMap = "cavern";
				VeldeTecModVariables.MapVariables.get(world).syncData(world);
			}
			// Advancing after the pick means 3 gives cavern and leaves 4, which the next unvoted
			// call wraps to 1 for cove.
			VeldeTecModVariables.MapVariables.get(world).mapCount = VeldeTecModVariables.MapVariables.get(world).mapCount + 1;
			VeldeTecModVariables.MapVariables.get(world).syncData(world);
		} else {
			// maxVotes starts at 0 and rises to the largest of the three counts.
			if (VeldeTecModVariables.MapVariables.get(world).votesCove > maxVotes) {
				maxVotes = VeldeTecModVariables.MapVariables.get(world).votesCove;
			}
			if (VeldeTecModVariables.MapVariables.get(world).votesCrucible > maxVotes) {
				maxVotes = VeldeTecModVariables.MapVariables.get(world).votesCrucible;
			}
			if (VeldeTecModVariables.MapVariables.get(world).votesCavern > maxVotes) {
				maxVotes = VeldeTecModVariables.MapVariables.get(world).votesCavern;
			}
			// Collect every map tied for the most votes, separated by "@"
			if (VeldeTecModVariables.MapVariables.get(world).votesCove == maxVotes) {
				// Example: cove 2, crucible 2, cavern 1 gives maxVotes 2 and "cove@crucible" with
				// size 2.
				mapArray = mapArray + (mapArraySize > 0 ? "@" : "") + "cove";
				mapArraySize++;
			}
			if (VeldeTecModVariables.MapVariables.get(world).votesCrucible == maxVotes) {
				mapArray = mapArray + (mapArraySize > 0 ? "@" : "") + "crucible";
				mapArraySize++;
			}
			if (VeldeTecModVariables.MapVariables.get(world).votesCavern == maxVotes) {
				mapArray = mapArray + (mapArraySize > 0 ? "@" : "") + "cavern";
				mapArraySize++;
			}
			if (mapArraySize == 1) {
				VeldeTecModVariables.MapVariables.get(world).currentMap = mapArray;
				VeldeTecModVariables.MapVariables.get(world).syncData(world);
			} else {
				// Mth.nextInt includes both bounds, so two tied maps give randomMap 1 or 2 with
				// equal chance.
				randomMap = Mth.nextInt(RandomSource.create(), 1, (int) mapArraySize);
				// Splitting restores the names in list order; the loop stops at the position equal
				// to randomMap.
				for (String iterator : mapArray.split("@")) {
					iteration = iteration + 1;
					if (iteration == randomMap) {
						VeldeTecModVariables.MapVariables.get(world).currentMap = iterator;
						VeldeTecModVariables.MapVariables.get(world).syncData(world);
						break;
					}
				}
			}
		}
		// Zeroed on both paths after the choice, so the next call sees only votes added after this
		// one.
		VeldeTecModVariables.MapVariables.get(world).votesCove = 0;
		VeldeTecModVariables.MapVariables.get(world).syncData(world);
		VeldeTecModVariables.MapVariables.get(world).votesCrucible = 0;
		VeldeTecModVariables.MapVariables.get(world).syncData(world);
		VeldeTecModVariables.MapVariables.get(world).votesCavern = 0;
		VeldeTecModVariables.MapVariables.get(world).syncData(world);
	}
}
