// Stand-in for Minecraft's ChestMenu: the host is not available here.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;

public class ChestMenu extends AbstractContainerMenu {
	private final int containerRows;

	/**
	 * Adds no slots, unlike Minecraft's.
	 */
	public ChestMenu(int containerId, Inventory inventory, int rows) {
		super(null, containerId);
		this.containerRows = rows;
	}

	public int getRowCount() {
		return containerRows;
	}
}
