// Stand-in for NeoForge's ScreenEvent: the host is not available here.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.gui.screens.Screen;
import net.neoforged.bus.api.Event;

public class ScreenEvent extends Event {

	public static class Opening extends ScreenEvent {
		private final Screen newScreen;

		public Opening(Screen currentScreen, Screen newScreen) {
			this.newScreen = newScreen;
		}

		public Screen getNewScreen() {
			return newScreen;
		}
	}

	public static class Closing extends ScreenEvent {
		/**
		 * The screen is dropped; NeoForge's event keeps it for getScreen.
		 */
		public Closing(Screen screen) {
		}
	}
}
