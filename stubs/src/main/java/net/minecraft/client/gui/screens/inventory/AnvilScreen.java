// Stand-in for Minecraft's AnvilScreen: the host is not available here.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class AnvilScreen extends Screen {
	public AnvilScreen(Component title) {
		super(title);
	}
}
