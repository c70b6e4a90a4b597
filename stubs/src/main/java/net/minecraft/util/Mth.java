// Stand-in for Minecraft's Mth: the host is not available here.
package net.minecraft.util;

public class Mth {
	public static int clamp(int value, int min, int max) {
		return Math.min(Math.max(value, min), max);
	}

	/**
	 * Exact here, unlike Minecraft's table-based approximation.
	 */
	public static float cos(float value) {
		return (float) Math.cos(value);
	}

	public static int nextInt(RandomSource random, int min, int max) {
		return min >= max ? min : random.nextInt(max - min + 1) + min;
	}

	public static float lerp(float delta, float start, float end) {
		return start + delta * (end - start);
	}

	public static float rotLerp(float delta, float start, float end) {
		float diff = (end - start) % 360;
		if (diff >= 180)
			diff -= 360;
		if (diff < -180)
			diff += 360;
		return start + delta * diff;
	}
}
