// Stand-in for Minecraft's GameRules: the rules that the mod and the host use, with the game's defaults.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.server.MinecraftServer;

public class GameRules {
	public static final Key<BooleanValue> RULE_DOMOBSPAWNING = new Key<>(() -> new BooleanValue(true));
	public static final Key<BooleanValue> RULE_DAYLIGHT = new Key<>(() -> new BooleanValue(true));
	public static final Key<BooleanValue> RULE_DO_IMMEDIATE_RESPAWN = new Key<>(() -> new BooleanValue(false));
	public static final Key<BooleanValue> RULE_WEATHER_CYCLE = new Key<>(() -> new BooleanValue(true));
	public static final Key<BooleanValue> RULE_SPECTATORSGENERATECHUNKS = new Key<>(() -> new BooleanValue(true));
	public static final Key<BooleanValue> RULE_DOBLOCKDROPS = new Key<>(() -> new BooleanValue(true));
	public static final Key<BooleanValue> RULE_MOBGRIEFING = new Key<>(() -> new BooleanValue(true));
	public static final Key<BooleanValue> RULE_TNT_EXPLOSION_DROP_DECAY = new Key<>(() -> new BooleanValue(false));
	public static final Key<BooleanValue> RULE_DO_VINES_SPREAD = new Key<>(() -> new BooleanValue(true));
	public static final Key<BooleanValue> RULE_PROJECTILESCANBREAKBLOCKS = new Key<>(() -> new BooleanValue(true));
	public static final Key<BooleanValue> RULE_ANNOUNCE_ADVANCEMENTS = new Key<>(() -> new BooleanValue(true));
	public static final Key<BooleanValue> RULE_KEEPINVENTORY = new Key<>(() -> new BooleanValue(false));
	public static final Key<IntegerValue> RULE_SPAWN_RADIUS = new Key<>(() -> new IntegerValue(10));
	private final Map<Key<?>, Object> rules = new HashMap<>();

	@SuppressWarnings("unchecked")
	public <T> T getRule(Key<T> key) {
		return (T) rules.computeIfAbsent(key, k -> k.defaultValue.get());
	}

	public boolean getBoolean(Key<BooleanValue> key) {
		return getRule(key).get();
	}

	public static final class Key<T> {
		private final Supplier<T> defaultValue;

		Key(Supplier<T> defaultValue) {
			this.defaultValue = defaultValue;
		}
	}

	public static class BooleanValue {
		private boolean value;

		BooleanValue(boolean value) {
			this.value = value;
		}

		public boolean get() {
			return value;
		}

		/**
		 * Stores the value only; Minecraft also runs the rule's change callback with the server.
		 */
		public void set(boolean value, MinecraftServer server) {
			this.value = value;
		}
	}

	public static class IntegerValue {
		private int value;

		IntegerValue(int value) {
			this.value = value;
		}

		public int get() {
			return value;
		}

		/**
		 * Here too no change callback runs.
		 */
		public void set(int value, MinecraftServer server) {
			this.value = value;
		}
	}
}
