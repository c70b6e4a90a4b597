// Stand-in for Minecraft's Inventory: slots 0-8 hotbar, 9-35 main, 36-39 armour (feet to head).
package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
	public final Player player;
	/**
	 * Forty slots with no offhand, where Minecraft's inventory has a forty-first slot for it.
	 */
	private final ItemStack[] items = new ItemStack[40];

	public Inventory(Player player) {
		this.player = player;
		clearContent();
	}

	public int getContainerSize() {
		return items.length;
	}

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	public void setItem(int slot, ItemStack stack) {
		items[slot] = stack;
	}

	public void clearContent() {
		Arrays.fill(items, ItemStack.EMPTY);
	}

	public void dropAll() {
		for (ItemStack stack : items)
			if (!stack.isEmpty())
				player.level().addFreshEntity(new ItemEntity(player.level(), player.getX(), player.getY(), player.getZ(), stack));
		clearContent();
	}

	public Component getDisplayName() {
		return Component.translatable("container.inventory");
	}
}
