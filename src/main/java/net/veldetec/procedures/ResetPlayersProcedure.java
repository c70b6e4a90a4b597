/*
 * Resets every online player for a new round and places each one from the shared map state. It
 * reads the current map name once and the game-active flag per player. Each player is returned to
 * survival mode with an empty inventory, no effects and full health, and their per-player vote
 * fields are cleared. With no game active, everyone goes to the world spawn. Otherwise players
 * fill up to eight numbered spawn slots on the current map in list order, and any further players
 * spectate from the world spawn.
 */
package net.veldetec.procedures;

import java.util.ArrayList;

import net.veldetec.network.VeldeTecModVariables;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.LevelAccessor;

public class ResetPlayersProcedure {
	public static void execute(LevelAccessor world) {
		// Counts players handled while a game is active: the first gets slot 1, the second slot 2,
		// and so on.
		double count = 0;
		String map = "";
		// Read once before the loop; a name other than cove, crucible or cavern leaves players in
		// slots 1 to 8 where they stand, though they are still reset.
		map = (VeldeTecModVariables.MapVariables.get(world).currentMap);
		// Iterating over a copy fixes the set of players visited, so teleports that change the
		// world's own list cannot disturb the loop.
		for (Entity entityiterator : new ArrayList<>(world.players())) {
			// Survival is set for everyone first; only the overflow branch further down switches a
			// player to spectator afterwards.
			if (entityiterator instanceof ServerPlayer _serverPlayer)
				_serverPlayer.setGameMode(GameType.SURVIVAL);
			if (entityiterator instanceof Player _player)
				_player.getInventory().clearContent();
			if (entityiterator instanceof LivingEntity _livEnt)
				_livEnt.removeAllEffects();
			// Runs after removeAllEffects, so any maximum raised by an effect has already been
			// dropped, and the player is healed to the maximum without it.
			if (entityiterator instanceof LivingEntity _entity)
				_entity.setHealth(entityiterator instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1);
			{
				// Sets the player's attached vote flag to false and syncs the change for this
				// player.
				VeldeTecModVariables.PlayerVariables _vars = entityiterator.getData(VeldeTecModVariables.PLAYER_VARIABLES);
				_vars.hasVoted = false;
				_vars.syncPlayerVariables(entityiterator);
			}
			{
				// Empties the recorded map choice the same way, with its own fetch and sync of the
				// attachment.
				VeldeTecModVariables.PlayerVariables _vars = entityiterator.getData(VeldeTecModVariables.PLAYER_VARIABLES);
				_vars.mapVoted = "";
				_vars.syncPlayerVariables(entityiterator);
			}
			// Nothing in the loop changes this flag, so every player in one call takes the same
			// branch.
			if (!VeldeTecModVariables.MapVariables.get(world).GameActive) {
				// teleportTo moves the entity on the server, and the connection teleport also
				// sends the position to the client, keeping the current yaw and pitch. The spawn
				// values are whole numbers, so the player lands on a block corner rather than its
				// centre.
				entityiterator.teleportTo((world.getLevelData().getXSpawn()), (world.getLevelData().getYSpawn()), (world.getLevelData().getZSpawn()));
				if (entityiterator instanceof ServerPlayer _serverPlayer)
					_serverPlayer.connection.teleport((world.getLevelData().getXSpawn()), (world.getLevelData().getYSpawn()), (world.getLevelData().getZSpawn()), entityiterator.getYRot(), entityiterator.getXRot());
			} else {
				count = count + 1;
				// For each map, slots 1 to 8 run in turn around one centre column. Cove circles x
				// 310.5, z 60.5 at distance 6 along the axes. Crucible circles 90.5, 280.5 at
				// distance 8, and cavern circles -137.5, 79.5 at distance 13. The .5 offsets put
				// players at block centres.
				if (count == 1) {
					if (map.equals("cove")) {
						// Example: with three players on cove, they land at 304.5, 47, 60.5, then
						// 306.5, 47, 64.5, then 310.5, 47, 66.5.
						entityiterator.teleportTo((304.5), (47), (60.5));
						if (entityiterator instanceof ServerPlayer _serverPlayer)
							_serverPlayer.connection.teleport((304.5), (47), (60.5), entityiterator.getYRot(), entityiterator.getXRot());
					} else if (map.equals("crucible")) {
						entityiterator.teleportTo((90.5), (64), (272.5));
						if (entityiterator instanceof ServerPlayer _serverPlayer)
							_serverPlayer.connection.teleport((90.5), (64), (272.5), entityiterator.getYRot(), entityiterator.getXRot());
					} else if (map.equals("cavern")) {
						entityiterator.teleportTo((-150.5), (31), (79.5));
						if (entityiterator instanceof ServerPlayer _serverPlayer)
							_serverPlayer.connection.teleport((-150.5), (31), (79.5), entityiterator.getYRot(), entityiterator.getXRot());
					}
				} else if (count == 2) {
					if (map.equals("cove")) {
						entityiterator.teleportTo((306.5), (47), (64.5));
						if (entityiterator instanceof ServerPlayer _serverPlayer)
							_serverPlayer.connection.teleport((306.5), (47), (64.5), entityiterator.getYRot(), entityiterator.getXRot());
					} else if (map.equals("crucible")) {
						entityiterator.teleportTo((84.5), (64), (274.5));
						if (entityiterator instanceof ServerPlayer _serverPlayer)
							_serverPlayer.connection.teleport((84.5), (64), (274.5), entityiterator.getYRot(), entityiterator.getXRot());
					} else if (map.equals("cavern")) {
						entityiterator.teleportTo((-146.5), (31), (88.5));
						if (entityiterator instanceof ServerPlayer _serverPlayer)
							_serverPlayer.connection.teleport((-146.5), (31), (88.5), entityiterator.getYRot(), entityiterator.getXRot());
					}
				} else if (count == 3) {
					if (map.equals("cove")) {
						entityiterator.teleportTo((310.5), (47), (66.5));
						if (entityiterator instanceof ServerPlayer _serverPlayer)
							_serverPlayer.connection.teleport((310.5), (47), (66.5), entityiterator.getYRot(), entityiterator.getXRot());
					} else if (map.equals("crucible")) {
						entityiterator.teleportTo((82.5), (64), (280.5));
						if (entityiterator instanceof ServerPlayer _serverPlayer)
							_serverPlayer.connection.teleport((82.5), (64), (280.5), entityiterator.getYRot(), entityiterator.getXRot());
					} else if (map.equals("cavern")) {
						entityiterator.teleportTo((-137.5), (31), (92.5));
						if (entityiterator instanceof ServerPlayer _serverPlayer)
							_serverPlayer.connection.teleport((-137.5), (31), (92.5), entityiterator.getYRot(), entityiterator.getXRot());
					}
				} else if (count == 4) {
					if (map.equals("cove")) {
						entityiterator.teleportTo((314.5), (47), (64.5));
						if (entityiterator instanceof ServerPlayer _serverPlayer)
							_serverPlayer.connection.teleport((314.5), (47), (64.5), entityiterator.getYRot(), entityiterator.getXRot());
					} else if (map.equals("crucible")) {
						entityiterator.teleportTo((84.5), (64), (286.5));
						if (entityiterator instanceof ServerPlayer _serverPlayer)
							_serverPlayer.connection.teleport((84.5), (64), (286.5), entityiterator.getYRot(), entityiterator.getXRot());
					} else if (map.equals("cavern")) {
						entityiterator.teleportTo((-128.5), (31), (88.5));
						if (entityiterator instanceof ServerPlayer _serverPlayer)
							_serverPlayer.connection.teleport((-128.5), (31), (88.5), entityiterator.getYRot(), entityiterator.getXRot());
					}
				} else if (count == 5) {
					// Slot 5 sits opposite slot 1 across each ring's centre, e.g. cove x 316.5
					// against 304.5 around 310.5.
					if (map.equals("cove")) {
						entityiterator.teleportTo((316.5), (47), (60.5));
						if (entityiterator instanceof ServerPlayer _serverPlayer)
							_serverPlayer.connection.teleport((316.5), (47), (60.5), entityiterator.getYRot(), entityiterator.getXRot());
					} else if (map.equals("crucible")) {
						entityiterator.teleportTo((90.5), (64), (288.5));
						if (entityiterator instanceof ServerPlayer _serverPlayer)
							_serverPlayer.connection.teleport((90.5), (64), (288.5), entityiterator.getYRot(), entityiterator.getXRot());
					} else if (map.equals("cavern")) {
						entityiterator.teleportTo((-124.5), (31), (79.5));
						if (entityiterator instanceof ServerPlayer _serverPlayer)
							_serverPlayer.connection.teleport((-124.5), (31), (79.5), entityiterator.getYRot(), entityiterator.getXRot());
					}
				} else if (count == 6) {
					if (map.equals("cove")) {
						entityiterator.teleportTo((314.5), (47), (56.5));
						if (entityiterator instanceof ServerPlayer _serverPlayer)
							_serverPlayer.connection.teleport((314.5), (47), (56.5), entityiterator.getYRot(), entityiterator.getXRot());
					} else if (map.equals("crucible")) {
						entityiterator.teleportTo((96.5), (64), (286.5));
						if (entityiterator instanceof ServerPlayer _serverPlayer)
							_serverPlayer.connection.teleport((96.5), (64), (286.5), entityiterator.getYRot(), entityiterator.getXRot());
					} else if (map.equals("cavern")) {
						entityiterator.teleportTo((-128.5), (31), (70.5));
						if (entityiterator instanceof ServerPlayer _serverPlayer)
							_serverPlayer.connection.teleport((-128.5), (31), (70.5), entityiterator.getYRot(), entityiterator.getXRot());
					}
				} else if (count == 7) {
					if (map.equals("cove")) {
						entityiterator.teleportTo((310.5), (47), (54.5));
						if (entityiterator instanceof ServerPlayer _serverPlayer)
							_serverPlayer.connection.teleport((310.5), (47), (54.5), entityiterator.getYRot(), entityiterator.getXRot());
					} else if (map.equals("crucible")) {
						entityiterator.teleportTo((98.5), (64), (280.5));
						if (entityiterator instanceof ServerPlayer _serverPlayer)
							_serverPlayer.connection.teleport((98.5), (64), (280.5), entityiterator.getYRot(), entityiterator.getXRot());
					} else if (map.equals("cavern")) {
						entityiterator.teleportTo((-137.5), (31), (66.5));
						if (entityiterator instanceof ServerPlayer _serverPlayer)
							_serverPlayer.connection.teleport((-137.5), (31), (66.5), entityiterator.getYRot(), entityiterator.getXRot());
					}
				} else if (count == 8) {
					if (map.equals("cove")) {
						entityiterator.teleportTo((306.5), (47), (56.5));
						if (entityiterator instanceof ServerPlayer _serverPlayer)
							_serverPlayer.connection.teleport((306.5), (47), (56.5), entityiterator.getYRot(), entityiterator.getXRot());
					} else if (map.equals("crucible")) {
						entityiterator.teleportTo((96.5), (64), (274.5));
						if (entityiterator instanceof ServerPlayer _serverPlayer)
							_serverPlayer.connection.teleport((96.5), (64), (274.5), entityiterator.getYRot(), entityiterator.getXRot());
					} else if (map.equals("cavern")) {
						entityiterator.teleportTo((-146.5), (31), (70.5));
						if (entityiterator instanceof ServerPlayer _serverPlayer)
							_serverPlayer.connection.teleport((-146.5), (31), (70.5), entityiterator.getYRot(), entityiterator.getXRot());
					}
				} else {
					// No free spawn slot left: the player watches as a spectator from the world spawn
					if (entityiterator instanceof ServerPlayer _serverPlayer)
						_serverPlayer.setGameMode(GameType.SPECTATOR);
					// With ten players in an active game, players nine and ten reach this branch
					// with count 9 and 10, whatever the map name is.
					entityiterator.teleportTo((world.getLevelData().getXSpawn()), (world.getLevelData().getYSpawn()), (world.getLevelData().getZSpawn()));
					if (entityiterator instanceof ServerPlayer _serverPlayer)
						_serverPlayer.connection.teleport((world.getLevelData().getXSpawn()), (world.getLevelData().getYSpawn()), (world.getLevelData().getZSpawn()), entityiterator.getYRot(), entityiterator.getXRot());
				}
			}
		}
	}
}
