// Stand-in for NeoForge's RenderGuiOverlayEvent: the host is not available here.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.gui.GuiGraphics;
import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.client.gui.overlay.NamedGuiOverlay;

public class RenderGuiOverlayEvent extends Event {
	private final NamedGuiOverlay overlay;

	/**
	 * The graphics argument is dropped, though NeoForge's event returns it from getGuiGraphics.
	 */
	protected RenderGuiOverlayEvent(GuiGraphics guiGraphics, NamedGuiOverlay overlay) {
		this.overlay = overlay;
	}

	public NamedGuiOverlay getOverlay() {
		return overlay;
	}

	public static class Pre extends RenderGuiOverlayEvent {
		public Pre(GuiGraphics guiGraphics, NamedGuiOverlay overlay) {
			super(guiGraphics, overlay);
		}
	}
}
