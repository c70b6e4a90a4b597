/*
 * Empties each chest listed in the shared mapChests map variable. That variable holds X/Y/Z
 * triples joined by "@". For each triple, slots 0 through 26 of the block's item handler are set
 * to an empty stack.
 */
package net.veldetec.procedures;

import net.veldetec.network.VeldeTecModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.common.extensions.ILevelExtension;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class ClearChestsProcedure {
	public static void execute(LevelAccessor world) {
		String allChests = "";
		double currentIndex = 0;
		// Get the string
		allChests = (VeldeTecModVariables.MapVariables.get(world).mapChests);
		// Split into chests using "@" as the delimiter
		String[] chestCoords = allChests.split("@");
		// String.split drops trailing empty strings, so only text made solely of "@" (such as
		// "@@") gives length 0. An empty mapChests still yields one empty entry.
		if (chestCoords.length == 0) // size of array
		{
			// No chests to clear, exit early
			return;
		}
		for (String chestCoord : chestCoords) {
			// Split into coordinates using "/" as the delimiter
			String[] coordParts = chestCoord.split("/");
			double chestX = 0;
			double chestY = 0;
			double chestZ = 0;
			// A malformed entry, whether empty or with fewer than three parts, is swallowed here
			// and leaves its unparsed coordinates at 0, so the clearing below still runs at that
			// position.
			try {
				chestX = Double.parseDouble(coordParts[0].trim());
				chestY = Double.parseDouble(coordParts[1].trim());
				chestZ = Double.parseDouble(coordParts[2].trim());
			} catch (Exception e) {
			}
			// Wipe inventory
			currentIndex = 0;
			for (int index0 = 0; index0 < 27; index0++) {
				// The handler is looked up again for every slot, and currentIndex simply tracks
				// index0. If there is no handler or it is not modifiable, the slot is skipped
				// silently.
				if (world instanceof ILevelExtension _ext) {
					IItemHandler _itemHandler = _ext.getCapability(Capabilities.ItemHandler.BLOCK, BlockPos.containing(chestX, chestY, chestZ), null);
					if (_itemHandler instanceof IItemHandlerModifiable _modHandlerSlot)
						_modHandlerSlot.setStackInSlot((int) currentIndex, ItemStack.EMPTY);
				}
				currentIndex = currentIndex + 1;
			}
			currentIndex = 0;
		}
	}
}
