/*
 * Enforces per-tick player rules that are driven by the shared map variables. At the end of each
 * player tick, onPlayerTick collects the player, its level and its x and z, and hands them to the
 * private execute; the public overload reaches the same code with a null event. Invulnerability
 * follows the GodMode flag or any non-survival game mode, and GodMode also keeps food topped up.
 * Spectators are pushed back below spectatorHeightLimit, luck adds one-tick speed and slowness,
 * and several effects have their remaining duration capped. Every step reads MapVariables again,
 * so settings changed elsewhere apply on the next tick.
 */
package net.veldetec.procedures;

import javax.annotation.Nullable;

import net.veldetec.network.VeldeTecModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.event.TickEvent;

@Mod.EventBusSubscriber
public class SetGodmodeProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// PlayerTickEvent fires in both a START and an END phase each tick, so filtering to END
		// runs these rules once per tick, after the player's own update.
		if (event.phase == TickEvent.Phase.END) {
			double x = event.player.getX();
			double z = event.player.getZ();
			Player entity = event.player;
			LevelAccessor world = event.player.level();

			// x and z are captured here and reused below as the horizontal target of the spectator
			// teleport.
			execute(event, world, x, z, entity);
		}
	}

	/**
	 * Entry point for callers that have no event; x and z are the horizontal position a spectator
	 * is sent back to if it is above the limit.
	 */
	public static void execute(
		LevelAccessor world,
		double x,
		double z,
		Entity entity
	) {
		execute(null, world, x, z, entity);
	}

	private static void execute(
		@Nullable Event event,
		LevelAccessor world,
		double x,
		double z,
		Entity entity
	) {
		// A null entity does nothing, and non-player entities skip the ability and food steps,
		// meeting only the spectator and effect rules.
		if (entity == null) return;
		double limit = 0;
		// invulnerable is true when GodMode is on or when the game mode is anything other than
		// survival, so creative, adventure and spectator players are covered too; a survival
		// player with GodMode off is reset to false on the next tick.
		if (entity instanceof Player _player)
			_player.getAbilities().invulnerable =
				(VeldeTecModVariables.MapVariables.get(world)
						.GodMode) ||
				(!(new Object() {
					// The server side reads the ServerPlayer's game mode, and the client side
					// looks the player up in the connection's player list, answering false when no
					// entry exists; any other case also answers false, which the negation turns
					// into invulnerable.
					public boolean checkGamemode(Entity _ent) {
						if (_ent instanceof ServerPlayer _serverPlayer)
							return _serverPlayer.gameMode.getGameModeForPlayer() ==
							GameType.SURVIVAL;
						else if (
							_ent.level().isClientSide() &&
							_ent instanceof Player _player
						)
							return (
								Minecraft
										.getInstance()
										.getConnection()
										.getPlayerInfo(
											_player.getGameProfile().getId()
										) !=
								null &&
								Minecraft
										.getInstance()
										.getConnection()
										.getPlayerInfo(
											_player.getGameProfile().getId()
										)
										.getGameMode() ==
								GameType.SURVIVAL
							);
						return false;
					}
				}.checkGamemode(entity)));
		// On a ServerPlayer this sends the updated abilities to its client, so the invulnerable
		// flag set above is known on both sides.
		if (entity instanceof Player _player) _player.onUpdateAbilities();
		// While GodMode is on, saturation is reset to 10 and food level to 20 on every tick, so
		// hunger can never run down.
		if (
			(VeldeTecModVariables.MapVariables.get(world)
				.GodMode)
		) {
			if (entity instanceof Player _entity)
				_entity.getFoodData().setSaturation(10);
		}
		if (
			(VeldeTecModVariables.MapVariables.get(world)
				.GodMode)
		) {
			if (entity instanceof Player _entity)
				_entity.getFoodData().setFoodLevel(20);
		}
		// Same two-sided game mode lookup as above, here testing for spectator instead of
		// survival.
		if (
			(new Object() {
				public boolean checkGamemode(Entity _ent) {
					if (_ent instanceof ServerPlayer _serverPlayer)
						return _serverPlayer.gameMode.getGameModeForPlayer() ==
						GameType.SPECTATOR;
					else if (
						_ent.level().isClientSide() &&
						_ent instanceof Player _player
					)
						return (
							Minecraft
									.getInstance()
									.getConnection()
									.getPlayerInfo(
										_player.getGameProfile().getId()
									) !=
							null &&
							Minecraft
									.getInstance()
									.getConnection()
									.getPlayerInfo(
										_player.getGameProfile().getId()
									)
									.getGameMode() ==
							GameType.SPECTATOR
						);
					return false;
				}
			}.checkGamemode(entity))
		) {
			// For "cove" the limit is 73: a spectator at Y 74.5 is above 74 and moves to Y 71.
			// Landing three blocks below the trigger height means the next tick does not fire
			// again unless the player climbs back up.
			limit = (VeldeTecModVariables.MapVariables.get(world)
						.spectatorHeightLimit);
			if (entity.getY() > limit + 1) {
				{
					Entity _ent = entity;
					// teleportTo moves the entity itself, and for a ServerPlayer the connection
					// teleport also sends the new position with the current rotation to the
					// client, so its view direction is kept.
					_ent.teleportTo(x, (limit - 2), z);
					if (_ent instanceof ServerPlayer _serverPlayer)
						_serverPlayer.connection.teleport(
							x,
							(limit - 2),
							z,
							_ent.getYRot(),
							_ent.getXRot()
						);
				}
			}
		}
		// While luck is active, each server-side tick adds a one-tick speed effect at amplifier 2
		// and a one-tick slowness effect at amplifier 112, both non-ambient with particles hidden;
		// on the client side nothing is added.
		if (
			(entity instanceof LivingEntity _livEnt &&
			_livEnt.hasEffect(MobEffects.LUCK))
		) {
			if (
				(entity instanceof LivingEntity _livingEntity8 &&
				!_livingEntity8.level().isClientSide()
					? _livingEntity8.addEffect(
						new MobEffectInstance(
							MobEffects.MOVEMENT_SPEED,
							1,
							2,
							false,
							false
						)
					)
					: false)
			) {}
			if (
				(entity instanceof LivingEntity _livingEntity9 &&
				!_livingEntity9.level().isClientSide()
					? _livingEntity9.addEffect(
						new MobEffectInstance(
							MobEffects.MOVEMENT_SLOWDOWN,
							1,
							112,
							false,
							false
						)
					)
					: false)
			) {}
		}
		if (
			(entity instanceof LivingEntity _livEnt &&
			_livEnt.hasEffect(MobEffects.MOVEMENT_SPEED)) &&
			(((entity instanceof LivingEntity _livEntInst &&
			_livEntInst.hasEffect(MobEffects.MOVEMENT_SPEED))
				? _livEntInst.getEffect(MobEffects.MOVEMENT_SPEED).getDuration()
				: 0) >
			400)
		) {
			if (entity instanceof LivingEntity _entity) {
				// addEffect alone does not shorten an effect that is already present, so the
				// effect is removed first; the re-add runs only where the level is not client
				// side.
				_entity.removeEffect(MobEffects.MOVEMENT_SPEED);
			}
			if (
				(entity instanceof LivingEntity _livingEntity17 &&
				!_livingEntity17.level().isClientSide()
					? _livingEntity17.addEffect(
						new MobEffectInstance(
							MobEffects.MOVEMENT_SPEED,
							400,
							0
						)
					)
					: false)
			) {}
		}
		// An effect at or below its cap is left alone, so regeneration with exactly 300 ticks left
		// is not reset and simply counts down.
		if (
			(entity instanceof LivingEntity _livEnt &&
			_livEnt.hasEffect(MobEffects.REGENERATION)) &&
			(((entity instanceof LivingEntity _livEntInst &&
			_livEntInst.hasEffect(MobEffects.REGENERATION))
				? _livEntInst.getEffect(MobEffects.REGENERATION).getDuration()
				: 0) >
			300)
		) {
			if (entity instanceof LivingEntity _entity) {
				_entity.removeEffect(MobEffects.REGENERATION);
			}
			if (
				(entity instanceof LivingEntity _livingEntity21 &&
				!_livingEntity21.level().isClientSide()
					? _livingEntity21.addEffect(
						new MobEffectInstance(MobEffects.REGENERATION, 300, 0)
					)
					: false)
			) {}
		}
		// The cap of 140 ticks is seven seconds at the game's 20 ticks per second.
		if (
			(entity instanceof LivingEntity _livEnt &&
			_livEnt.hasEffect(MobEffects.POISON)) &&
			(((entity instanceof LivingEntity _livEntInst &&
			_livEntInst.hasEffect(MobEffects.POISON))
				? _livEntInst.getEffect(MobEffects.POISON).getDuration()
				: 0) >
			140)
		) {
			if (entity instanceof LivingEntity _entity) {
				_entity.removeEffect(MobEffects.POISON);
			}
			if (
				(entity instanceof LivingEntity _livingEntity25 &&
				!_livingEntity25.level().isClientSide()
					? _livingEntity25.addEffect(
						new MobEffectInstance(MobEffects.POISON, 140, 0)
					)
					: false)
			) {}
		}
		if (
			(entity instanceof LivingEntity _livEnt &&
			_livEnt.hasEffect(MobEffects.WEAKNESS)) &&
			(((entity instanceof LivingEntity _livEntInst &&
			_livEntInst.hasEffect(MobEffects.WEAKNESS))
				? _livEntInst.getEffect(MobEffects.WEAKNESS).getDuration()
				: 0) >
			140)
		) {
			if (entity instanceof LivingEntity _entity) {
				_entity.removeEffect(MobEffects.WEAKNESS);
			}
			if (
				(entity instanceof LivingEntity _livingEntity29 &&
				!_livingEntity29.level().isClientSide()
					? _livingEntity29.addEffect(
						new MobEffectInstance(MobEffects.WEAKNESS, 140, 0)
					)
					: false)
			) {}
		}
		// Fire resistance has the longest cap, 600 ticks or thirty seconds.
		if (
			(entity instanceof LivingEntity _livEnt &&
			_livEnt.hasEffect(MobEffects.FIRE_RESISTANCE)) &&
			(((entity instanceof LivingEntity _livEntInst &&
			_livEntInst.hasEffect(MobEffects.FIRE_RESISTANCE))
				? _livEntInst
						.getEffect(MobEffects.FIRE_RESISTANCE)
						.getDuration()
				: 0) >
			600)
		) {
			if (entity instanceof LivingEntity _entity) {
				_entity.removeEffect(MobEffects.FIRE_RESISTANCE);
			}
			if (
				(entity instanceof LivingEntity _livingEntity33 &&
				!_livingEntity33.level().isClientSide()
					? _livingEntity33.addEffect(
						new MobEffectInstance(
							MobEffects.FIRE_RESISTANCE,
							600,
							0
						)
					)
					: false)
			) {}
		}
		if (
			(entity instanceof LivingEntity _livEnt &&
			_livEnt.hasEffect(MobEffects.DAMAGE_BOOST)) &&
			(((entity instanceof LivingEntity _livEntInst &&
			_livEntInst.hasEffect(MobEffects.DAMAGE_BOOST))
				? _livEntInst.getEffect(MobEffects.DAMAGE_BOOST).getDuration()
				: 0) >
			300)
		) {
			if (entity instanceof LivingEntity _entity) {
				_entity.removeEffect(MobEffects.DAMAGE_BOOST);
			}
			if (
				(entity instanceof LivingEntity _livingEntity37 &&
				!_livingEntity37.level().isClientSide()
					? _livingEntity37.addEffect(
						new MobEffectInstance(MobEffects.DAMAGE_BOOST, 300, 0)
					)
					: false)
			) {}
		}
		if (
			(entity instanceof LivingEntity _livEnt &&
			_livEnt.hasEffect(MobEffects.INVISIBILITY)) &&
			(((entity instanceof LivingEntity _livEntInst &&
			_livEntInst.hasEffect(MobEffects.INVISIBILITY))
				? _livEntInst.getEffect(MobEffects.INVISIBILITY).getDuration()
				: 0) >
			300)
		) {
			if (entity instanceof LivingEntity _entity) {
				_entity.removeEffect(MobEffects.INVISIBILITY);
			}
			if (
				(entity instanceof LivingEntity _livingEntity41 &&
				!_livingEntity41.level().isClientSide()
					? _livingEntity41.addEffect(
						new MobEffectInstance(
							MobEffects.INVISIBILITY,
							300,
							0
						)
					)
					: false)
			) {}
		}
	}
}
