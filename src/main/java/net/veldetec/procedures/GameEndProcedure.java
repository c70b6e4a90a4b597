package net.veldetec.procedures;

import net.veldetec.VeldeTecMod;
import net.veldetec.network.VeldeTecModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

/**
 * Ends the round. It sets the end-state flags, plays the win sound at the world spawn, and then
 * schedules the cleanup and the reset.
 */
public class GameEndProcedure {
	public static void execute(LevelAccessor world) {
		// game is over
		VeldeTecModVariables.MapVariables.get(world).gameOver = true;
		VeldeTecModVariables.MapVariables.get(world).syncData(world);
		// not in showdown
		VeldeTecModVariables.MapVariables.get(world).showdown = false;
		VeldeTecModVariables.MapVariables.get(world).syncData(world);
		// god mode variable is set to true
		VeldeTecModVariables.MapVariables.get(world).GodMode = true;
		VeldeTecModVariables.MapVariables.get(world).syncData(world);
		// play sound
		if (world instanceof Level _level) {
			if (!_level.isClientSide()) {
				// The sound plays at the world spawn with volume 100, so every player in range
				// hears it.
				_level.playSound(null, new BlockPos(world.getLevelData().getXSpawn(), world.getLevelData().getYSpawn(), world.getLevelData().getZSpawn()),
						BuiltInRegistries.SOUND_EVENT.get(new ResourceLocation("legacy_battle_minigame:round_won")), SoundSource.NEUTRAL, 100, 1);
			} else {
				_level.playLocalSound(world.getLevelData().getXSpawn(), world.getLevelData().getYSpawn(), world.getLevelData().getZSpawn(),
						BuiltInRegistries.SOUND_EVENT.get(new ResourceLocation("legacy_battle_minigame:round_won")), SoundSource.NEUTRAL, 100, 1, false);
			}
		}
		// wipe items
		VeldeTecMod.queueServerWork(20, () -> {
			ClearItemsProcedure.execute(world);
		});
		// at 12 seconds, reset the round state and the players
		VeldeTecMod.queueServerWork(240, () -> {
			// game is no longer over
			VeldeTecModVariables.MapVariables.get(world).gameOver = false;
			VeldeTecModVariables.MapVariables.get(world).syncData(world);
			// game is no longer running
			VeldeTecModVariables.MapVariables.get(world).GameActive = false;
			VeldeTecModVariables.MapVariables.get(world).syncData(world);
			// round started variable set to false
			VeldeTecModVariables.MapVariables.get(world).roundStarted = false;
			VeldeTecModVariables.MapVariables.get(world).syncData(world);
			// not in showdown
			VeldeTecModVariables.MapVariables.get(world).showdown = false;
			VeldeTecModVariables.MapVariables.get(world).syncData(world);
			// reset the spawnpoint and the players
			ResetSpawnpointProcedure.execute(world);
			ResetPlayersProcedure.execute(world);
		});
	}
}
