// Stand-in for NeoForge's InvWrapper: an item handler over a container.
package net.neoforged.neoforge.items.wrapper;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class InvWrapper implements IItemHandlerModifiable {
	private final Container container;

	public InvWrapper(Container container) {
		this.container = container;
	}

	public ItemStack getStackInSlot(int slot) {
		return container.getItem(slot);
	}

	public void setStackInSlot(int slot, ItemStack stack) {
		container.setItem(slot, stack);
	}
}
