/*
 * Declares nine sound events in the "legacy_battle_minigame" namespace through one deferred
 * register. Each is created as a variable-range event, so how far it can be heard depends on the
 * volume it is played at rather than a fixed distance.
 */
package net.veldetec.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class VeldeTecModSounds {
	/**
	 * Holders resolve to their SoundEvent only after this register has been attached to the mod
	 * event bus.
	 */
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(Registries.SOUND_EVENT, "legacy_battle_minigame");
	/**
	 * The registry name and the ResourceLocation path are kept identical, e.g. "round_won" gives
	 * legacy_battle_minigame:round_won, which is the name looked up in the mod's sound
	 * definitions.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> ROUND_WON = REGISTRY.register("round_won",
			() -> SoundEvent.createVariableRangeEvent(new ResourceLocation("legacy_battle_minigame", "round_won")));
	public static final DeferredHolder<SoundEvent, SoundEvent> CHESTS_REFILLED = REGISTRY.register("chests_refilled",
			() -> SoundEvent.createVariableRangeEvent(new ResourceLocation("legacy_battle_minigame", "chests_refilled")));
	public static final DeferredHolder<SoundEvent, SoundEvent> PLAYER_DEATH = REGISTRY.register("player_death",
			() -> SoundEvent.createVariableRangeEvent(new ResourceLocation("legacy_battle_minigame", "player_death")));
	public static final DeferredHolder<SoundEvent, SoundEvent> GAME_STARTED = REGISTRY.register("game_started",
			() -> SoundEvent.createVariableRangeEvent(new ResourceLocation("legacy_battle_minigame", "game_started")));
	public static final DeferredHolder<SoundEvent, SoundEvent> SECOND_PASSES = REGISTRY.register("second_passes",
			() -> SoundEvent.createVariableRangeEvent(new ResourceLocation("legacy_battle_minigame", "second_passes")));
	public static final DeferredHolder<SoundEvent, SoundEvent> MUSIC = REGISTRY.register("music",
			() -> SoundEvent.createVariableRangeEvent(new ResourceLocation("legacy_battle_minigame", "music")));
	/**
	 * A separate event from SECOND_PASSES, with its own id, so the two can carry different sounds.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> ACTUAL_SECOND_PASSES = REGISTRY.register("actual_second_passes",
			() -> SoundEvent.createVariableRangeEvent(new ResourceLocation("legacy_battle_minigame", "actual_second_passes")));
	public static final DeferredHolder<SoundEvent, SoundEvent> ROUND_START = REGISTRY.register("round_start",
			() -> SoundEvent.createVariableRangeEvent(new ResourceLocation("legacy_battle_minigame", "round_start")));
	/**
	 * To add a sound, copy this pattern with a new name used in both places.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> SHOWDOWN = REGISTRY.register("showdown",
			() -> SoundEvent.createVariableRangeEvent(new ResourceLocation("legacy_battle_minigame", "showdown")));
}
