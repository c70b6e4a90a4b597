// Stand-in for Minecraft's HopperScreen: the host is not available here.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class HopperScreen extends Screen {
	public HopperScreen(Component title) {
		super(title);
	}
}
