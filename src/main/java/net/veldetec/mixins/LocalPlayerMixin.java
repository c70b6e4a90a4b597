/*
 * Replaces the local player's sendOpenInventory with an empty body, so calling it does nothing.
 */
package net.veldetec.mixins;

import net.minecraft.client.player.LocalPlayer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

@Mixin(LocalPlayer.class)
public abstract class LocalPlayerMixin {
    @Overwrite
    public void sendOpenInventory() {
    }
}
