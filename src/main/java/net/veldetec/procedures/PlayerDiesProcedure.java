/*
 * Runs on every living entity's death. Only a server player dying while GameActive is set and
 * gameOver is not set is acted on. That player hears nothing special themselves, but a death sound
 * plays at the world spawn and they are switched to spectator. Then the players still in survival
 * are counted. With fewer than two left, the winner's name is stored, synced to all clients, and
 * GameEndProcedure ends the round.
 */
package net.veldetec.procedures;

import java.util.ArrayList;

import javax.annotation.Nullable;

import net.veldetec.network.VeldeTecModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;

/**
 * A player who dies during a round becomes a spectator; when one player is left standing, that
 * player wins and the round ends.
 */
@Mod.EventBusSubscriber
public class PlayerDiesProcedure {
	@SubscribeEvent
	public static void onEntityDeath(LivingDeathEvent event) {
		// Guards the event entry point; execute repeats the null check on the entity.
		if (event != null && event.getEntity() != null) {
			execute(event, event.getEntity().level(), event.getEntity());
		}
	}

	/**
	 * Lets other code run the same death handling without an event.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		String winner = "";
		double alive = 0;
		if (entity instanceof ServerPlayer _dead && VeldeTecModVariables.MapVariables.get(world).GameActive && !VeldeTecModVariables.MapVariables.get(world).gameOver) {
			if (world instanceof Level _level && !_level.isClientSide()) {
				// Played at the world spawn point with volume 100, so players far from spawn can
				// still hear it.
				_level.playSound(null, new BlockPos(world.getLevelData().getXSpawn(), world.getLevelData().getYSpawn(), world.getLevelData().getZSpawn()),
						BuiltInRegistries.SOUND_EVENT.get(new ResourceLocation("legacy_battle_minigame:player_death")), SoundSource.NEUTRAL, 100, 1);
			}
			// The switch happens before counting, so the dying player is not counted as alive.
			_dead.setGameMode(GameType.SPECTATOR);
			// Count the players still in survival; the last one is the winner.
			for (Entity entityiterator : new ArrayList<>(world.players())) {
				// Only survival players are counted; creative, adventure and spectator players are
				// skipped.
				if (entityiterator instanceof ServerPlayer _serverPlayer && _serverPlayer.gameMode.getGameModeForPlayer() == GameType.SURVIVAL) {
					alive = alive + 1;
					// Each match overwrites the name, so it is meaningful only when exactly one
					// player matched.
					winner = entityiterator.getDisplayName().getString();
				}
			}
			// With alive at 1, that survivor's name is stored. With alive at 0, the name of the
			// player who has just died is used.
			if (alive < 2) {
				// With no one left standing, the player who died last wins.
				VeldeTecModVariables.MapVariables.get(world).winner = alive == 1 ? winner : entity.getDisplayName().getString();
				// The winner is synced before GameEndProcedure runs, so clients already hold the
				// name when the round ends.
				VeldeTecModVariables.MapVariables.get(world).syncData(world);
				GameEndProcedure.execute(world);
			}
		}
	}
}
