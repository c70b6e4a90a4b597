/*
 * Returns whether the entity is sprinting, or false when the entity is null.
 */
package net.veldetec.procedures;

import net.minecraft.world.entity.Entity;

public class PlayerSprintingProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return entity.isSprinting();
	}
}
