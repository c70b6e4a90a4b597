/*
 * Records one player's map vote. Outside an active game, a player with a non-empty mapVoted who
 * has not yet voted is marked as having voted. The matching vote counter in MapVariables is then
 * raised by one and synced, a message is broadcast from the server and the player's open container
 * is closed.
 */
package net.veldetec.procedures;

import net.veldetec.network.VeldeTecModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class SubmitVoteProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null) return;
		String map = "";
		if (
			!(VeldeTecModVariables.MapVariables.get(world).GameActive)
		) {
			map = (entity.getData(
				VeldeTecModVariables.PLAYER_VARIABLES
			)).mapVoted;
			// hasVoted is set and synced before counting, so each player adds at most one vote. A
			// map name outside the three known ones still marks the player as voted and is
			// announced, but it raises no counter.
			if (
				!map.equals("") &&
				!((entity.getData(
						VeldeTecModVariables.PLAYER_VARIABLES
					)).hasVoted)
			) {
				{
					VeldeTecModVariables.PlayerVariables _vars =
						entity.getData(
							VeldeTecModVariables.PLAYER_VARIABLES
						);
					_vars.hasVoted = true;
					_vars.syncPlayerVariables(entity);
				}
				if (map.equals("cove")) {
					(VeldeTecModVariables.MapVariables.get(world))
						.votesCove =
						VeldeTecModVariables.MapVariables
							.get(world).votesCove +
						1;
					(VeldeTecModVariables.MapVariables.get(world))
						.syncData(world);
				} else if (map.equals("crucible")) {
					(VeldeTecModVariables.MapVariables.get(world))
						.votesCrucible =
						VeldeTecModVariables.MapVariables
							.get(world).votesCrucible +
						1;
					(VeldeTecModVariables.MapVariables.get(world))
						.syncData(world);
				} else if (map.equals("cavern")) {
					(VeldeTecModVariables.MapVariables.get(world))
						.votesCavern =
						VeldeTecModVariables.MapVariables
							.get(world).votesCavern +
						1;
					(VeldeTecModVariables.MapVariables.get(world))
						.syncData(world);
				}
				// The message is only sent on the server side, where getServer is non-null; it
				// joins the player's display name with the raw map string.
				if (!world.isClientSide() && world.getServer() != null) world
					.getServer()
					.getPlayerList()
					.broadcastSystemMessage(
						Component.literal(
							(entity.getDisplayName().getString() +
							" has voted for the map " +
							map)
						),
						false
					);
				if (entity instanceof Player _player)
					_player.closeContainer();
			}
		}
	}
}
