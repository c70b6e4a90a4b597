// Stand-in for Minecraft's ParticleTypes: the host is not available here.
package net.minecraft.core.particles;

public class ParticleTypes {
	public static final SimpleParticleType END_ROD = new SimpleParticleType();
}
