// Stand-in for NeoForge's RenderNameTagEvent: the host is not available here.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.neoforged.bus.api.Event;

public class RenderNameTagEvent extends Event {
	private final EntityRenderer<?> entityRenderer;

	/**
	 * Entity and content are dropped, while NeoForge's event exposes them through getEntity and
	 * getContent.
	 */
	public RenderNameTagEvent(Entity entity, Component content, EntityRenderer<?> entityRenderer) {
		this.entityRenderer = entityRenderer;
	}

	public EntityRenderer<?> getEntityRenderer() {
		return entityRenderer;
	}
}
