/*
 * Kills players during and outside a round. A death in a round makes the player a spectator and
 * drops their items, and the last player left wins. The round then clears the dropped items and
 * returns everyone to the lobby in survival.
 */
package net.veldetec;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraft.world.phys.Vec3;

/**
 * Deaths during a round, the winner, and the way back to the lobby.
 */
class RoundEndTest extends HostTest {
	@Test
	void theLastPlayerStandingWinsAndEveryoneReturnsToTheLobby() {
		ServerPlayer alice = join("Alice"), bob = join("Bob"), carol = join("Carol");
		vars().GameActive = true;
		alice.getInventory().setItem(0, new ItemStack(Items.BREAD, 2));
		alice.kill();
		assertEquals(GameType.SPECTATOR, alice.gameMode.getGameModeForPlayer());
		assertTrue(log().contains("legacy_battle_minigame:player_death"));
		assertFalse(vars().gameOver);
		// The two bread in slot 0 drop as one item entity.
		assertEquals(1, droppedItems());
		bob.kill();
		// With Alice and Bob dead, Carol is the last player left and wins.
		assertEquals("Carol", vars().winner);
		assertTrue(vars().gameOver);
		assertTrue(log().contains("legacy_battle_minigame:round_won"));
		// The drops are gone 20 ticks after the win. The round stays active through 239 ticks and
		// ends on the 240th, leaving everyone in survival at 121, 74, 88.
		tick(20);
		assertEquals(0, droppedItems());
		tick(219);
		assertTrue(vars().GameActive);
		tick(1);
		assertFalse(vars().GameActive);
		for (ServerPlayer player : new ServerPlayer[]{alice, bob, carol}) {
			assertEquals(GameType.SURVIVAL, player.gameMode.getGameModeForPlayer());
			assertEquals(new Vec3(121, 74, 88), player.position());
		}
	}

	@Test
	void aDeathOutsideARoundChangesNothing() {
		ServerPlayer alice = join("Alice");
		join("Bob");
		alice.kill();
		assertEquals(GameType.SURVIVAL, alice.gameMode.getGameModeForPlayer());
		// Outside a round, the death leaves Alice in survival and no round end is triggered.
		assertEquals("", vars().winner);
		assertFalse(vars().gameOver);
	}

	private long droppedItems() {
		// Counts every item entity in the level, not only Alice's drops.
		return level.entities.stream().filter(ItemEntity.class::isInstance).count();
	}
}
