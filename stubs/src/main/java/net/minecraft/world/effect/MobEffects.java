// Stand-in for Minecraft's MobEffects: the effects that the mod names.
package net.minecraft.world.effect;

/**
 * Plain markers with no category, colour or behaviour, unlike Minecraft's effects.
 */
public class MobEffects {
	public static final MobEffect MOVEMENT_SPEED = new MobEffect();
	public static final MobEffect MOVEMENT_SLOWDOWN = new MobEffect();
	public static final MobEffect DAMAGE_BOOST = new MobEffect();
	public static final MobEffect REGENERATION = new MobEffect();
	public static final MobEffect FIRE_RESISTANCE = new MobEffect();
	public static final MobEffect INVISIBILITY = new MobEffect();
	public static final MobEffect WEAKNESS = new MobEffect();
	public static final MobEffect POISON = new MobEffect();
	public static final MobEffect LUCK = new MobEffect();
}
