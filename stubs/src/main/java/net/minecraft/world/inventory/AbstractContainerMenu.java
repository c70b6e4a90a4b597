// Stand-in for Minecraft's AbstractContainerMenu: slots, carried item and state id; getSlot and initializeContents as the game has them.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
	public final List<Slot> slots = new ArrayList<>();
	public final int containerId;
	@Nullable
	private final MenuType<?> menuType;
	private int stateId;
	private ItemStack carried = ItemStack.EMPTY;

	protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int containerId) {
		this.menuType = menuType;
		this.containerId = containerId;
	}

	/**
	 * Gives null when no type was set, where Minecraft throws.
	 */
	public MenuType<?> getType() {
		return menuType;
	}

	protected Slot addSlot(Slot slot) {
		slots.add(slot);
		return slot;
	}

	public Slot getSlot(int slotId) {
		return slots.get(slotId);
	}

	public void initializeContents(int stateId, List<ItemStack> items, ItemStack carried) {
		for (int i = 0; i < items.size(); ++i)
			getSlot(i).set(items.get(i));
		this.carried = carried;
		this.stateId = stateId;
	}

	public int getStateId() {
		return stateId;
	}

	public ItemStack getCarried() {
		return carried;
	}

	/**
	 * Does nothing here; Minecraft gives any carried stack back to the player.
	 */
	public void removed(Player player) {
	}
}
