// Stand-in for Minecraft's BlockEntityType: the host is not available here.
package net.minecraft.world.level.block.entity;

public class BlockEntityType<T extends BlockEntity> {
	public static final BlockEntityType<ChestBlockEntity> CHEST = new BlockEntityType<>();
	public static final BlockEntityType<BeaconBlockEntity> BEACON = new BlockEntityType<>();
	public static final BlockEntityType<StructureBlockEntity> STRUCTURE_BLOCK = new BlockEntityType<>();
}
