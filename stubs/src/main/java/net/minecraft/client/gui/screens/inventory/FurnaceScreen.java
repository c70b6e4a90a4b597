// Stand-in for Minecraft's FurnaceScreen: the host is not available here.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class FurnaceScreen extends Screen {
	public FurnaceScreen(Component title) {
		super(title);
	}
}
