/*
 * Drives the timed chest refill and the showdown. After each server tick with a player online, it
 * advances a shared tick counter in the map variables. Each time the counter reaches 600, it
 * resets the counter and adds half a minute to minutesPassed. It then starts the refill animation
 * and sound and calls FillNormalProcedure, and from 7 minutes on it triggers the showdown once.
 * Nothing advances while GodMode is set, which GameEndProcedure turns on.
 */
package net.veldetec.procedures;

import javax.annotation.Nullable;

import net.veldetec.VeldeTecMod;
import net.veldetec.network.VeldeTecModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.event.TickEvent;

@Mod.EventBusSubscriber
public class GameTickProcedure {
	@SubscribeEvent
	public static void onWorldTick(TickEvent.ServerTickEvent event) {
		// Only the END phase is handled, so the counter moves once per server tick.
		if (event.phase == TickEvent.Phase.END) {
			if (!event.getServer().getPlayerList().getPlayers().isEmpty()) {
				// The world handed on is the first listed player's level; with no players online
				// the timer does not advance.
				execute(event, event.getServer().getPlayerList().getPlayers().get(0).level());
			}
		}
	}

	/**
	 * Runs the same logic without an event.
	 */
	public static void execute(LevelAccessor world) {
		execute(null, world);
	}

	private static void execute(@Nullable Event event, LevelAccessor world) {
		if (!VeldeTecModVariables.MapVariables.get(world).GodMode) {
			if (!world.isClientSide()) {
				// The reset happens on the call that sees 600, so one cycle spans 601 calls: 600
				// increments plus the reset. At 20 ticks per second that is about 30 seconds,
				// matching the 0.5 added to minutesPassed.
				if (VeldeTecModVariables.MapVariables.get(world).tick >= 600) {
					VeldeTecModVariables.MapVariables.get(world).tick = 0;
					VeldeTecModVariables.MapVariables.get(world).syncData(world);
					// increase the minutes passed
					VeldeTecModVariables.MapVariables.get(world).minutesPassed = VeldeTecModVariables.MapVariables.get(world).minutesPassed + 0.5;
					VeldeTecModVariables.MapVariables.get(world).syncData(world);
					// start chest refill and sound
					VeldeTecModVariables.MapVariables.get(world).refillAnimPhase = 0;
					VeldeTecModVariables.MapVariables.get(world).syncData(world);
					VeldeTecModVariables.MapVariables.get(world).chestRefill = true;
					VeldeTecModVariables.MapVariables.get(world).syncData(world);
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, new BlockPos(world.getLevelData().getXSpawn(), world.getLevelData().getYSpawn(), world.getLevelData().getZSpawn()),
									BuiltInRegistries.SOUND_EVENT.get(new ResourceLocation("legacy_battle_minigame:chests_refilled")), SoundSource.NEUTRAL, 100, 1);
						} else {
							_level.playLocalSound(world.getLevelData().getXSpawn(), world.getLevelData().getYSpawn(), world.getLevelData().getZSpawn(),
									BuiltInRegistries.SOUND_EVENT.get(new ResourceLocation("legacy_battle_minigame:chests_refilled")), SoundSource.NEUTRAL, 100, 1, false);
						}
					}
					// The animation steps fire at cumulative queued delays of 10, 13, 26, 29 and
					// 42. They move refillAnimPhase through 1, 2, 1 and 0 before chestRefill is
					// cleared. FillNormalProcedure below runs right away, before the first step.
					VeldeTecMod.queueServerWork(10, () -> {
						VeldeTecModVariables.MapVariables.get(world).refillAnimPhase = 1;
						VeldeTecModVariables.MapVariables.get(world).syncData(world);
						VeldeTecMod.queueServerWork(3, () -> {
							VeldeTecModVariables.MapVariables.get(world).refillAnimPhase = 2;
							VeldeTecModVariables.MapVariables.get(world).syncData(world);
							VeldeTecMod.queueServerWork(13, () -> {
								VeldeTecModVariables.MapVariables.get(world).refillAnimPhase = 1;
								VeldeTecModVariables.MapVariables.get(world).syncData(world);
								VeldeTecMod.queueServerWork(3, () -> {
									VeldeTecModVariables.MapVariables.get(world).refillAnimPhase = 0;
									VeldeTecModVariables.MapVariables.get(world).syncData(world);
									VeldeTecMod.queueServerWork(13, () -> {
										VeldeTecModVariables.MapVariables.get(world).chestRefill = false;
										VeldeTecModVariables.MapVariables.get(world).syncData(world);
									});
								});
							});
						});
					});
					// fill the chests
					FillNormalProcedure.execute(world);
					// check if showdown
					if (VeldeTecModVariables.MapVariables.get(world).minutesPassed >= 7 && !VeldeTecModVariables.MapVariables.get(world).showdown) {
						// The showdown flag keeps this from repeating. With 0.5 added per cycle,
						// minutesPassed first reaches 7 on the 14th refill.
						VeldeTecModVariables.MapVariables.get(world).showdown = true;
						// here we show the showdown title as well
						VeldeTecModVariables.MapVariables.get(world).showShowdown = true;
						// One sync covers both showdown flags set above.
						VeldeTecModVariables.MapVariables.get(world).syncData(world);
						// play showdown sound
						world.playSound(null, new BlockPos(world.getLevelData().getXSpawn(), world.getLevelData().getYSpawn(), world.getLevelData().getZSpawn()),
								BuiltInRegistries.SOUND_EVENT.get(new ResourceLocation("legacy_battle_minigame:showdown")), SoundSource.NEUTRAL, 100, 1);
						// hide the title after 2 seconds
						VeldeTecMod.queueServerWork(40, () -> {
							// Only the title flag is cleared; showdown stays true until
							// GameEndProcedure resets it.
							VeldeTecModVariables.MapVariables.get(world).showShowdown = false;
							VeldeTecModVariables.MapVariables.get(world).syncData(world);
						});
					}
				} else {
					// Below 600 the counter just increments and is synced on every tick.
					VeldeTecModVariables.MapVariables.get(world).tick = VeldeTecModVariables.MapVariables.get(world).tick + 1;
					VeldeTecModVariables.MapVariables.get(world).syncData(world);
				}
			}
		}
	}
}
