// Stand-in for Minecraft's LocalPlayer: closing menus, and sendOpenInventory as the game has it (sends a packet).
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;

public class LocalPlayer extends AbstractClientPlayer {
	private final Minecraft minecraft;
	public final ClientPacketListener connection;

	public LocalPlayer(Minecraft minecraft, ClientLevel level, ClientPacketListener connection) {
		super(level, connection.serverPlayer.getGameProfile());
		this.minecraft = minecraft;
		this.connection = connection;
	}

	public void sendOpenInventory() {
		connection.send("open_inventory");
	}

	@Override
	public void closeContainer() {
		// The server closes its menu at once inside send, before the client side, not over a
		// network.
		connection.send("container_close");
		clientSideCloseContainer();
	}

	public void clientSideCloseContainer() {
		super.closeContainer();
		minecraft.setScreen(null);
	}
}
