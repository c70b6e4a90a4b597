/*
 * Restocks the current map's chests. It reads currentMap and mapChests (X/Y/Z triples joined by
 * "@") and decides for each chest whether to fill it. It then picks a loot table by map and
 * position, rolls that table on the server and drops each rolled stack into a random empty slot
 * from 0 to 26. GameTickProcedure calls it on every refill cycle. Slots are read as copies through
 * the block's item handler and written through IItemHandlerModifiable, with currentIndex reset
 * after each scan.
 */
package net.veldetec.procedures;

import java.util.concurrent.atomic.AtomicReference;

import net.veldetec.entity.ParticleMarkerEntity;
import net.veldetec.init.VeldeTecModEntities;
import net.veldetec.network.VeldeTecModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.common.extensions.ILevelExtension;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class FillNormalProcedure {
	public static void execute(LevelAccessor world) {
		boolean isFull = false;
		double currentIndex = 0;
		double randomslot = 0;
		String map = "";
		String allChests = "";
		// lootTableString is declared outside the chest loop, and when currentMap is none of the
		// three names below it is never assigned.
		String lootTableString = "";
		map = (VeldeTecModVariables.MapVariables.get(world).currentMap);
		// Get the string
		allChests = (VeldeTecModVariables.MapVariables.get(world).mapChests);
		// Split into chests using "@" as the delimiter
		String[] chestCoords = allChests.split("@");
		// As in ClearChestsProcedure, an empty mapChests still gives one entry. That entry fails
		// to parse and leaves its coordinates at 0.
		if (chestCoords.length == 0) // size of array
		{
			// No chests to fill, exit early
			return;
		}
		for (String chestCoord : chestCoords) {
			// Split into coordinates using "/" as the delimiter
			String[] coordParts = chestCoord.split("/");
			double chestX = 0;
			double chestY = 0;
			double chestZ = 0;
			// Parse failures are swallowed, leaving any missing coordinate at 0, so a malformed
			// entry is still processed at that position.
			try {
				chestX = Double.parseDouble(coordParts[0].trim());
				chestY = Double.parseDouble(coordParts[1].trim());
				chestZ = Double.parseDouble(coordParts[2].trim());
			} catch (Exception e) {
			}
			// With GodMode on, every chest is filled and no random draw happens, because ||
			// short-circuits. Otherwise each chest is drawn independently, so about 2 of 9 chests
			// are filled per refill on average.
			if (VeldeTecModVariables.MapVariables.get(world).GodMode || Math.random() <= 0.225) {
				// 22.5% chance for chest to be filled
				// Determine loot table
				if (map.equals("cove")) {
					// Center chest check
					if (chestX == 309 && chestY == 41 && chestZ == 61 || chestX == 311 && chestY == 41 && chestZ == 61 || chestX == 310 && chestY == 42 && chestZ == 60 || chestX == 311 && chestY == 41 && chestZ == 59 || chestX == 309 && chestY == 41 && chestZ == 59) {
						// The five listed positions are compared as exact doubles. A match gets
						// the start table when GodMode is on and the center refill table
						// otherwise.
						if (VeldeTecModVariables.MapVariables.get(world).GodMode) {
							lootTableString = "minecraft:chests/chest_start";
						} else {
							lootTableString = "minecraft:chests/chest_center_refill";
						}
					} else {
						// Randomly choose the loot table based on GodMode
						lootTableString = "minecraft:chests/chest_regular";
						// chest_regular is the default and is replaced by chest_special when the
						// draw falls within probability. Math.random() returns values in [0,1), so
						// 0.05 succeeds about once in twenty draws.
						double probability = VeldeTecModVariables.MapVariables.get(world).GodMode ? 0.05 : 0.25; // GodMode: 5% Refill: 25%
																																												// chance
						if (Math.random() <= probability) {
							lootTableString = "minecraft:chests/chest_special";
						}
					}
				} else if (map.equals("crucible")) {
					// Center chest check
					if (chestX == 90 && chestY == 62 && chestZ == 279 || chestX == 89 && chestY == 62 && chestZ == 280 || chestX == 91 && chestY == 62 && chestZ == 280 || chestX == 90 && chestY == 63 && chestZ == 280 || chestX == 90 && chestY == 62 && chestZ == 281) {
						// Same center rule as the cove branch, using this map's five positions.
						if (VeldeTecModVariables.MapVariables.get(world).GodMode) {
							lootTableString = "minecraft:chests/chest_start";
						} else {
							lootTableString = "minecraft:chests/chest_center_refill";
						}
					} else {
						// Randomly choose the loot table based on GodMode
						lootTableString = "minecraft:chests/chest_regular";
						double probability = VeldeTecModVariables.MapVariables.get(world).GodMode ? 0.05 : 0.25; // GodMode: 5% Refill: 25%
																																												// chance
						if (Math.random() <= probability) {
							lootTableString = "minecraft:chests/chest_special";
						}
					}
				} else if (map.equals("cavern")) {
					// Center chest check
					if (chestX == -139 && chestY == 32 && chestZ == 80 || chestX == -137 && chestY == 32 && chestZ == 80 || chestX == -138 && chestY == 33 && chestZ == 79 || chestX == -137 && chestY == 32 && chestZ == 78 || chestX == -139 && chestY == 32 && chestZ == 78) {
						// Same center rule as the cove branch, using this map's five positions.
						if (VeldeTecModVariables.MapVariables.get(world).GodMode) {
							lootTableString = "minecraft:chests/chest_start";
						} else {
							lootTableString = "minecraft:chests/chest_center_refill";
						}
					} else {
						// Randomly choose the loot table based on GodMode
						lootTableString = "minecraft:chests/chest_regular";
						double probability = VeldeTecModVariables.MapVariables.get(world).GodMode ? 0.05 : 0.25; // GodMode: 5% Refill: 25%
																																												// chance
						if (Math.random() <= probability) {
							lootTableString = "minecraft:chests/chest_special";
						}
					}
				}
				// Use the lootTableString directly as a ResourceLocation
				if (!world.isClientSide() && world.getServer() != null) {
					BlockPos pos = BlockPos.containing(chestX, chestY, chestZ);
					// The table name is lowercased with a fixed locale before it becomes a
					// ResourceLocation. The loot context supplies the block center as origin, the
					// chest's block state and, if present, its block entity, under the EMPTY
					// parameter set.
					for (ItemStack itemToAdd : world.getServer().getLootData().getLootTable(new ResourceLocation(lootTableString.toLowerCase(java.util.Locale.ENGLISH))).getRandomItems(new LootParams.Builder((ServerLevel) world).withParameter(LootContextParams.ORIGIN, Vec3.atCenterOf(pos))
							.withParameter(LootContextParams.BLOCK_STATE, world.getBlockState(pos)).withOptionalParameter(LootContextParams.BLOCK_ENTITY, world.getBlockEntity(pos)).create(LootContextParamSets.EMPTY))) {
						{
							// The placed stack is a copy with the same count, so the slot does not
							// hold the stack object returned by the loot roll.
							ItemStack _setstack = itemToAdd.copy();
							_setstack.setCount(itemToAdd.getCount());
							// Mth.nextInt is inclusive at both ends, so any slot from 0 through 26
							// can be picked; a fresh RandomSource is created for each draw.
							randomslot = Mth.nextInt(RandomSource.create(), 0, 26);
							isFull = false;
							// Check whether the chest still has an empty slot
							for (int index0 = 0; index0 < 27; index0++) {
								if ((new Object() {
									public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
										AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
										if (world instanceof ILevelExtension _ext) {
											IItemHandler _itemHandler = _ext.getCapability(Capabilities.ItemHandler.BLOCK, pos, null);
											if (_itemHandler != null)
												_retval.set(_itemHandler.getStackInSlot(slotid).copy());
										}
										return _retval.get();
									}
								}.getItemStack(world, BlockPos.containing(chestX, chestY, chestZ), (int) currentIndex)).getItem() == (ItemStack.EMPTY).getItem()) {
									isFull = false;
									break;
								} else {
									// slot is not empty
									isFull = true;
								}
								currentIndex = currentIndex + 1;
							}
							currentIndex = 0;
							// A full chest stops this chest's item loop. Its remaining rolled
							// stacks are discarded, and processing moves on to the next chest.
							if (isFull)
								break;
							// found a full chest so break;
							if (!VeldeTecModVariables.MapVariables.get(world).GodMode || lootTableString.equals("minecraft:chests/chest_special")) {
								// particles
								if (world.getEntitiesOfClass(ParticleMarkerEntity.class, AABB.ofSize(new Vec3(chestX, chestY, chestZ), 2d, 2d, 2d), e -> true).isEmpty()) {
									// Outside GodMode, or for the special table, a
									// ParticleMarkerEntity is spawned unless one already lies in
									// the 2x2x2 box around the chest. This check runs per item, so
									// later items find the first marker and spawn none.
									if (world instanceof ServerLevel _level) {
										Entity entityToSpawn = VeldeTecModEntities.PARTICLE_MARKER.get().spawn(_level, BlockPos.containing(chestX, chestY, chestZ), MobSpawnType.MOB_SUMMONED);
										if (entityToSpawn != null) {
											// Velocity given at spawn is cleared so the marker
											// stays at the chest block.
											entityToSpawn.setDeltaMovement(0, 0, 0);
										}
									}
								}
							}
							// Slots are redrawn until one reads as air. The loop ends because the
							// scan above found an empty slot and nothing fills a slot in between.
							// With no handler every read is empty, so it exits at once and the
							// write below is skipped.
							while (!((new Object() {
								public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
									AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
									if (world instanceof ILevelExtension _ext) {
										IItemHandler _itemHandler = _ext.getCapability(Capabilities.ItemHandler.BLOCK, pos, null);
										if (_itemHandler != null)
											_retval.set(_itemHandler.getStackInSlot(slotid).copy());
									}
									return _retval.get();
								}
							}.getItemStack(world, BlockPos.containing(chestX, chestY, chestZ), (int) randomslot)).getItem() == (ItemStack.EMPTY).getItem())) {
								randomslot = Mth.nextInt(RandomSource.create(), 0, 26);
							}
							if (world instanceof ILevelExtension _ext) {
								IItemHandler _itemHandler = _ext.getCapability(Capabilities.ItemHandler.BLOCK, BlockPos.containing(chestX, chestY, chestZ), null);
								// Only a modifiable handler takes the write; otherwise the stack
								// is dropped without error.
								if (_itemHandler instanceof IItemHandlerModifiable _modHandlerSlot)
									_modHandlerSlot.setStackInSlot((int) randomslot, _setstack);
							}
						}
					}
				}
			}
		}
	}
}
