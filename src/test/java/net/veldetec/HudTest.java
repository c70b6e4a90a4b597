/*
 * Renders one GUI frame on a joined player's client and checks the textures and strings it drew.
 * Each case first changes the map variables and pushes them to the client with syncData.
 */
package net.veldetec;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.server.level.ServerPlayer;

/**
 * The HUD, through the client's frame.
 */
class HudTest extends HostTest {
	@Test
	void theVanillaBarsShowOnlyDuringARoundAndExperienceNever() {
		Minecraft client = client(join("Alice"));
		// Outside a round, nothing is drawn from textures at all.
		assertEquals(List.of(), client.renderGui().textures);
		vars().GameActive = true;
		vars().syncData(level);
		// Once a round is active, the four vanilla bars appear in this order, and the experience
		// bar never does.
		assertEquals(List.of("minecraft:player_health 0,0 0x0", "minecraft:armor_level 0,0 0x0", "minecraft:food_level 0,0 0x0", "minecraft:air_level 0,0 0x0"), client.renderGui().textures);
	}

	@Test
	void theRoundOverlayShowsTheCountdownShowdownRefillAndWinner() {
		ServerPlayer alice = join("Alice"), bob = join("Bob");
		assertEquals(List.of(), client(alice).renderGui().strings);
		command(alice, "/ready");
		command(bob, "/ready");
		// With both players ready, the countdown text reaches the client straight away.
		assertEquals(List.of("Time to start: 10 seconds"), client(alice).renderGui().strings);
		vars().startStringVisible = false;
		vars().showShowdown = true;
		vars().chestRefill = true;
		// Phase 2 selects refill_2.png, so the refill texture's name follows refillAnimPhase.
		vars().refillAnimPhase = 2;
		vars().syncData(level);
		GuiGraphics gui = client(alice).renderGui();
		assertEquals(List.of("Showdown!"), gui.strings);
		assertTrue(gui.textures.contains("legacy_battle_minigame:textures/screens/refill_2.png 0,0 32x32"));
		vars().showShowdown = false;
		vars().chestRefill = false;
		vars().gameOver = true;
		vars().winner = "Bob";
		vars().syncData(level);
		gui = client(alice).renderGui();
		assertEquals(List.of("Bob won!"), gui.strings);
		// Once chestRefill is false, no refill texture is drawn, whatever phase value is left
		// over.
		assertTrue(gui.textures.stream().noneMatch(texture -> texture.contains("refill")));
	}
}
