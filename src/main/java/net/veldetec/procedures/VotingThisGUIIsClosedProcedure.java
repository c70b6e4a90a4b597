/*
 * Clears the player's mapVoted choice and syncs it, so a later SubmitVoteProcedure call sees an
 * empty map and counts no vote.
 */
package net.veldetec.procedures;

import net.veldetec.network.VeldeTecModVariables;
import net.minecraft.world.entity.Entity;

public class VotingThisGUIIsClosedProcedure {
	public static void execute(Entity entity) {
		if (entity == null) return;
		{
			VeldeTecModVariables.PlayerVariables _vars =
				entity.getData(
					VeldeTecModVariables.PLAYER_VARIABLES
				);
			_vars.mapVoted = "";
			_vars.syncPlayerVariables(entity);
		}
	}
}
