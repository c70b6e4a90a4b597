/*
 * Checks what a level load sets up. The game rules are already set when the test starts, and a
 * later load leaves them unchanged. A posted LevelEvent.Load resets the round variables and the
 * day time. Twenty ticks later each player is at 121, 74, 88, in survival mode and no longer
 * ready, and the spawn X is 121.
 */
package net.veldetec;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.GameType;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.LevelEvent;

/**
 * InitMapProcedure on level load.
 */
class WorldSetupTest extends HostTest {
	@Test
	void theFirstLoadSetsTheRulesAndEveryLoadResetsTheRoundAndGathersThePlayers() {
		GameRules rules = level.getLevelData().getGameRules();
		assertFalse(rules.getBoolean(GameRules.RULE_DOMOBSPAWNING));
		assertFalse(rules.getBoolean(GameRules.RULE_DAYLIGHT));
		assertTrue(rules.getBoolean(GameRules.RULE_DO_IMMEDIATE_RESPAWN));
		assertEquals(1, rules.getRule(GameRules.RULE_SPAWN_RADIUS).get());
		// Turning mob spawning back on lets the test show below that a later load does not set the
		// rules again.
		rules.getRule(GameRules.RULE_DOMOBSPAWNING).set(true, server);
		ServerPlayer alice = join("Alice"), bob = join("Bob");
		command(alice, "/ready");
		bob.setGameMode(GameType.SPECTATOR);
		alice.teleportTo(0, 100, 0);
		vars().currentMap = "cavern";
		vars().GodMode = false;
		vars().votesCove = 2;
		vars().mapCount = 3;
		level.setDayTime(5000);
		NeoForge.EVENT_BUS.post(new LevelEvent.Load(level));
		assertTrue(rules.getBoolean(GameRules.RULE_DOMOBSPAWNING));
		assertEquals("cove", vars().currentMap);
		assertTrue(vars().GodMode);
		assertFalse(vars().GameActive);
		assertEquals(0, vars().votesCove);
		assertEquals(1, vars().mapCount);
		assertEquals(1000, level.getDayTime());
		// The players stay where they are for 19 ticks and are gathered on the 20th.
		tick(19);
		assertEquals(100, alice.getY());
		tick(1);
		assertEquals(121, level.getLevelData().getXSpawn());
		for (ServerPlayer player : level.players()) {
			assertEquals(new Vec3(121, 74, 88), player.position());
			assertEquals(GameType.SURVIVAL, player.gameMode.getGameModeForPlayer());
			assertFalse(vars(player).ready);
			// Ready is cleared on both the server player and the client player.
			assertFalse(vars(client(player).player).ready);
		}
	}
}
