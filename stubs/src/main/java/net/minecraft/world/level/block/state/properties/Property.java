// Stand-in for Minecraft's Property: the host is not available here.
package net.minecraft.world.level.block.state.properties;

public record Property<T>(String name) {
}
