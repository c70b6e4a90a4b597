/*
 * Draws any player whose player-info game mode is spectator as a half-size bat instead of the
 * normal player model. It cancels the vanilla player render and bakes a PlayerBatModel layer. The
 * player model's properties are copied onto it, and then it is posed with the player's
 * interpolated body, head and pitch rotations. Finally it is drawn into an entityCutoutNoCull
 * buffer with the bat texture, using the event's pose stack and light.
 */
package net.veldetec;

import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.RenderPlayerEvent;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class PlayerBatManager {
	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public static void render(RenderPlayerEvent.Pre event) {
		Player _player = event.getEntity();
		// If no player info is found, the player is treated as not spectating and renders
		// normally.
		if (Minecraft.getInstance().getConnection().getPlayerInfo(_player.getGameProfile().getId()) != null
				&& Minecraft.getInstance().getConnection().getPlayerInfo(_player.getGameProfile().getId()).getGameMode() == GameType.SPECTATOR) {
			event.setCanceled(true);
			// A new model is baked from the layer on every render call for every spectating
			// player.
			EntityModel model = new PlayerBatModel(Minecraft.getInstance().getEntityModels().bakeLayer(PlayerBatModel.LAYER_LOCATION));
			VertexConsumer consumer = Minecraft.getInstance().renderBuffers().bufferSource()
					.getBuffer(RenderType.entityCutoutNoCull(new ResourceLocation("legacy_battle_minigame:textures/entities/bat.png")));

			((PlayerModel<?>) event.getRenderer().getModel()).copyPropertiesTo(model);
			// The push is paired with the pop at the end, so the flip, rotation, translation and
			// scale do not carry over to later draws on this pose stack.
			event.getPoseStack().pushPose();
			// Rotating 180 degrees about X negates the Y and Z axes. Every transform below acts in
			// this flipped frame.
			event.getPoseStack().mulPose(Axis.XP.rotationDegrees(180));

			// rotLerp moves from the previous to the current yaw by the partial tick along the
			// shorter way round. For example, yBodyRotO 350, yBodyRot 10 and partial 0.5 give 350
			// + 0.5 × 20 = 360.
			float bodyYRot = Mth.rotLerp(event.getPartialTick(), _player.yBodyRotO, _player.yBodyRot);
			float headYRot = Mth.rotLerp(event.getPartialTick(), _player.yHeadRotO, _player.yHeadRot);
			// Head yaw relative to the body is what setupAnim takes as head yaw. For example, head
			// 30 and body 10 give 20.
			float relativeYRot = headYRot - bodyYRot;

			float xRot = Mth.lerp(event.getPartialTick(), _player.xRotO, _player.getXRot());

			// Applied after the flip, so the body yaw turns the model inside the flipped frame.
			// Swapping the order would change where it faces.
			event.getPoseStack().mulPose(Axis.YP.rotationDegrees(bodyYRot));

			// Limb swing values of 0 keep the model from playing a walking motion. Only the tick
			// count and the head angles drive the animation.
			model.prepareMobModel(_player, 0, 0, event.getPartialTick());
			model.setupAnim(_player, 0, 0, _player.tickCount, relativeYRot, xRot);
			// Because Y was negated, moving by -1 here shifts the model one unit along the
			// original positive Y. This happens before scaling, so the shift is not halved.
			event.getPoseStack().translate(0, -1, 0);
			event.getPoseStack().scale(.5f, .5f, .5f);
			// Drawn at the player's packed light with no hurt overlay and full white color and
			// alpha.
			model.renderToBuffer(event.getPoseStack(), consumer, event.getPackedLight(), OverlayTexture.NO_OVERLAY, 1, 1, 1, 1);

			event.getPoseStack().popPose();
		}
	}
}
