/*
 * Marks a player ready while no game is active, and starts the game once all counted players are
 * ready. The player's ready flag, the shared readyCount and GameStartProcedure are used in that
 * order. readyCount is reset to 0 just before the start.
 */
package net.veldetec.procedures;

import java.util.ArrayList;

import net.veldetec.network.VeldeTecModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class PlayerReadyProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		boolean startgame = false;
		double count = 0;
		if (!world.isClientSide()
				&& !VeldeTecModVariables.MapVariables.get(world).GameActive) {
			// Players who are already ready are ignored, so repeated calls do not raise readyCount
			// twice.
			if (!entity.getData(VeldeTecModVariables.PLAYER_VARIABLES).ready) {
				{
					VeldeTecModVariables.PlayerVariables _vars = entity.getData(VeldeTecModVariables.PLAYER_VARIABLES);
					_vars.ready = true;
					_vars.syncPlayerVariables(entity);
				}
				VeldeTecModVariables.MapVariables.get(world).readyCount = VeldeTecModVariables.MapVariables.get(world).readyCount + 1;
				VeldeTecModVariables.MapVariables.get(world).syncData(world);
				// Starts as true and is cleared by any counted player who is not ready. With an
				// empty player list it stays true.
				startgame = true;
				for (Entity entityiterator : new ArrayList<>(world.players())) {
					if (!entityiterator.getData(VeldeTecModVariables.PLAYER_VARIABLES).ready)
						startgame = false;
					// Only the first 8 players in the list are checked. With 10 players, players 9
					// and 10 are never looked at, so they can be unready when the game starts.
					count = count + 1;
					if (count == 8) {
						break;
					}
				}
				// readyCount is zeroed before GameStartProcedure runs, so the start begins from a
				// cleared counter.
				if (startgame) {
					VeldeTecModVariables.MapVariables.get(world).readyCount = 0;
					VeldeTecModVariables.MapVariables.get(world).syncData(world);
					GameStartProcedure.execute(world);
				}
			}
		}
	}
}
