// Stand-in for Minecraft's client: one for each joined player, with its level, player, screen and the frame's events.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.renderer.blockentity.BeaconRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.entity.BeaconBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.client.event.RenderGuiOverlayEvent;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.client.gui.overlay.VanillaGuiOverlay;
import net.neoforged.neoforge.common.NeoForge;

public class Minecraft {
	/**
	 * Fixed GUI size; the game's follows the window and GUI scale.
	 */
	private static final int WIDTH = 427, HEIGHT = 240, FULL_BRIGHT = 15728880;
	private static Minecraft instance;
	public final ClientLevel level;
	public final LocalPlayer player;
	public final Font font = new Font();
	public Screen screen;
	private final ClientPacketListener connection;
	private final EntityModelSet entityModels = new EntityModelSet();
	private final RenderBuffers renderBuffers = new RenderBuffers();
	private final PlayerRenderer playerRenderer;
	private final BeaconRenderer beaconRenderer = new BeaconRenderer();

	public Minecraft(ServerPlayer serverPlayer) {
		connection = new ClientPacketListener(serverPlayer);
		level = new ClientLevel((ServerLevel) serverPlayer.level());
		player = new LocalPlayer(this, level, connection);
		level.players.add(player);
		EntityRendererProvider.Context context = new EntityRendererProvider.Context(entityModels);
		playerRenderer = new PlayerRenderer(context);
		EntityRenderers.createEntityRenderers(context);
	}

	/**
	 * Returns the client running execute, or null outside any; the game's getInstance returns its
	 * single client.
	 */
	public static Minecraft getInstance() {
		return instance;
	}

	/**
	 * Runs the task at once with this client current; the game hands tasks from other threads to
	 * its render thread.
	 */
	public void execute(Runnable task) {
		Minecraft previous = instance;
		instance = this;
		try {
			task.run();
		} finally {
			instance = previous;
		}
	}

	public ClientPacketListener getConnection() {
		return connection;
	}

	public EntityModelSet getEntityModels() {
		return entityModels;
	}

	public RenderBuffers renderBuffers() {
		return renderBuffers;
	}

	/**
	 * A null screen just clears; the game may open the title or death screen instead.
	 */
	public void setScreen(Screen newScreen) {
		execute(() -> {
			Screen next = newScreen;
			if (next != null) {
				ScreenEvent.Opening opening = NeoForge.EVENT_BUS.post(new ScreenEvent.Opening(screen, next));
				if (opening.isCanceled())
					return;
				next = opening.getNewScreen();
			}
			Screen old = screen;
			screen = next;
			if (old != null) {
				NeoForge.EVENT_BUS.post(new ScreenEvent.Closing(old));
				old.removed();
			}
			if (next != null)
				next.init(this, WIDTH, HEIGHT);
		});
	}

	public GuiGraphics renderGui() {
		GuiGraphics graphics = new GuiGraphics(WIDTH, HEIGHT);
		execute(() -> {
			NeoForge.EVENT_BUS.post(new RenderGuiEvent.Pre(graphics, 1));
			for (VanillaGuiOverlay overlay : VanillaGuiOverlay.values())
				if (!NeoForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Pre(graphics, overlay.type())).isCanceled())
					graphics.blit(overlay.type().id(), 0, 0, 0, 0, 0, 0);
		});
		return graphics;
	}

	public List<String> renderLevel() {
		MultiBufferSource.BufferSource buffers = renderBuffers.bufferSource();
		buffers.drawn.clear();
		execute(() -> {
			for (AbstractClientPlayer other : level.players)
				if (other != player)
					playerRenderer.render(other, 0, 1, new PoseStack(), buffers, FULL_BRIGHT);
			for (BlockEntity blockEntity : new ArrayList<>(level.blockEntities.values()))
				if (blockEntity instanceof BeaconBlockEntity beacon)
					beaconRenderer.render(beacon, 1, new PoseStack(), buffers, FULL_BRIGHT, OverlayTexture.NO_OVERLAY);
		});
		return new ArrayList<>(buffers.drawn);
	}

	public GuiGraphics renderScreen() {
		GuiGraphics graphics = new GuiGraphics(WIDTH, HEIGHT);
		execute(() -> {
			if (screen != null)
				screen.render(graphics, 0, 0, 1);
		});
		return graphics;
	}
}
