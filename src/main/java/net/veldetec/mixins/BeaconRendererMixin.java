/*
 * Hides beacons on the client unless a game is active and the current map is "crucible". The hook
 * runs at the head of the beacon renderer's render and cancels it, which skips all of its drawing.
 * The game state and map name come from the map-wide variables of the client's current level, read
 * again on every frame.
 */
package net.veldetec.mixins;

import com.mojang.blaze3d.vertex.PoseStack;

import net.veldetec.network.VeldeTecModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BeaconRenderer;
import net.minecraft.world.level.block.entity.BeaconBlockEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(BeaconRenderer.class)
public abstract class BeaconRendererMixin {
    @Inject(method = "render", at = @At("HEAD"), cancellable = true)
    private void render(BeaconBlockEntity blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight,
                        int packedOverlay, CallbackInfo ci) {
        if (VeldeTecModVariables.MapVariables.get(Minecraft.getInstance().level).GameActive) {
            // equals is called on currentMap, so that field must be non-null whenever GameActive
            // is true.
            if (!VeldeTecModVariables.MapVariables.get(Minecraft.getInstance().level).currentMap.equals("crucible")) {
                ci.cancel();
            }
        } else {
            // With no game running, beacons are always hidden, whatever the map.
            ci.cancel();
        }
    }
}
