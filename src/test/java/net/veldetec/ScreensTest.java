/*
 * Checks on a joined player's client that the game's own inventory and block screens are never
 * shown when set. Closing a screen with Escape puts a UI cooldown on both the server's and the
 * client's copy of the player, lasting into the second tick. During that cooldown the inventory
 * key opens nothing; otherwise it opens the mod's own inventory screen.
 */
package net.veldetec;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.veldetec.client.gui.PlayerInventoryScreen;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AnvilScreen;
import net.minecraft.client.gui.screens.inventory.DispenserScreen;
import net.minecraft.client.gui.screens.inventory.FurnaceScreen;
import net.minecraft.client.gui.screens.inventory.HopperScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/**
 * The game's screens, the cooldown after closing one, and the mod's inventory.
 */
class ScreensTest extends HostTest {
	@Test
	void theGamesScreensNeverOpenAndClosingAScreenSetsACooldownForATick() {
		ServerPlayer alice = join("Alice");
		Minecraft client = client(alice);
		Component title = Component.literal("Block");
		for (Screen screen : List.of(new InventoryScreen(client.player), new DispenserScreen(title), new FurnaceScreen(title), new HopperScreen(title), new AnvilScreen(title))) {
			client.setScreen(screen);
			// Each screen is set and must not end up as the one shown.
			assertNotSame(screen, client.screen);
		}
		// Key code 256 is Escape in GLFW and closes the open screen.
		client.execute(() -> client.screen.keyPressed(256, 0, 0));
		assertTrue(vars(alice).uiCooldown);
		assertTrue(vars(client.player).uiCooldown);
		// The cooldown survives one server tick and clears on the second, on both copies of the
		// player.
		tick(1);
		assertTrue(vars(alice).uiCooldown);
		tick(1);
		assertFalse(vars(alice).uiCooldown);
		assertFalse(vars(client.player).uiCooldown);
	}

	@Test
	void theInventoryKeyOpensTheModsInventoryExceptDuringTheCooldown() {
		ServerPlayer alice = join("Alice");
		Minecraft client = client(alice);
		alice.getInventory().setItem(3, new ItemStack(Items.IRON_SWORD, 1));
		client.setScreen(new InventoryScreen(client.player));
		assertInstanceOf(PlayerInventoryScreen.class, client.screen);
		// The mod's screen draws the sword from slot 3 with its count and translation key.
		assertTrue(client.renderScreen().strings.contains("1 item.minecraft.iron_sword"));
		client.execute(() -> client.screen.keyPressed(256, 0, 0));
		client.setScreen(new InventoryScreen(client.player));
		// During the cooldown the inventory screen is refused and nothing is shown. Two ticks
		// later it opens as the mod's screen.
		assertNull(client.screen);
		tick(2);
		client.setScreen(new InventoryScreen(client.player));
		assertInstanceOf(PlayerInventoryScreen.class, client.screen);
	}
}
