// Stand-in for Minecraft's StructureMode: the host is not available here.
package net.minecraft.world.level.block.state.properties;

public enum StructureMode {
	SAVE, LOAD, CORNER, DATA
}
