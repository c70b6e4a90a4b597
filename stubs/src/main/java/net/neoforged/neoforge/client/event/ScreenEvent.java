// Stand-in for NeoForge's ScreenEvent: the host is not available here.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.gui.screens.Screen;
import net.neoforged.bus.api.Event;

public class ScreenEvent extends Event {
	private final Screen screen;

	protected ScreenEvent(Screen screen) {
		this.screen = screen;
	}

	public Screen getScreen() {
		return screen;
	}

	public static class Opening extends ScreenEvent {
		private final Screen newScreen;

		public Opening(Screen currentScreen, Screen newScreen) {
			super(currentScreen);
			this.newScreen = newScreen;
		}

		public Screen getNewScreen() {
			return newScreen;
		}
	}

	public static class Closing extends ScreenEvent {
		public Closing(Screen screen) {
			super(screen);
		}
	}
}
