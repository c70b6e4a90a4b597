/*
 * Replaces two container-menu methods so that slot ids beyond the menu's slot list are handled.
 * getSlot returns null for such ids, and initializeContents skips them while copying an item list,
 * carried stack and state id into the menu. The shadowed fields let the mixin write the menu's
 * private state directly.
 */
package net.veldetec.mixins;

import java.util.List;

import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(AbstractContainerMenu.class)
public abstract class AbstractContainerMenuMixin {
    @Shadow
    private int stateId;
    @Shadow
    private ItemStack carried;

    public AbstractContainerMenuMixin() {
        this.carried = ItemStack.EMPTY;
    }

    @Overwrite
    public Slot getSlot(int pSlotId) {
    	final var self = (AbstractContainerMenu)((Object) this);
    	// An id at or above the slot count yields null, e.g. id 46 in a menu with 46 slots.
    	if (self.slots.size() > pSlotId) {
    		return self.slots.get(pSlotId);
    	} else {
    		return null;
    	}
    }

    @Overwrite
    public void initializeContents(int pStateId, List<ItemStack> pItems, ItemStack pCarried) {
    	final var self = (AbstractContainerMenu)((Object) this);
    	for (int i = 0; i < pItems.size(); ++i) {
    		// Items past the last slot are dropped, so a list longer than the menu loads without
    		// error.
    		if (self.getSlot(i) != null) {
    			(self.getSlot(i)).set(pItems.get(i));
    		}
    	}
    	// The carried stack and state id are set even when some items found no slot.
    	this.carried = pCarried;
    	this.stateId = pStateId;
    }
}
