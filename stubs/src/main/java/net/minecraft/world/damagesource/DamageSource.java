// Stand-in for Minecraft's DamageSource: the host is not available here.
package net.minecraft.world.damagesource;

public record DamageSource(String msgId) {
}
