/*
 * Renderer for particle marker entities that adds no drawing of its own over EntityRenderer.
 */
package net.veldetec.client.renderer;

import net.veldetec.entity.ParticleMarkerEntity;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * The marker has no model; only its particles show.
 */
public class ParticleMarkerRenderer extends EntityRenderer<ParticleMarkerEntity> {
	public ParticleMarkerRenderer(EntityRendererProvider.Context context) {
		super(context);
	}

	@Override
	public ResourceLocation getTextureLocation(ParticleMarkerEntity entity) {
		// Required by EntityRenderer. A new location is built on each call.
		return new ResourceLocation("legacy_battle_minigame:textures/entities/particle_marker.png");
	}
}
