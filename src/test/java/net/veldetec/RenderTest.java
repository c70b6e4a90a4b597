/*
 * Renders the level on Alice's client and checks what is drawn for Bob. During a round his nametag
 * is hidden, unless the showdown is on or Alice is a spectator. As a spectator, Bob is drawn with
 * a bat texture instead of his skin and tag.
 */
package net.veldetec;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.GameType;

/**
 * Other players as a client draws them.
 */
class RenderTest extends HostTest {
	@Test
	void nametagsHideDuringARoundUnlessInShowdownOrToASpectator() {
		ServerPlayer alice = join("Alice");
		join("Bob");
		Minecraft client = client(alice);
		assertTrue(client.renderLevel().contains("text Bob"));
		vars().GameActive = true;
		vars().syncData(level);
		assertFalse(client.renderLevel().contains("text Bob"));
		vars().showdown = true;
		vars().syncData(level);
		assertTrue(client.renderLevel().contains("text Bob"));
		vars().showdown = false;
		vars().syncData(level);
		alice.setGameMode(GameType.SPECTATOR);
		// Alice becoming a spectator brings the tag back while the round is still active.
		assertTrue(client.renderLevel().contains("text Bob"));
	}

	@Test
	void spectatorsAreDrawnAsBats() {
		ServerPlayer alice = join("Alice"), bob = join("Bob");
		assertEquals(List.of("entity_translucent minecraft:skins/bob", "text Bob"), client(alice).renderLevel());
		bob.setGameMode(GameType.SPECTATOR);
		// As a spectator Bob is drawn only as the bat, with no nametag.
		assertEquals(List.of("entity_cutout_no_cull legacy_battle_minigame:textures/entities/bat.png"), client(alice).renderLevel());
	}
}
