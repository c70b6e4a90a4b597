// Stand-in for Minecraft's Blocks: the blocks that the mod, the host and the tests name.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.entity.BeaconBlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;

public class Blocks {
	public static final Block AIR = new Block(null);
	public static final Block STONE = new Block(null);
	public static final Block CHEST = new Block(ChestBlockEntity::new);
	public static final Block BEACON = new Block(BeaconBlockEntity::new);
	public static final Block STRUCTURE_BLOCK = new StructureBlock();
}
