/*
 * Exposes a setter for a slot's final y field so code can move slots vertically after they are
 * built.
 */
package net.veldetec.mixins;

import net.minecraft.world.inventory.Slot;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(Slot.class)
public interface SlotAccessorMixin {
    @Accessor(value = "y")
    @Mutable
    void setY(int y);
}
