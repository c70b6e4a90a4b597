// Stand-in for Minecraft's Block: the host is not available here.
package net.minecraft.world.level.block;

import java.util.function.BiFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
	private final BiFunction<BlockPos, BlockState, BlockEntity> blockEntity;
	private final BlockState defaultState = new BlockState(this);

	public Block(BiFunction<BlockPos, BlockState, BlockEntity> blockEntity) {
		this.blockEntity = blockEntity;
	}

	public BlockState defaultBlockState() {
		return defaultState;
	}

	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		// A block with no factory gives null here; in the game only blocks that implement
		// EntityBlock declare this method.
		return blockEntity == null ? null : blockEntity.apply(pos, state);
	}
}
