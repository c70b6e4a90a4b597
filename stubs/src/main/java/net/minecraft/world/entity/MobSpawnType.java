// Stand-in for Minecraft's MobSpawnType: the host is not available here.
package net.minecraft.world.entity;

public enum MobSpawnType {
	MOB_SUMMONED
}
