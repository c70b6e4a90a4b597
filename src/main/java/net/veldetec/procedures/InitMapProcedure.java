/*
 * Prepares the minigame world whenever a level loads on the server side. Only on the first load,
 * which the saved initMap flag records, it places the four arena templates, clears one block and
 * sets the game rules. On every load it resets the round variables to their lobby values and sets
 * the time of day. A job handed to VeldeTecMod.queueServerWork with a delay of 20 then sets the
 * world spawn, moves each player there out of spectator mode, clears their ready flags and ends by
 * calling ClearItemsProcedure.
 */
package net.veldetec.procedures;

import java.util.ArrayList;

import javax.annotation.Nullable;

import net.veldetec.VeldeTecMod;
import net.veldetec.network.VeldeTecModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.level.storage.WritableLevelData;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.event.level.LevelEvent;

@Mod.EventBusSubscriber
public class InitMapProcedure {
	/**
	 * Runs for each LevelEvent.Load, passing the loaded level through unchanged.
	 */
	@SubscribeEvent
	public static void onWorldLoad(LevelEvent.Load event) {
		execute(event, event.getLevel());
	}

	/**
	 * Lets other procedures run the same setup without an event; the event argument becomes null.
	 */
	public static void execute(LevelAccessor world) {
		execute(null, world);
	}

