// Stand-in for NeoForge's ILevelExtension: block capabilities looked up on the block entity.
package net.neoforged.neoforge.common.extensions;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.neoforge.capabilities.BlockCapability;

public interface ILevelExtension {
	/**
	 * context is ignored, unlike NeoForge.
	 */
	default <T, C> T getCapability(BlockCapability<T, C> capability, BlockPos pos, C context) {
		BlockEntity blockEntity = ((LevelAccessor) this).getBlockEntity(pos);
		return blockEntity == null ? null : capability.provider().apply(blockEntity);
	}
}
