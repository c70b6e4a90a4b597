/*
 * Formats the shared cavern vote count as text with no fraction digits, so 3 reads "3".
 */
package net.veldetec.procedures;

import java.text.DecimalFormat;

import net.veldetec.network.VeldeTecModVariables;
import net.minecraft.world.level.LevelAccessor;

public class ReturnVotesCavernProcedure {
	public static String execute(LevelAccessor world) {
		return new DecimalFormat("##").format(VeldeTecModVariables.MapVariables.get(world).votesCavern);
	}
}
