// Stand-in for Minecraft's DispenserScreen: the host is not available here.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class DispenserScreen extends Screen {
	public DispenserScreen(Component title) {
		super(title);
	}
}
