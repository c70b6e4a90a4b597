/*
 * Records "cove" as the calling entity's mapVoted player variable and syncs it. A null entity is
 * ignored. The vote counters are not touched here.
 */
package net.veldetec.procedures;

import net.veldetec.network.VeldeTecModVariables;
import net.minecraft.world.entity.Entity;

public class MapVotedCoveProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			VeldeTecModVariables.PlayerVariables _vars = entity.getData(VeldeTecModVariables.PLAYER_VARIABLES);
			_vars.mapVoted = "cove";
			_vars.syncPlayerVariables(entity);
		}
	}
}
