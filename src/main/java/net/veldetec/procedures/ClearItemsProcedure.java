/*
 * Removes every dropped item entity that the level can find within a fixed box.
 */
package net.veldetec.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;

/**
 * Wipes every dropped item in the world.
 */
public class ClearItemsProcedure {
	public static void execute(LevelAccessor world) {
		// The box spans ±30,000,000 on x and z and heights -64 to 320. Only items inside it, in
		// loaded chunks, are matched.
		for (Entity entityiterator : world.getEntitiesOfClass(ItemEntity.class, new AABB(-30000000, -64, -30000000, 30000000, 320, 30000000), e -> true)) {
			entityiterator.discard();
		}
	}
}
