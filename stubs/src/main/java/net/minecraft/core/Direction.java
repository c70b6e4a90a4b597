// Stand-in for Minecraft's Direction: the host is not available here.
package net.minecraft.core;

/**
 * Empty here; Minecraft's has six directions.
 */
public enum Direction {
}
