// Stand-in for Minecraft's Entity: position, rotation, ticking and data attachments, without physics.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.attachment.AttachmentType;

public class Entity {
	private final Level level;
	private double x, y, z;
	private float yRot, xRot;
	public float xRotO;
	public int tickCount;
	private boolean removed, noGravity, sprinting;
	private Vec3 deltaMovement = new Vec3(0, 0, 0);
	private final Map<AttachmentType<?>, Object> attachments = new HashMap<>();

	/**
	 * The type is ignored, so getBbHeight gives 0 unless overridden, where Minecraft takes
	 * dimensions from the type.
	 */
	public Entity(EntityType<?> type, Level level) {
		this.level = level;
	}

	public Level level() {
		return level;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getY(double scale) {
		return y + scale * getBbHeight();
	}

	public double getZ() {
		return z;
	}

	protected float getBbHeight() {
		return 0;
	}

	public Vec3 position() {
		return new Vec3(x, y, z);
	}

	public BlockPos blockPosition() {
		return BlockPos.containing(x, y, z);
	}

	public void setPos(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public void moveTo(double x, double y, double z, float yRot, float xRot) {
		setPos(x, y, z);
		this.yRot = yRot;
		this.xRot = xRot;
	}

	public void teleportTo(double x, double y, double z) {
		setPos(x, y, z);
	}

	public float getYRot() {
		return yRot;
	}

	public float getXRot() {
		return xRot;
	}

	public boolean isSprinting() {
		return sprinting;
	}

	public void setDeltaMovement(double x, double y, double z) {
		deltaMovement = new Vec3(x, y, z);
	}

	public void setNoGravity(boolean noGravity) {
		this.noGravity = noGravity;
	}

	/**
	 * Uses the Java class name, where Minecraft uses the entity type's name or a custom name.
	 */
	public Component getDisplayName() {
		return Component.literal(getClass().getSimpleName());
	}

	@SuppressWarnings("unchecked")
	public <T> T getData(Supplier<AttachmentType<T>> type) {
		return (T) attachments.computeIfAbsent(type.get(), AttachmentType::create);
	}

	protected void clearAttachmentsOnDeath() {
		attachments.keySet().removeIf(type -> !type.copyOnDeath());
	}

	public boolean hurt(DamageSource source, float amount) {
		return false;
	}

	public void kill() {
		discard();
	}

	public void discard() {
		removed = true;
		level.entities.remove(this);
	}

	public boolean isRemoved() {
		return removed;
	}

	public void tick() {
		tickCount++;
	}
}
