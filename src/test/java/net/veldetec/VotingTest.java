/*
 * Checks voting end to end: joined players run /vote, click a map and then Vote on their client
 * screens, and the test reads the vote counters, the chat log and the tallies drawn on screen.
 */
package net.veldetec;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.veldetec.client.gui.VotingScreen;
import net.minecraft.server.level.ServerPlayer;

/**
 * Voting through /vote and the voting screen.
 */
class VotingTest extends HostTest {
	@Test
	void eachPlayerVotesOnceAndTheScreensShowTheTallies() {
		ServerPlayer alice = join("Alice"), bob = join("Bob");
		command(alice, "/vote");
		command(bob, "/vote");
		assertInstanceOf(VotingScreen.class, client(alice).screen);
		click(alice, "Cove");
		click(alice, "Vote");
		assertNull(client(alice).screen);
		assertEquals(List.of("1", "0", "0"), tallies(bob));
		click(bob, "Crucible");
		click(bob, "Vote");
		assertEquals(1, vars().votesCove);
		assertEquals(1, vars().votesCrucible);
		assertTrue(log().contains("[chat] Alice has voted for the map cove\n[chat] Bob has voted for the map crucible"));
		// Alice's second vote is not counted: Cavern stays 0 and her tallies remain 1, 1, 0.
		command(alice, "/vote");
		click(alice, "Cavern");
		click(alice, "Vote");
		assertEquals(0, vars().votesCavern);
		assertEquals(List.of("1", "1", "0"), tallies(alice));
	}

	@Test
	void closingTheScreenClearsAnUncastPick() {
		ServerPlayer alice = join("Alice");
		command(alice, "/vote");
		click(alice, "Crucible");
		assertEquals("crucible", vars(alice).mapVoted);
		// Escape, key 256, is pressed inside execute so that Minecraft.getInstance is Alice's
		// client while the screen closes.
		client(alice).execute(() -> client(alice).screen.keyPressed(256, 0, 0));
		assertNull(client(alice).screen);
		assertEquals("", vars(alice).mapVoted);
		assertEquals("", vars(client(alice).player).mapVoted);
		command(alice, "/vote");
		click(alice, "Vote");
		assertEquals(0, vars().votesCrucible);
	}

	/**
	 * Takes the three strings drawn after the "Votes" label; with no such label indexOf gives -1,
	 * so the first three strings are taken instead.
	 */
	private static List<String> tallies(ServerPlayer player) {
		List<String> drawn = client(player).renderScreen().strings;
		return drawn.subList(drawn.indexOf("Votes") + 1, drawn.indexOf("Votes") + 4);
	}
}
