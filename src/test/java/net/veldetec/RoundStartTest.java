/*
 * Checks the start of a round and the procedures behind it: map choice by votes or in turn, map
 * settings and spawn, and stocking chests from the map's chest list. It also checks the timed
 * start messages that follow. Helpers place chests and read the first 27 slots of one back as a
 * list of items.
 */
package net.veldetec;

import static org.junit.jupiter.api.Assertions.*;
import static net.minecraft.world.item.Items.*;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.IntStream;

import org.junit.jupiter.api.Test;

import net.veldetec.procedures.ClearChestsProcedure;
import net.veldetec.procedures.FillNormalProcedure;
import net.veldetec.procedures.ResetSpawnpointProcedure;
import net.veldetec.procedures.SelectMapProcedure;
import net.veldetec.procedures.SetMapSettingsProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.phys.Vec3;

/**
 * GameStartProcedure, and the map choice, chest list and map settings it rests on.
 */
class RoundStartTest extends HostTest {
	/**
	 * The loot expected in the centre chest; the regular chest must hold none of it.
	 */
	private static final Set<Item> START_LOOT = Set.of(IRON_SWORD, IRON_AXE, IRON_CHESTPLATE, IRON_LEGGINGS, COOKED_BEEF);

	@Test
	void aRoundStocksTheMapPlacesThePlayersAndCountsDown() {
		BlockPos centre = chest(309, 41, 61), regular = chest(361, 35, 71);
		List<ServerPlayer> players = IntStream.range(0, 9).mapToObj(i -> join("Player" + i)).toList();
		// Only the first eight players ready, and the ninth is later found as a spectator.
		players.subList(0, 8).forEach(player -> command(player, "/ready"));
		// With no votes, cove is chosen, which sets the spectator limit to 73 and spawn x to 310.
		// Players 0 and 7 land on their own start spots, and the ninth waits at 310, 61, 60.
		assertEquals("cove", vars().currentMap);
		assertEquals(73, vars().spectatorHeightLimit);
		assertEquals(310, level.getLevelData().getXSpawn());
		assertEquals(new Vec3(304.5, 47, 60.5), players.get(0).position());
		assertEquals(new Vec3(306.5, 47, 56.5), players.get(7).position());
		assertEquals(GameType.SPECTATOR, players.get(8).gameMode.getGameModeForPlayer());
		assertEquals(new Vec3(310, 61, 60), players.get(8).position());
		assertTrue(players.get(0).hasEffect(MobEffects.LUCK));
		assertFalse(items(centre).isEmpty());
		assertTrue(START_LOOT.containsAll(items(centre)));
		assertFalse(items(regular).isEmpty());
		assertTrue(items(regular).stream().noneMatch(START_LOOT::contains));
		assertEquals("Time to start: 10 seconds", vars().startString);
		// After 200 ticks, the ten-second countdown, the round starts and the round_start sound is
		// logged at 310 61 60 with GodMode still on. 320 ticks later invulnerability ends, and the
		// message stays visible for 99 more ticks and is hidden on the 100th.
		tick(200);
		assertEquals("Round start!", vars().startString);
		assertTrue(log().contains("[sound] legacy_battle_minigame:round_start at 310 61 60"));
		assertTrue(vars().GodMode);
		tick(320);
		assertEquals("Invulnerability has worn off! Fight!", vars().startString);
		assertTrue(log().contains("legacy_battle_minigame:game_started"));
		assertFalse(vars().GodMode);
		tick(99);
		assertTrue(vars().startStringVisible);
		tick(1);
		assertFalse(vars().startStringVisible);
	}

	@Test
	void withNoVotesTheMapsGoInTurn() {
		List<String> maps = new ArrayList<>();
		for (int i = 0; i < 4; i++) {
			SelectMapProcedure.execute(level);
			maps.add(vars().currentMap);
		}
		// With no votes, each call moves to the next map and wraps back to cove after cavern.
		assertEquals(List.of("cove", "crucible", "cavern", "cove"), maps);
	}

	@Test
	void theMostVotedMapWinsAndATieIsDrawnFromTheTiedMapsOnly() {
		vars().votesCove = 1;
		vars().votesCavern = 3;
		SelectMapProcedure.execute(level);
		assertEquals("cavern", vars().currentMap);
		// The winning map's votes are reset to 0.
		assertEquals(0, vars().votesCavern);
		Set<String> drawn = new HashSet<>();
		// If each draw from the two-way tie is fair, the chance of one tied map never being drawn
		// in 40 tries is 2 × 0.5^40. Cavern, with one vote, must never be drawn.
		for (int i = 0; i < 40; i++) {
			vars().votesCove = 2;
			vars().votesCrucible = 2;
			vars().votesCavern = 1;
			SelectMapProcedure.execute(level);
			drawn.add(vars().currentMap);
		}
		assertEquals(Set.of("cove", "crucible"), drawn);
	}

	@Test
	void aMalformedChestEntryLeavesTheOthersStocked() {
		BlockPos chest = chest(5, 64, 5);
		vars().currentMap = "cove";
		// Entries are split at @. The first has three parts that are not numbers, yet the valid
		// second entry is still stocked and ClearChestsProcedure then empties it.
		vars().mapChests = "not/a/chest@5.0/64.0/5.0";
		FillNormalProcedure.execute(level);
		assertFalse(items(chest).isEmpty());
		ClearChestsProcedure.execute(level);
		assertTrue(items(chest).isEmpty());
	}

	@Test
	void anUnknownMapLeavesSpawnAndSettingsAsTheyWere() {
		vars().GameActive = true;
		vars().currentMap = "crucible";
		SetMapSettingsProcedure.execute(level);
		ResetSpawnpointProcedure.execute(level);
		String chests = vars().mapChests;
		// Crucible has just set the height limit to 200 and spawn z to 280, and the unknown map
		// changes neither these nor the chest list.
		vars().currentMap = "nowhere";
		SetMapSettingsProcedure.execute(level);
		ResetSpawnpointProcedure.execute(level);
		assertEquals(200, vars().spectatorHeightLimit);
		assertEquals(chests, vars().mapChests);
		assertEquals(280, level.getLevelData().getZSpawn());
	}

	private BlockPos chest(int x, int y, int z) {
		level.setBlock(new BlockPos(x, y, z), Blocks.CHEST.defaultBlockState(), 3);
		return new BlockPos(x, y, z);
	}

	private List<Item> items(BlockPos pos) {
		ChestBlockEntity chest = (ChestBlockEntity) level.getBlockEntity(pos);
		// Only slots 0 to 26, a single chest's size, are read, and empty stacks are left out.
		return IntStream.range(0, 27).mapToObj(chest::getItem).filter(stack -> !stack.isEmpty()).map(stack -> stack.getItem()).toList();
	}
}
