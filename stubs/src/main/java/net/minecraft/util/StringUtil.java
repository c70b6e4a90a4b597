// Stand-in for Minecraft's StringUtil: the host is not available here.
package net.minecraft.util;

public class StringUtil {
	public static boolean isNullOrEmpty(String value) {
		return value == null || value.isEmpty();
	}
}
