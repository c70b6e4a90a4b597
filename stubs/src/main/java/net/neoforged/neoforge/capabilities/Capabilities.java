// Stand-in for NeoForge's Capabilities: containers give their item handler, as NeoForge registers for vanilla.
package net.neoforged.neoforge.capabilities;

import net.minecraft.core.Direction;
import net.minecraft.world.Container;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.wrapper.InvWrapper;

public class Capabilities {
	public static final class ItemHandler {
		public static final BlockCapability<IItemHandler, Direction> BLOCK = new BlockCapability<>(be -> be instanceof Container container ? new InvWrapper(container) : null);
	}
}
