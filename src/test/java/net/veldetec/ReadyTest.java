/*
 * Checks how /ready is counted. A repeated /ready by the same player counts once, the round starts
 * when every waited-for player is ready, and the count then resets. With nine players online, only
 * the first eight are waited for.
 */
package net.veldetec;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.stream.IntStream;

import org.junit.jupiter.api.Test;

import net.minecraft.server.level.ServerPlayer;

/**
 * /ready.
 */
class ReadyTest extends HostTest {
	@Test
	void theRoundStartsOnceEveryoneIsReady() {
		ServerPlayer alice = join("Alice"), bob = join("Bob");
		command(alice, "/ready");
		command(alice, "/ready");
		assertEquals(1, vars().readyCount);
		assertFalse(vars().GameActive);
		command(bob, "/ready");
		assertTrue(vars().GameActive);
		assertEquals(0, vars().readyCount);
		command(bob, "/ready");
		// Readying during a round neither counts nor marks the player as ready.
		assertEquals(0, vars().readyCount);
		assertFalse(vars(bob).ready);
	}

	@Test
	void onlyTheFirstEightPlayersAreWaitedFor() {
		List<ServerPlayer> players = IntStream.range(0, 9).mapToObj(i -> join("Player" + i)).toList();
		// Seven of the first eight ready is not enough. The eighth starts the round even though
		// the ninth never readies.
		for (ServerPlayer player : players.subList(0, 7))
			command(player, "/ready");
		assertFalse(vars().GameActive);
		command(players.get(7), "/ready");
		assertTrue(vars().GameActive);
	}
}
