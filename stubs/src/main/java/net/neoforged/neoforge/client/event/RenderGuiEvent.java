// Stand-in for NeoForge's RenderGuiEvent: the host is not available here.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.gui.GuiGraphics;
import net.neoforged.bus.api.Event;

public class RenderGuiEvent extends Event {
	private final GuiGraphics guiGraphics;

	protected RenderGuiEvent(GuiGraphics guiGraphics) {
		this.guiGraphics = guiGraphics;
	}

	public GuiGraphics getGuiGraphics() {
		return guiGraphics;
	}

	public static class Pre extends RenderGuiEvent {
		/**
		 * The partial tick is dropped, though NeoForge's event returns it from getPartialTick.
		 */
		public Pre(GuiGraphics guiGraphics, float partialTick) {
			super(guiGraphics);
		}
	}
}
