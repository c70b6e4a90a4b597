// Stand-in for NeoForge's BlockCapability: the provider that a block entity answers with.
package net.neoforged.neoforge.capabilities;

import java.util.function.Function;

import net.minecraft.world.level.block.entity.BlockEntity;

public record BlockCapability<T, C>(Function<BlockEntity, T> provider) {
}
