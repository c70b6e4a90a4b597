/*
 * Steps GameTickProcedure through server ticks and checks the round clock. The clock does not move
 * under god mode, and the first refill comes half a minute after god mode ends, with its animation
 * phases. The showdown starts at seven minutes, and its banner stays up for 40 ticks.
 */
package net.veldetec;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/**
 * GameTickProcedure.
 */
class RoundClockTest extends HostTest {
	@Test
	void chestsRefillEveryHalfMinuteOutsideGodModeAndTheShowdownStartsAtSevenMinutes() {
		join("Alice");
		vars().GameActive = true;
		tick(700);
		// While GodMode is on, tick stays at 0 even after 700 ticks.
		assertEquals(0, vars().tick);
		vars().GodMode = false;
		tick(600);
		assertFalse(vars().chestRefill);
		tick(1);
		assertTrue(vars().chestRefill);
		assertEquals(0.5, vars().minutesPassed);
		assertTrue(log().contains("legacy_battle_minigame:chests_refilled"));
		// The phase reads 0, then 1 after 10 ticks, 2 after 3 more, 1 after 13 more, and 0 after 3
		// more.
		assertPhases(0, 10, 1, 3, 2, 13, 1, 3, 0);
		tick(12);
		assertTrue(vars().chestRefill);
		tick(1);
		assertFalse(vars().chestRefill);
		assertFalse(vars().showdown);
		vars().minutesPassed = 6.5;
		// 42 ticks have passed since the refill at tick 601, so 601 - 42 more ticks reach the next
		// half-minute mark. There minutesPassed goes from the 6.5 set here to 7.
		tick(601 - 42);
		assertTrue(vars().showdown);
		assertTrue(vars().showShowdown);
		assertTrue(log().contains("legacy_battle_minigame:showdown"));
		// The banner is still up after 39 ticks and gone on the 40th.
		tick(39);
		assertTrue(vars().showShowdown);
		tick(1);
		assertFalse(vars().showShowdown);
	}

	/**
	 * The arguments alternate between an expected phase and the number of ticks to advance next;
	 * the final phase has no tick count after it.
	 */
	private void assertPhases(int... phaseThenTicks) {
		for (int i = 0; i < phaseThenTicks.length; i += 2) {
			assertEquals(phaseThenTicks[i], vars().refillAnimPhase);
			if (i + 1 < phaseThenTicks.length)
				tick(phaseThenTicks[i + 1]);
		}
	}
}
