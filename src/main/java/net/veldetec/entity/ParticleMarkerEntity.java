/*
 * Entity that floats where it is spawned and sends particles from its position. It only takes
 * damage when ParticleMarkerEntityIsHurtProcedure allows it.
 */
package net.veldetec.entity;

import net.veldetec.procedures.ParticleMarkerEntityIsHurtProcedure;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

/**
 * Marks a stocked chest: it stays where it is spawned and sends particles there to the players.
 */
public class ParticleMarkerEntity extends PathfinderMob {
	public ParticleMarkerEntity(EntityType<ParticleMarkerEntity> type, Level world) {
		super(type, world);
		// With gravity off, the marker keeps its spawn height instead of falling.
		setNoGravity(true);
	}

	@Override
	public boolean hurt(DamageSource damagesource, float amount) {
		// The procedure takes no arguments, so the same answer applies to every damage source and
		// amount.
		if (!ParticleMarkerEntityIsHurtProcedure.execute())
			return false;
		return super.hurt(damagesource, amount);
	}

	@Override
	public void tick() {
		super.tick();
		// Only the server sends particles, every 10 ticks (twice a second at 20 ticks per second).
		// Each burst is 2 end rod particles half a block above the entity's feet, spread 0.2 on
		// each axis, with speed 0.01.
		if (this.level() instanceof ServerLevel _level && this.tickCount % 10 == 0)
			_level.sendParticles(ParticleTypes.END_ROD, this.getX(), this.getY() + 0.5, this.getZ(), 2, 0.2, 0.2, 0.2, 0.01);
	}
}
