/*
 * Stocks chests through FillNormalProcedure and checks the particle markers near them. While god
 * mode is on, no marker is placed. With god mode off, a stocked chest gets exactly one marker, and
 * that marker refuses damage.
 */
package net.veldetec;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.veldetec.entity.ParticleMarkerEntity;
import net.veldetec.procedures.FillNormalProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Markers at stocked chests.
 */
class ChestMarkerTest extends HostTest {
	@Test
	void aChestStockedOutsideGodModeGetsOneMarkerThatTakesNoDamage() {
		BlockPos centre = new BlockPos(309, 41, 61), regular = new BlockPos(361, 35, 71);
		level.setBlock(centre, Blocks.CHEST.defaultBlockState(), 3);
		level.setBlock(regular, Blocks.CHEST.defaultBlockState(), 3);
		vars().currentMap = "cove";
		// mapChests holds x/y/z coordinates as decimals, and only the centre chest is listed. This
		// first fill runs with GodMode at its default, on.
		vars().mapChests = "309.0/41.0/61.0";
		FillNormalProcedure.execute(level);
		assertEquals(List.of(), markers(centre));
		vars().GodMode = false;
		vars().mapChests = "361.0/35.0/71.0";
		// After 300 fills there is still only one marker, so repeated stocking never adds a second
		// marker at the same chest.
		for (int i = 0; i < 300; i++)
			FillNormalProcedure.execute(level);
		assertEquals(1, markers(regular).size());
		ParticleMarkerEntity marker = markers(regular).get(0);
		// hurt returns false and health stays at 20 after 5 damage, so the hit had no effect.
		assertFalse(marker.hurt(new DamageSource("player"), 5));
		assertEquals(20, marker.getHealth());
	}

	private List<ParticleMarkerEntity> markers(BlockPos chest) {
		// Searches a 4-block cube centred on the chest, so only markers within 2 blocks of the
		// chest's centre on each axis are counted.
		return level.getEntitiesOfClass(ParticleMarkerEntity.class, AABB.ofSize(Vec3.atCenterOf(chest), 4, 4, 4), e -> true);
	}
}
