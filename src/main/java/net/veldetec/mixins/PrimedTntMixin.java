/*
 * Replaces primed TNT's explosion with a power-4 blast using ExplosionInteraction.NONE. The blast
 * is centred on the entity, 0.0625 of its height above its base.
 */
package net.veldetec.mixins;

import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

@Mixin(PrimedTnt.class)
public abstract class PrimedTntMixin {
    @Overwrite
    protected void explode() {
    	final var self = (PrimedTnt) ((Object) this);
    	// NONE explosions still affect entities but leave blocks in place.
    	self.level().explode(self, self.getX(), self.getY(0.0625D), self.getZ(), 4.0F, Level.ExplosionInteraction.NONE);
    }
}
