/*
 * A single test that checks the loaded mod registered its item, sounds, menus, marker entity and
 * network payloads, and that /ready updates the shared ready count. It also checks that each
 * listed mixin has merged at least one method into its target class.
 */
package net.veldetec;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.transformer.meta.MixinMerged;

import net.minecraft.client.gui.screens.inventory.ContainerScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.blockentity.BeaconRenderer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.level.block.entity.StructureBlockEntity;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * The host loads the mod.
 */
class LoadTest extends HostTest {
	@Test
	void registriesPayloadsCommandsAndMixinsAreInPlace() {
		// The nothing item must stack to at most 1.
		assertEquals(1, BuiltInRegistries.ITEM.get(new ResourceLocation("legacy_battle_minigame:nothing")).getMaxStackSize());
		// Each sound or payload name is passed as the assertion message, so a failure names the
		// missing entry.
		for (String sound : List.of("round_won", "chests_refilled", "player_death", "game_started", "second_passes", "music", "actual_second_passes", "round_start", "showdown"))
			assertNotNull(BuiltInRegistries.SOUND_EVENT.get(new ResourceLocation("legacy_battle_minigame", sound)), sound);
		assertNotNull(BuiltInRegistries.MENU.get(new ResourceLocation("legacy_battle_minigame:player_inventory")));
		assertNotNull(BuiltInRegistries.MENU.get(new ResourceLocation("legacy_battle_minigame:voting")));
		assertNotNull(BuiltInRegistries.ENTITY_TYPE.get(new ResourceLocation("legacy_battle_minigame:particle_marker")));
		for (String payload : List.of("key_close_inv", "voting_buttons", "open_inventory", "saved_data_sync", "player_variables_sync"))
			assertTrue(PacketDistributor.PAYLOADS.containsKey(new ResourceLocation("legacy_battle_minigame", payload)), payload);
		// Bob joins first, so Alice's /ready leaves one of two players ready. That does not start
		// a round, and readyCount stays at 1.
		join("Bob");
		command(join("Alice"), "/ready");
		assertEquals(1, vars().readyCount);
		// A mixin counts as applied when a method declared on its target carries MixinMerged with
		// a mixin name ending in that mixin's simple name. A mixin that merges no methods would
		// therefore fail here.
		Map.of(AbstractContainerMenu.class, "AbstractContainerMenuMixin", BeaconRenderer.class, "BeaconRendererMixin", ContainerScreen.class, "ContainerScreenMixin", LocalPlayer.class,
				"LocalPlayerMixin", PrimedTnt.class, "PrimedTntMixin", Slot.class, "SlotAccessorMixin", StructureBlockEntity.class, "StructureBlockEntityMixin")
				.forEach((target, mixin) -> assertTrue(Arrays.stream(target.getDeclaredMethods()).anyMatch(m -> m.isAnnotationPresent(MixinMerged.class) && m.getAnnotation(MixinMerged.class).mixin().endsWith("." + mixin)), mixin));
	}
}
