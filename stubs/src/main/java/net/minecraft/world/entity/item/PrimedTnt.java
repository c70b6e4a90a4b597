// Stand-in for Minecraft's PrimedTnt: its fuse, and explode() as the game has it (ExplosionInteraction.TNT).
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class PrimedTnt extends Entity {
	private int fuse = 80;

	public PrimedTnt(Level level, double x, double y, double z, LivingEntity owner) {
		super(null, level);
		setPos(x, y, z);
	}

	public void setFuse(int fuse) {
		this.fuse = fuse;
	}

	@Override
	protected float getBbHeight() {
		return 0.98F;
	}

	@Override
	public void tick() {
		// No gravity or motion here, unlike Minecraft; only the fuse runs.
		super.tick();
		if (--fuse <= 0) {
			discard();
			if (!level().isClientSide())
				explode();
		}
	}

	protected void explode() {
		level().explode(this, getX(), getY(0.0625D), getZ(), 4.0F, Level.ExplosionInteraction.TNT);
	}
}
