// Stand-in for Minecraft's SimpleParticleType: the host is not available here.
package net.minecraft.core.particles;

public class SimpleParticleType implements ParticleOptions {
}
