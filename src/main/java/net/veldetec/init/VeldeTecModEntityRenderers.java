/*
 * On the client only, during mod-bus renderer registration, binds the PARTICLE_MARKER entity type
 * to ParticleMarkerRenderer, whose constructor serves as the renderer factory.
 */
package net.veldetec.init;

import net.veldetec.client.renderer.ParticleMarkerRenderer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class VeldeTecModEntityRenderers {
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		event.registerEntityRenderer(VeldeTecModEntities.PARTICLE_MARKER.get(), ParticleMarkerRenderer::new);
	}
}
