/*
 * Deferred registry holding the mod's one entity type, particle_marker. It is created through
 * ParticleMarkerEntity's constructor in the MISC category and registered once the mod constructor
 * registers REGISTRY on the mod bus.
 */
package net.veldetec.init;

import net.veldetec.VeldeTecMod;
import net.veldetec.entity.ParticleMarkerEntity;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class VeldeTecModEntities {
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(Registries.ENTITY_TYPE, VeldeTecMod.MODID);
	/**
	 * The supplier runs only when the registry fires, so the type is built at registration time,
	 * not at class load.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<ParticleMarkerEntity>> PARTICLE_MARKER = REGISTRY.register("particle_marker",
			() -> EntityType.Builder.<ParticleMarkerEntity>of(ParticleMarkerEntity::new, MobCategory.MISC).build("particle_marker"));
}
