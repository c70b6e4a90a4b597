/*
 * Starts a round on the server: it picks and prepares a map, resets the shared map variables and
 * every online player, then drives a timed on-screen countdown. State lives in the per-world
 * MapVariables and the per-player PlayerVariables, and each write is followed by syncData or
 * syncPlayerVariables so clients receive the new value. The countdown is a chain of queued
 * callbacks in which each step schedules the next with a delay of 20, which the messages count as
 * one second. The chain runs in a fixed order: ten start messages, roundStarted set, fifteen
 * invulnerability messages, GodMode cleared, then the message hidden.
 */
package net.veldetec.procedures;

import java.util.ArrayList;

import net.veldetec.VeldeTecMod;
import net.veldetec.network.VeldeTecModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class GameStartProcedure {
	/**
	 * Returns long before the countdown ends: only the setup and the first message run inside this
	 * call, and every later step runs from the queued work. The whole chain is about 620 in the
	 * same delay units, or 31 of the 20-unit seconds.
	 */
	public static void execute(LevelAccessor world) {
		// Everything, including the queued callbacks, is created only on the server side, so a
		// client-side call changes nothing.
		if (!world.isClientSide()) {
			// The map is chosen first, ahead of SetMapSettingsProcedure and the reset calls that
			// follow.
			SelectMapProcedure.execute(world);
			// The tick and minutesPassed counters restart from zero, so any timing based on them
			// counts from this start.
			VeldeTecModVariables.MapVariables.get(world).tick = 0;
			// Each syncData call pushes the map variables as they stand at that moment, so clients
			// see the five resets arrive one after another; only the last call carries all five
			// together.
			VeldeTecModVariables.MapVariables.get(world).syncData(world);
			VeldeTecModVariables.MapVariables.get(world).minutesPassed = 0;
			VeldeTecModVariables.MapVariables.get(world).syncData(world);
			// gameOver is cleared and GameActive raised in the same setup pass, before any
			// countdown step runs.
			VeldeTecModVariables.MapVariables.get(world).gameOver = false;
			VeldeTecModVariables.MapVariables.get(world).syncData(world);
			VeldeTecModVariables.MapVariables.get(world).GameActive = true;
			VeldeTecModVariables.MapVariables.get(world).syncData(world);
			// Raised here before any text is written, and lowered again only in the very last
			// callback of the chain.
			VeldeTecModVariables.MapVariables.get(world).startStringVisible = true;
			VeldeTecModVariables.MapVariables.get(world).syncData(world);
			SetMapSettingsProcedure.execute(world);
			ResetSpawnpointProcedure.execute(world);
			// ClearItemsProcedure is queued with a delay of 5 rather than run now, so it does not
			// run before the calls that follow in this method.
			VeldeTecMod.queueServerWork(5, () -> {
				ClearItemsProcedure.execute(world);
			});
			ClearChestsProcedure.execute(world);
			FillNormalProcedure.execute(world);
			ResetPlayersProcedure.execute(world);
			// Iterates a copy of the player list, so the loop is unaffected if the live list
			// changes while it runs.
			for (Entity entityiterator : new ArrayList<>(world.players())) {
				{
					// Each player's ready flag is cleared and synced back to that player's client.
					VeldeTecModVariables.PlayerVariables _vars = entityiterator.getData(VeldeTecModVariables.PLAYER_VARIABLES);
					_vars.ready = false;
					_vars.syncPlayerVariables(entityiterator);
				}
				// Luck with amplifier 1 (level II) for 200, the same span as the ten 20-unit steps
				// before "Round start!"; the two false arguments make the effect non-ambient and
				// hide its particles.
				if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(MobEffects.LUCK, 200, 1, false, false));
			}
			// Step 0 of the countdown, set synchronously; the callbacks below run at 20, 40, 60
			// and so on after this point.
			VeldeTecModVariables.MapVariables.get(world).startString = "Time to start: 10 seconds";
			VeldeTecModVariables.MapVariables.get(world).syncData(world);
			// Each nested callback writes the next message and queues the one after it, so a step
			// can only run once the step before it has run.
			VeldeTecMod.queueServerWork(20, () -> {
				VeldeTecModVariables.MapVariables.get(world).startString = "Time to start: 9 seconds";
				VeldeTecModVariables.MapVariables.get(world).syncData(world);
				VeldeTecMod.queueServerWork(20, () -> {
					VeldeTecModVariables.MapVariables.get(world).startString = "Time to start: 8 seconds";
					VeldeTecModVariables.MapVariables.get(world).syncData(world);
					VeldeTecMod.queueServerWork(20, () -> {
						VeldeTecModVariables.MapVariables.get(world).startString = "Time to start: 7 seconds";
						VeldeTecModVariables.MapVariables.get(world).syncData(world);
						VeldeTecMod.queueServerWork(20, () -> {
							VeldeTecModVariables.MapVariables.get(world).startString = "Time to start: 6 seconds";
							VeldeTecModVariables.MapVariables.get(world).syncData(world);
							VeldeTecMod.queueServerWork(20, () -> {
								VeldeTecModVariables.MapVariables.get(world).startString = "Time to start: 5 seconds";
								VeldeTecModVariables.MapVariables.get(world).syncData(world);
								// From the 5-second mark the start countdown also plays a tick
								// sound on each step; steps 10 to 6 are silent.
								if (world instanceof Level _level) {
									if (!_level.isClientSide()) {
										// A null player argument makes the sound go to every
										// listener in range, placed at the world spawn from level
										// data; a volume of 100 widens the audible range to 1600
										// blocks rather than raising loudness.
										_level.playSound(null, new BlockPos(world.getLevelData().getXSpawn(), world.getLevelData().getYSpawn(), world.getLevelData().getZSpawn()), BuiltInRegistries.SOUND_EVENT
												.get(new ResourceLocation("legacy_battle_minigame:actual_second_passes")), SoundSource.NEUTRAL, 100, 1);
									} else {
										_level.playLocalSound(world.getLevelData().getXSpawn(), world.getLevelData().getYSpawn(), world.getLevelData().getZSpawn(), BuiltInRegistries.SOUND_EVENT
												.get(new ResourceLocation("legacy_battle_minigame:actual_second_passes")), SoundSource.NEUTRAL, 100, 1, false);
									}
								}
								// "4 seconds" at 120 after the first message, with the same sound.
								VeldeTecMod.queueServerWork(20, () -> {
									VeldeTecModVariables.MapVariables.get(world).startString = "Time to start: 4 seconds";
									VeldeTecModVariables.MapVariables.get(world).syncData(world);
									if (world instanceof Level _level) {
										if (!_level.isClientSide()) {
											_level.playSound(null, new BlockPos(world.getLevelData().getXSpawn(), world.getLevelData().getYSpawn(), world.getLevelData().getZSpawn()), BuiltInRegistries.SOUND_EVENT
													.get(new ResourceLocation("legacy_battle_minigame:actual_second_passes")), SoundSource.NEUTRAL, 100, 1);
										} else {
											_level.playLocalSound(world.getLevelData().getXSpawn(), world.getLevelData().getYSpawn(), world.getLevelData().getZSpawn(), BuiltInRegistries.SOUND_EVENT
													.get(new ResourceLocation("legacy_battle_minigame:actual_second_passes")), SoundSource.NEUTRAL, 100, 1, false);
										}
									}
									// "3 seconds" at 140.
									VeldeTecMod.queueServerWork(20, () -> {
										VeldeTecModVariables.MapVariables.get(world).startString = "Time to start: 3 seconds";
										VeldeTecModVariables.MapVariables.get(world).syncData(world);
										if (world instanceof Level _level) {
											if (!_level.isClientSide()) {
												_level.playSound(null, new BlockPos(world.getLevelData().getXSpawn(), world.getLevelData().getYSpawn(), world.getLevelData().getZSpawn()), BuiltInRegistries.SOUND_EVENT
														.get(new ResourceLocation("legacy_battle_minigame:actual_second_passes")), SoundSource.NEUTRAL, 100, 1);
											} else {
												_level.playLocalSound(world.getLevelData().getXSpawn(), world.getLevelData().getYSpawn(), world.getLevelData().getZSpawn(), BuiltInRegistries.SOUND_EVENT
														.get(new ResourceLocation("legacy_battle_minigame:actual_second_passes")), SoundSource.NEUTRAL, 100, 1, false);
											}
										}
										// "2 seconds" at 160.
										VeldeTecMod.queueServerWork(20, () -> {
											VeldeTecModVariables.MapVariables.get(world).startString = "Time to start: 2 seconds";
											VeldeTecModVariables.MapVariables.get(world).syncData(world);
											if (world instanceof Level _level) {
												if (!_level.isClientSide()) {
													_level.playSound(null, new BlockPos(world.getLevelData().getXSpawn(), world.getLevelData().getYSpawn(), world.getLevelData().getZSpawn()), BuiltInRegistries.SOUND_EVENT
															.get(new ResourceLocation("legacy_battle_minigame:actual_second_passes")), SoundSource.NEUTRAL, 100, 1);
												} else {
													_level.playLocalSound(world.getLevelData().getXSpawn(), world.getLevelData().getYSpawn(), world.getLevelData().getZSpawn(), BuiltInRegistries.SOUND_EVENT
															.get(new ResourceLocation("legacy_battle_minigame:actual_second_passes")), SoundSource.NEUTRAL, 100, 1, false);
												}
											}
											// "1 seconds" at 180, the last step that uses the
											// actual_second_passes sound.
											VeldeTecMod.queueServerWork(20, () -> {
												VeldeTecModVariables.MapVariables.get(world).startString = "Time to start: 1 seconds";
												VeldeTecModVariables.MapVariables.get(world).syncData(world);
												if (world instanceof Level _level) {
													if (!_level.isClientSide()) {
														_level.playSound(null, new BlockPos(world.getLevelData().getXSpawn(), world.getLevelData().getYSpawn(), world.getLevelData().getZSpawn()), BuiltInRegistries.SOUND_EVENT
																.get(new ResourceLocation("legacy_battle_minigame:actual_second_passes")), SoundSource.NEUTRAL, 100, 1);
													} else {
														_level.playLocalSound(world.getLevelData().getXSpawn(), world.getLevelData().getYSpawn(), world.getLevelData().getZSpawn(), BuiltInRegistries.SOUND_EVENT
																.get(new ResourceLocation("legacy_battle_minigame:actual_second_passes")), SoundSource.NEUTRAL, 100, 1, false);
													}
												}
												// "Round start!" lands at 200, ten steps after the
												// first message, and uses the distinct round_start
												// sound.
												VeldeTecMod.queueServerWork(20, () -> {
													VeldeTecModVariables.MapVariables.get(world).startString = "Round start!";
													VeldeTecModVariables.MapVariables.get(world).syncData(world);
													if (world instanceof Level _level) {
														if (!_level.isClientSide()) {
															_level.playSound(null, new BlockPos(world.getLevelData().getXSpawn(), world.getLevelData().getYSpawn(), world.getLevelData().getZSpawn()), BuiltInRegistries.SOUND_EVENT
																	.get(new ResourceLocation("legacy_battle_minigame:round_start")), SoundSource.NEUTRAL, 100, 1);
														} else {
															_level.playLocalSound(world.getLevelData().getXSpawn(), world.getLevelData().getYSpawn(), world.getLevelData().getZSpawn(), BuiltInRegistries.SOUND_EVENT
																	.get(new ResourceLocation("legacy_battle_minigame:round_start")), SoundSource.NEUTRAL, 100, 1, false);
														}
													}
													// roundStarted is set only after the message and
													// sound, inside the same callback, so all three take
													// effect on the same run.
													VeldeTecModVariables.MapVariables.get(world).roundStarted = (true);
													VeldeTecModVariables.MapVariables.get(world).syncData(world);
													// The invulnerability count starts 20 after "Round
													// start!": 15 at 220, 14 at 240, down to 1 at 500.
													VeldeTecMod.queueServerWork(20, () -> {
														VeldeTecModVariables.MapVariables.get(world).startString = "Invulnerability wears off in 15 seconds!";
														VeldeTecModVariables.MapVariables.get(world).syncData(world);
														VeldeTecMod.queueServerWork(20, () -> {
															VeldeTecModVariables.MapVariables.get(world).startString = "Invulnerability wears off in 14 seconds!";
															VeldeTecModVariables.MapVariables.get(world).syncData(world);
															VeldeTecMod.queueServerWork(20, () -> {
																VeldeTecModVariables.MapVariables.get(world).startString = "Invulnerability wears off in 13 seconds!";
																VeldeTecModVariables.MapVariables.get(world).syncData(world);
																VeldeTecMod.queueServerWork(20, () -> {
																	VeldeTecModVariables.MapVariables.get(world).startString = "Invulnerability wears off in 12 seconds!";
																	VeldeTecModVariables.MapVariables.get(world).syncData(world);
																	VeldeTecMod.queueServerWork(20, () -> {
																		VeldeTecModVariables.MapVariables.get(world).startString = "Invulnerability wears off in 11 seconds!";
																		VeldeTecModVariables.MapVariables.get(world).syncData(world);
																		VeldeTecMod.queueServerWork(20, () -> {
																			// "10 seconds" of invulnerability at 320; steps 15
																			// to 6 play no sound.
																			VeldeTecModVariables.MapVariables.get(world).startString = "Invulnerability wears off in 10 seconds!";
																			VeldeTecModVariables.MapVariables.get(world).syncData(world);
																			VeldeTecMod.queueServerWork(20, () -> {
																				VeldeTecModVariables.MapVariables.get(world).startString = "Invulnerability wears off in 9 seconds!";
																				VeldeTecModVariables.MapVariables.get(world).syncData(world);
																				VeldeTecMod.queueServerWork(20, () -> {
																					VeldeTecModVariables.MapVariables.get(world).startString = "Invulnerability wears off in 8 seconds!";
																					VeldeTecModVariables.MapVariables.get(world).syncData(world);
																					VeldeTecMod.queueServerWork(20, () -> {
																						VeldeTecModVariables.MapVariables.get(world).startString = "Invulnerability wears off in 7 seconds!";
																						VeldeTecModVariables.MapVariables.get(world).syncData(world);
																						VeldeTecMod.queueServerWork(20, () -> {
																							VeldeTecModVariables.MapVariables.get(world).startString = "Invulnerability wears off in 6 seconds!";
																							VeldeTecModVariables.MapVariables.get(world).syncData(world);
																							// "5 seconds" at 420; from here each step plays
																							// second_passes, a different sound from the one used
																							// in the start countdown.
																							VeldeTecMod.queueServerWork(20, () -> {
																								VeldeTecModVariables.MapVariables.get(world).startString = "Invulnerability wears off in 5 seconds!";
																								VeldeTecModVariables.MapVariables.get(world).syncData(world);
																								if (world instanceof Level _level) {
																									if (!_level.isClientSide()) {
																										_level.playSound(null, new BlockPos(world.getLevelData().getXSpawn(), world.getLevelData().getYSpawn(), world.getLevelData().getZSpawn()),
																												BuiltInRegistries.SOUND_EVENT
																														.get(new ResourceLocation("legacy_battle_minigame:second_passes")),
																												SoundSource.NEUTRAL, 100, 1);
																									} else {
																										_level.playLocalSound(world.getLevelData().getXSpawn(), world.getLevelData().getYSpawn(), world.getLevelData().getZSpawn(),
																												BuiltInRegistries.SOUND_EVENT
																														.get(new ResourceLocation("legacy_battle_minigame:second_passes")),
																												SoundSource.NEUTRAL, 100, 1, false);
																									}
																								}
																								// "4 seconds" at 440.
																								VeldeTecMod.queueServerWork(20, () -> {
																									VeldeTecModVariables.MapVariables.get(world).startString = "Invulnerability wears off in 4 seconds!";
																									VeldeTecModVariables.MapVariables.get(world).syncData(world);
																									if (world instanceof Level _level) {
																										if (!_level.isClientSide()) {
																											_level.playSound(null, new BlockPos(world.getLevelData().getXSpawn(), world.getLevelData().getYSpawn(), world.getLevelData().getZSpawn()),
																													BuiltInRegistries.SOUND_EVENT
																															.get(new ResourceLocation("legacy_battle_minigame:second_passes")),
																													SoundSource.NEUTRAL, 100, 1);
																										} else {
																											_level.playLocalSound(world.getLevelData().getXSpawn(), world.getLevelData().getYSpawn(), world.getLevelData().getZSpawn(),
																													BuiltInRegistries.SOUND_EVENT
																															.get(new ResourceLocation("legacy_battle_minigame:second_passes")),
																													SoundSource.NEUTRAL, 100, 1, false);
																										}
																									}
																									// "3 seconds" at 460.
																									VeldeTecMod.queueServerWork(20, () -> {
																										VeldeTecModVariables.MapVariables.get(world).startString = "Invulnerability wears off in 3 seconds!";
																										VeldeTecModVariables.MapVariables.get(world).syncData(world);
																										if (world instanceof Level _level) {
																											if (!_level.isClientSide()) {
																												_level.playSound(null, new BlockPos(world.getLevelData().getXSpawn(), world.getLevelData().getYSpawn(), world.getLevelData().getZSpawn()),
																														BuiltInRegistries.SOUND_EVENT
																																.get(new ResourceLocation("legacy_battle_minigame:second_passes")),
																														SoundSource.NEUTRAL, 100, 1);
																											} else {
																												_level.playLocalSound(world.getLevelData().getXSpawn(), world.getLevelData().getYSpawn(), world.getLevelData().getZSpawn(),
																														BuiltInRegistries.SOUND_EVENT
																																.get(new ResourceLocation("legacy_battle_minigame:second_passes")),
																														SoundSource.NEUTRAL, 100, 1, false);
																											}
																										}
																										// "2 seconds" at 480.
																										VeldeTecMod.queueServerWork(20, () -> {
																											VeldeTecModVariables.MapVariables.get(world).startString = "Invulnerability wears off in 2 seconds!";
																											VeldeTecModVariables.MapVariables.get(world).syncData(world);
																											if (world instanceof Level _level) {
																												if (!_level.isClientSide()) {
																													_level.playSound(null, new BlockPos(world.getLevelData().getXSpawn(), world.getLevelData().getYSpawn(), world.getLevelData().getZSpawn()),
																															BuiltInRegistries.SOUND_EVENT
																																	.get(new ResourceLocation("legacy_battle_minigame:second_passes")),
																															SoundSource.NEUTRAL, 100, 1);
																												} else {
																													_level.playLocalSound(world.getLevelData().getXSpawn(), world.getLevelData().getYSpawn(), world.getLevelData().getZSpawn(),
																															BuiltInRegistries.SOUND_EVENT
																																	.get(new ResourceLocation("legacy_battle_minigame:second_passes")),
																															SoundSource.NEUTRAL, 100, 1, false);
																												}
																											}
																											// "1 seconds" at 500.
																											VeldeTecMod.queueServerWork(20, () -> {
																												VeldeTecModVariables.MapVariables.get(world).startString = "Invulnerability wears off in 1 seconds!";
																												VeldeTecModVariables.MapVariables.get(world).syncData(world);
																												if (world instanceof Level _level) {
																													if (!_level.isClientSide()) {
																														_level.playSound(null, new BlockPos(world.getLevelData().getXSpawn(), world.getLevelData().getYSpawn(), world.getLevelData().getZSpawn()),
																																BuiltInRegistries.SOUND_EVENT
																																		.get(new ResourceLocation("legacy_battle_minigame:second_passes")),
																																SoundSource.NEUTRAL, 100, 1);
																													} else {
																														_level.playLocalSound(world.getLevelData().getXSpawn(), world.getLevelData().getYSpawn(), world.getLevelData().getZSpawn(),
																																BuiltInRegistries.SOUND_EVENT
																																		.get(new ResourceLocation("legacy_battle_minigame:second_passes")),
																																SoundSource.NEUTRAL, 100, 1, false);
																													}
																												}
																												// Final step at 520, fifteen steps after "15
																												// seconds"; it shows the fight message and plays
																												// game_started.
																												VeldeTecMod.queueServerWork(20, () -> {
																													VeldeTecModVariables.MapVariables.get(world).startString = "Invulnerability has worn off! Fight!";
																													VeldeTecModVariables.MapVariables.get(world).syncData(world);
																													if (world instanceof Level _level) {
																														if (!_level.isClientSide()) {
																															_level.playSound(null, new BlockPos(world.getLevelData().getXSpawn(), world.getLevelData().getYSpawn(), world.getLevelData().getZSpawn()),
																																	BuiltInRegistries.SOUND_EVENT
																																			.get(new ResourceLocation("legacy_battle_minigame:game_started")),
																																	SoundSource.NEUTRAL, 100, 1);
																														} else {
																															_level.playLocalSound(world.getLevelData().getXSpawn(), world.getLevelData().getYSpawn(), world.getLevelData().getZSpawn(),
																																	BuiltInRegistries.SOUND_EVENT
																																			.get(new ResourceLocation("legacy_battle_minigame:game_started")),
																																	SoundSource.NEUTRAL, 100, 1, false);
																														}
																													}
																													// The only place in this method where GodMode
																													// changes; it is cleared after the message and sound
																													// in the same callback, so clients get the text and
																													// the new flag in the same run.
																													VeldeTecModVariables.MapVariables.get(world).GodMode = (false);
																													VeldeTecModVariables.MapVariables.get(world).syncData(world);
																													// The fight message stays on screen for 100 more,
																													// five of the 20-unit seconds, so the start text is
																													// hidden at 620 after the first message.
																													VeldeTecMod.queueServerWork(100, () -> {
																														// Lowering this flag is the last write of the round
																														// start; nothing is queued after it.
																														VeldeTecModVariables.MapVariables.get(world).startStringVisible = (false);
																														VeldeTecModVariables.MapVariables.get(world).syncData(world);
																													});
																												});
																											});
																										});
																									});
																								});
																							});
																						});
																					});
																				});
																			});
																		});
																	});
																});
															});
														});
													});
												});
											});
										});
									});
								});
							});
						});
					});
				});
			});
		}
	}
}
