/*
 * Declares the mod's item registry under the "legacy_battle_minigame" namespace with a single
 * item, "nothing", built by NothingItem's constructor.
 */
package net.veldetec.init;

import net.veldetec.item.NothingItem;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class VeldeTecModItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(BuiltInRegistries.ITEM, "legacy_battle_minigame");
	public static final DeferredHolder<Item, Item> NOTHING = REGISTRY.register("nothing", () -> new NothingItem());

	public static void register(IEventBus bus) {
		// Entries are only created once this deferred register is attached to the mod event bus.
		REGISTRY.register(bus);
	}
}
