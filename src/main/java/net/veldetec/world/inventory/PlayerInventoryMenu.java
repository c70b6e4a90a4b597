package net.veldetec.world.inventory;

import net.veldetec.init.VeldeTecModMenus;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

/**
 * The mod's own inventory, used instead of the game's: armour from head to feet, then the main
 * rows and the hotbar, all bound to the player's inventory.
 */
public class PlayerInventoryMenu extends AbstractContainerMenu {
	public final Player entity;

	public PlayerInventoryMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(VeldeTecModMenus.PLAYER_INVENTORY.get(), id);
		this.entity = inv.player;
		// Inventory indices 36 to 39 are armour; counting down from 39 puts the head at the top,
		// 18 px apart.
		for (int si = 0; si < 4; ++si)
			this.addSlot(new Slot(inv, 39 - si, 8, 8 + si * 18));
		// Main rows hold inventory indices 9 to 35, e.g. row 0, column 0 is index 9.
		for (int si = 0; si < 3; ++si)
			for (int sj = 0; sj < 9; ++sj)
				this.addSlot(new Slot(inv, sj + (si + 1) * 9, 8 + sj * 18, 84 + si * 18));
		// Hotbar indices 0 to 8 fill menu slots 31 to 39, so the menu has 40 slots.
		for (int si = 0; si < 9; ++si)
			this.addSlot(new Slot(inv, si, 8 + si * 18, 142));
	}
}
