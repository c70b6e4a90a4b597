/*
 * Returns the given entity unchanged; a null argument yields null.
 */
package net.veldetec.procedures;

import net.minecraft.world.entity.Entity;

public class ReturnPlayerProcedure {
	public static Entity execute(Entity entity) {
		if (entity == null)
			return null;
		return entity;
	}
}
