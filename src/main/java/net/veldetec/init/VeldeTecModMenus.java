/*
 * Declares two menu types, "player_inventory" and "voting", in the mod namespace.
 * IMenuTypeExtension.create lets each menu be built with extra data the server sends when it opens
 * the menu, so the constructors used must take that buffer.
 */
package net.veldetec.init;

import net.veldetec.world.inventory.PlayerInventoryMenu;
import net.veldetec.world.inventory.VotingMenu;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class VeldeTecModMenus {
	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(Registries.MENU, "legacy_battle_minigame");
	public static final DeferredHolder<MenuType<?>, MenuType<PlayerInventoryMenu>> PLAYER_INVENTORY = REGISTRY.register("player_inventory", () -> IMenuTypeExtension.create(PlayerInventoryMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<VotingMenu>> VOTING = REGISTRY.register("voting", () -> IMenuTypeExtension.create(VotingMenu::new));
}
