// Stand-in for Minecraft's PlayerRenderer: other players' models and names, with NeoForge's render event.
package net.minecraft.client.renderer.entity.player;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.client.event.RenderPlayerEvent;
import net.neoforged.neoforge.common.NeoForge;

public class PlayerRenderer extends EntityRenderer<AbstractClientPlayer> {
	private final PlayerModel<AbstractClientPlayer> model = new PlayerModel<>();

	public PlayerRenderer(EntityRendererProvider.Context context) {
		super(context);
	}

	public PlayerModel<AbstractClientPlayer> getModel() {
		return model;
	}

	@Override
	public void render(AbstractClientPlayer player, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
		if (NeoForge.EVENT_BUS.post(new RenderPlayerEvent.Pre(player, this, partialTick, poseStack, buffer, packedLight)).isCanceled())
			return;
		model.renderToBuffer(poseStack, buffer.getBuffer(RenderType.entityTranslucent(getTextureLocation(player))), packedLight, OverlayTexture.NO_OVERLAY, 1, 1, 1, 1);
		// No RenderPlayerEvent.Post follows, while NeoForge posts one after the model is drawn.
		super.render(player, entityYaw, partialTick, poseStack, buffer, packedLight);
	}

	@Override
	protected boolean shouldShowName(AbstractClientPlayer player) {
		// Always true; the game hides the name for the camera entity and for players invisible to
		// the viewer.
		return true;
	}

	@Override
	public ResourceLocation getTextureLocation(AbstractClientPlayer player) {
		return new ResourceLocation("skins/" + player.getGameProfile().getName().toLowerCase());
	}
}
