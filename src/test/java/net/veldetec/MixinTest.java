/*
 * Each test drives one mixin through the game's own classes. Together they cover the chest
 * screen's texture and layout, syncing a menu that has fewer slots than items, and beacon beams
 * tied to the round and map. They also cover TNT that leaves blocks standing, structure block
 * loading that limits its values, a local player that sends nothing when opening the inventory,
 * and moving a slot through an accessor.
 */
package net.veldetec;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.veldetec.mixins.SlotAccessorMixin;
import net.veldetec.world.inventory.PlayerInventoryMenu;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.ContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.StructureBlockEntity;
import net.minecraft.world.level.block.state.properties.StructureMode;

/**
 * Each stand-in target keeps the game's own behaviour, so these fail when a mixin
 * is not applied.
 */
class MixinTest extends HostTest {
	@Test
	void chestScreenUsesTheModTextureAtFullWidthWithLabelsForItsRows() throws Exception {
		Minecraft client = client(join("Alice"));
		// Six rows make the 54-slot chest that the generic_54 texture is drawn for.
		ContainerScreen screen = new ContainerScreen(new ChestMenu(1, client.player.getInventory(), 6), client.player.getInventory(), Component.literal("Chest"));
		client.setScreen(screen);
		// The background is drawn in two 222-wide pieces: 126 high, then 96 high taken from v 126,
		// for 222 in total.
		assertEquals(List.of("legacy_battle_minigame:textures/screens/generic_54.png 0,0 222x126", "legacy_battle_minigame:textures/screens/generic_54.png 0,126 222x96"),
				client.renderScreen().textures);
		assertEquals(112, field(screen, "titleLabelY"));
		assertEquals(186, field(screen, "inventoryLabelY"));
		// slots and labels are placed from the same 222-wide origin as the background
		assertEquals((427 - 222) / 2, field(screen, "leftPos"));
	}

	@Test
	void containerSyncSkipsItemsWithNoSlot() {
		PlayerInventoryMenu menu = new PlayerInventoryMenu(1, join("Alice").getInventory(), null);
		// The menu has 40 slots, indices 0 to 39 (4 armour, 27 main, 9 hotbar), so index 40 has
		// none.
		assertNull(menu.getSlot(40));
		List<ItemStack> items = new java.util.ArrayList<>(Collections.nCopies(45, ItemStack.EMPTY));
		items.set(39, new ItemStack(Items.BREAD, 3));
		ItemStack carried = new ItemStack(Items.APPLE, 1);
		// 45 items arrive for 40 slots, and the five without a slot are skipped. The bread at
		// index 39 reaches the last hotbar slot, and the carried stack and state id 7 are kept.
		menu.initializeContents(7, items, carried);
		assertEquals(Items.BREAD, menu.getSlot(39).getItem().getItem());
		assertSame(carried, menu.getCarried());
		assertEquals(7, menu.getStateId());
	}

	@Test
	void beaconBeamsShowOnlyDuringARoundOnCrucible() {
		Minecraft client = client(join("Alice"));
		level.setBlock(new BlockPos(90, 64, 280), Blocks.BEACON.defaultBlockState(), 3);
		String beam = "beacon_beam minecraft:textures/entity/beacon_beam.png";
		vars().currentMap = "crucible";
		vars().syncData(level);
		// The beam is drawn only while GameActive is true and currentMap is crucible; the three
		// renders vary one of these at a time.
		assertFalse(client.renderLevel().contains(beam));
		vars().GameActive = true;
		vars().syncData(level);
		assertTrue(client.renderLevel().contains(beam));
		vars().currentMap = "cove";
		vars().syncData(level);
		assertFalse(client.renderLevel().contains(beam));
	}

	@Test
	void tntBreaksNoBlocks() {
		level.setBlock(new BlockPos(0, 64, 0), Blocks.STONE.defaultBlockState(), 3);
		PrimedTnt tnt = new PrimedTnt(level, 0.5, 65, 0.5, null);
		// A fuse of 1 makes the TNT go off on the first tick, so a single tick removes it while
		// the stone under it stays.
		tnt.setFuse(1);
		level.addFreshEntity(tnt);
		tick(1);
		assertTrue(tnt.isRemoved());
		assertTrue(level.getBlockState(new BlockPos(0, 64, 0)).is(Blocks.STONE));
	}

	@Test
	void structureBlocksKeepLargeOffsetsAndSizes() throws Exception {
		StructureBlockEntity structure = new StructureBlockEntity(new BlockPos(0, 64, 0), Blocks.STRUCTURE_BLOCK.defaultBlockState());
		// The tag gives posY -2000000, which comes back as -999999, and sizeX 900, which is kept.
		// Negative sizeZ becomes 0, the unknown rotation SIDEWAYS becomes NONE, and integrity,
		// absent from the tag, is 1.
		CompoundTag tag = new CompoundTag();
		tag.putInt("posX", 5000);
		tag.putInt("posY", -2000000);
		tag.putInt("sizeX", 900);
		tag.putInt("sizeZ", -4);
		tag.putString("rotation", "SIDEWAYS");
		tag.putString("mode", "LOAD");
		structure.load(tag);
		assertEquals(new BlockPos(5000, -999999, 0), field(structure, "structurePos"));
		assertEquals(new Vec3i(900, 0, 0), field(structure, "structureSize"));
		assertEquals(Rotation.NONE, field(structure, "rotation"));
		assertEquals(StructureMode.LOAD, field(structure, "mode"));
		assertEquals(1.0F, field(structure, "integrity"));
	}

	@Test
	void openInventorySendsNothingAndSlotsCanMove() {
		ServerPlayer alice = join("Alice");
		client(alice).player.sendOpenInventory();
		// sendOpenInventory must leave the client's outgoing list empty.
		assertTrue(client(alice).getConnection().sent.isEmpty());
		PlayerInventoryMenu menu = new PlayerInventoryMenu(1, alice.getInventory(), null);
		((SlotAccessorMixin) menu.getSlot(0)).setY(40);
		assertEquals(40, menu.getSlot(0).y);
	}
}