	/**
	 * The event is never read, so null from the public overload behaves the same as a real load
	 * event.
	 */
	private static void execute(@Nullable Event event, LevelAccessor world) {
		// Client-side levels are skipped entirely, so all state changes and structure placement
		// happen on the server copy.
		if (!world.isClientSide()) {
			// initMap persists in the map variables, so the one-time block below runs once per
			// saved world and later loads skip straight to the reset.
			if (!VeldeTecModVariables.MapVariables.get(world).initMap) {
				// The flag is set and synced before the structures are placed, so even if
				// placement fails the block is not retried on the next load.
				VeldeTecModVariables.MapVariables.get(world).initMap = true;
				VeldeTecModVariables.MapVariables.get(world).syncData(world);
				{
					// Each template is placed with its origin at y 25 on a cross of points 200
					// blocks apart: lobby at 0,0, cove at 200,0, crucible at 0,200 and cavern at
					// -200,0.
					if (world instanceof ServerLevel _level) {
						StructureTemplate template = _level.getStructureManager().getOrCreate(new ResourceLocation("legacy_battle_minigame", "lobby"));
						// A null template skips placement. Flag 3 both updates neighbours and
						// sends the changes to clients, and entities saved in the template are
						// placed too.
						if (template != null)
							template.placeInWorld(_level, BlockPos.containing(0, 25, 0), BlockPos.containing(0, 25, 0),
									new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
					}
				}
				{
					if (world instanceof ServerLevel _level) {
						StructureTemplate template = _level.getStructureManager().getOrCreate(new ResourceLocation("legacy_battle_minigame", "cove"));
						if (template != null)
							template.placeInWorld(_level, BlockPos.containing(200, 25, 0), BlockPos.containing(200, 25, 0),
									new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
					}
				}
				{
					if (world instanceof ServerLevel _level) {
						StructureTemplate template = _level.getStructureManager().getOrCreate(new ResourceLocation("legacy_battle_minigame", "crucible"));
						if (template != null)
							template.placeInWorld(_level, BlockPos.containing(0, 25, 200), BlockPos.containing(0, 25, 200),
									new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
					}
				}
				{
					if (world instanceof ServerLevel _level) {
						StructureTemplate template = _level.getStructureManager().getOrCreate(new ResourceLocation("legacy_battle_minigame", "cavern"));
						if (template != null)
							template.placeInWorld(_level, BlockPos.containing(-200, 25, 0), BlockPos.containing(-200, 25, 0),
									new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
					}
				}
				// Clearing the block at -180,30,100 is queued through queueServerWork with a delay
				// of 1 instead of running inline.
				VeldeTecMod.queueServerWork(1, () -> {
					world.setBlock(BlockPos.containing(-180, 30, 100), Blocks.AIR.defaultBlockState(), 3);
				});
				// Game rules for an arena: no mob spawning, weather, daylight cycle, block drops
				// or mob griefing, and immediate respawn. Each set passes the server so the change
				// is applied as a rule update.
				world.getLevelData().getGameRules().getRule(GameRules.RULE_DOMOBSPAWNING).set(false, world.getServer());
				world.getLevelData().getGameRules().getRule(GameRules.RULE_DAYLIGHT).set(false, world.getServer());
				world.getLevelData().getGameRules().getRule(GameRules.RULE_DO_IMMEDIATE_RESPAWN).set(true, world.getServer());
				world.getLevelData().getGameRules().getRule(GameRules.RULE_WEATHER_CYCLE).set(false, world.getServer());
				world.getLevelData().getGameRules().getRule(GameRules.RULE_SPECTATORSGENERATECHUNKS).set(false, world.getServer());
				world.getLevelData().getGameRules().getRule(GameRules.RULE_DOBLOCKDROPS).set(false, world.getServer());
				world.getLevelData().getGameRules().getRule(GameRules.RULE_MOBGRIEFING).set(false, world.getServer());
				world.getLevelData().getGameRules().getRule(GameRules.RULE_TNT_EXPLOSION_DROP_DECAY).set(false, world.getServer());
				world.getLevelData().getGameRules().getRule(GameRules.RULE_DO_VINES_SPREAD).set(false, world.getServer());
				world.getLevelData().getGameRules().getRule(GameRules.RULE_PROJECTILESCANBREAKBLOCKS).set(false, world.getServer());
				world.getLevelData().getGameRules().getRule(GameRules.RULE_ANNOUNCE_ADVANCEMENTS).set(false, world.getServer());
				// A spawn radius of 1 keeps respawns near the spawn point that the delayed job
				// below sets.
				world.getLevelData().getGameRules().getRule(GameRules.RULE_SPAWN_RADIUS).set(1, world.getServer());
			}
			// Lobby defaults applied on every load: current map cove, god mode on, no active or
			// finished game, mapCount 1, and the tick, ready and vote counters at 0. Each
			// assignment is followed by its own syncData call.
			VeldeTecModVariables.MapVariables.get(world).currentMap = "cove";
			VeldeTecModVariables.MapVariables.get(world).syncData(world);
			VeldeTecModVariables.MapVariables.get(world).GodMode = true;
			VeldeTecModVariables.MapVariables.get(world).syncData(world);
			VeldeTecModVariables.MapVariables.get(world).GameActive = false;
			VeldeTecModVariables.MapVariables.get(world).syncData(world);
			VeldeTecModVariables.MapVariables.get(world).startStringVisible = false;
			VeldeTecModVariables.MapVariables.get(world).syncData(world);
			VeldeTecModVariables.MapVariables.get(world).gameOver = false;
			VeldeTecModVariables.MapVariables.get(world).syncData(world);
			VeldeTecModVariables.MapVariables.get(world).showdown = false;
			VeldeTecModVariables.MapVariables.get(world).syncData(world);
			VeldeTecModVariables.MapVariables.get(world).chestRefill = false;
			VeldeTecModVariables.MapVariables.get(world).syncData(world);
			VeldeTecModVariables.MapVariables.get(world).roundStarted = false;
			VeldeTecModVariables.MapVariables.get(world).syncData(world);
			VeldeTecModVariables.MapVariables.get(world).showShowdown = false;
			VeldeTecModVariables.MapVariables.get(world).syncData(world);
			VeldeTecModVariables.MapVariables.get(world).mapCount = 1;
			VeldeTecModVariables.MapVariables.get(world).syncData(world);
			VeldeTecModVariables.MapVariables.get(world).tick = 0;
			VeldeTecModVariables.MapVariables.get(world).syncData(world);
			VeldeTecModVariables.MapVariables.get(world).readyCount = 0;
			VeldeTecModVariables.MapVariables.get(world).syncData(world);
			VeldeTecModVariables.MapVariables.get(world).votesCove = 0;
			VeldeTecModVariables.MapVariables.get(world).syncData(world);
			VeldeTecModVariables.MapVariables.get(world).votesCrucible = 0;
			VeldeTecModVariables.MapVariables.get(world).syncData(world);
			VeldeTecModVariables.MapVariables.get(world).votesCavern = 0;
			VeldeTecModVariables.MapVariables.get(world).syncData(world);
			// Day time 1000 puts the clock early in the morning, and the daylight rule above keeps
			// it from advancing.
			if (world instanceof ServerLevel _level)
				_level.setDayTime(1000);
			// Queued with a delay of 20, so spawn, player and item changes run after this load
			// handler has returned.
			VeldeTecMod.queueServerWork(20, () -> {
				// The spawn is only set when the level data can be written. The 0 is the spawn
				// angle.
				if (world.getLevelData() instanceof WritableLevelData _data)
					_data.setSpawn(BlockPos.containing(121, 74, 88), 0);
				// Iterates a copy of the player list, so teleports and game mode changes cannot
				// disturb the loop.
				for (Entity entityiterator : new ArrayList<>(world.players())) {
					// Spectator test: server players read their game mode directly. Client-side
					// players look themselves up in the connection's player info, and a missing
					// entry counts as not spectator. Any other entity gives false.
					if (new Object() {
						public boolean checkGamemode(Entity _ent) {
							if (_ent instanceof ServerPlayer _serverPlayer)
								return _serverPlayer.gameMode.getGameModeForPlayer() == GameType.SPECTATOR;
							else if (_ent.level().isClientSide() && _ent instanceof Player _player)
								return Minecraft.getInstance()
										.getConnection().getPlayerInfo(_player.getGameProfile().getId()) != null
										&& Minecraft.getInstance().getConnection().getPlayerInfo(_player.getGameProfile().getId()).getGameMode() == GameType.SPECTATOR;
							return false;
						}
					}.checkGamemode(entityiterator)) {
						// Only spectators are switched, to survival. Players in other modes keep
						// their mode.
						if (entityiterator instanceof ServerPlayer _player)
							_player.setGameMode(GameType.SURVIVAL);
					}
					// teleportTo moves the entity on the server, and connection.teleport also
					// sends the position to the client while keeping the current yaw and pitch.
					entityiterator.teleportTo(121, 74, 88);
					if (entityiterator instanceof ServerPlayer _serverPlayer)
						_serverPlayer.connection.teleport(121, 74, 88, entityiterator.getYRot(), entityiterator.getXRot());
					// Resetting ready here means every player must ready up again before
					// PlayerReadyProcedure can start a game.
					entityiterator.getData(VeldeTecModVariables.PLAYER_VARIABLES).ready = false;
					entityiterator.getData(VeldeTecModVariables.PLAYER_VARIABLES).syncPlayerVariables(entityiterator);
				}
				// Runs after all players have been moved, once per queued job.
				ClearItemsProcedure.execute(world);
			});
		}
	}
}
