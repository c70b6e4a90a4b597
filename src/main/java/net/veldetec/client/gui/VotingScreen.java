/*
 * Client screen for a map vote: a 176x166 panel with three map buttons, each map's current vote
 * count beside it, and a final vote button. World and position come from the wrapped VotingMenu.
 * Each button sends its numeric id with that position to the server and also handles it on the
 * client. Counts are re-read from the world through the procedure classes every time labels are
 * drawn.
 */
package net.veldetec.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.veldetec.network.VotingButtonMessage;
import net.veldetec.procedures.ReturnVotesCavernProcedure;
import net.veldetec.procedures.ReturnVotesCoveProcedure;
import net.veldetec.procedures.ReturnVotesCrucibleProcedure;
import net.veldetec.world.inventory.VotingMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;

public class VotingScreen extends AbstractContainerScreen<VotingMenu> {
	/**
	 * Static alias of VotingMenu.guistate, so one map is shared by the menu and every screen
	 * instance; each init stores its buttons there under "button:" keys, replacing the previous
	 * entries.
	 */
	private final static HashMap<String, Object> guistate = VotingMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	Button button_cove;
	Button button_crucible;
	Button button_cavern;
	Button button_vote;

	public VotingScreen(VotingMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The size must be set here, before init, because AbstractContainerScreen.init centres the
		// panel from imageWidth and imageHeight to compute leftPos and topPos.
		this.imageWidth = 176;
		this.imageHeight = 166;
	}

	private static final ResourceLocation texture = new ResourceLocation("legacy_battle_minigame:textures/screens/voting.png");

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// Order matters: background first, then super.render draws renderBg, widgets and labels,
		// and the tooltip last so it sits on top of everything.
		this.renderBackground(guiGraphics, mouseX, mouseY, partialTicks);
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Resets any leftover tint; blending is on only while the texture is drawn so transparent
		// pixels show, then switched off again.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Texture size is passed as 176x166, equal to the drawn area, so the whole image is copied
		// 1:1 from its top-left corner.
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// Escape closes the container
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Label coordinates are relative to leftPos/topPos; colours are packed ARGB, e.g.
		// -16777216 is 0xFF000000, opaque black.
		guiGraphics.drawString(this.font, Component.translatable("gui.legacy_battle_minigame.voting.label_vote_for_battle_maps"), 35, 7, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.legacy_battle_minigame.voting.label_map"), 6, 29, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.legacy_battle_minigame.voting.label_votes"), 131, 29, -12829636, false);
		// Counts sit at y 46, 68, 90, five pixels below the tops of their buttons at 41, 63, 85,
		// so each lines up with its map row.
		guiGraphics.drawString(this.font, ReturnVotesCoveProcedure.execute(world), 131, 46, -16777216, false);
		guiGraphics.drawString(this.font, ReturnVotesCrucibleProcedure.execute(world), 131, 68, -16777216, false);
		guiGraphics.drawString(this.font, ReturnVotesCavernProcedure.execute(world), 131, 90, -16777216, false);
	}

	@Override
	public void init() {
		super.init();
		// Each button notifies the server and also runs the action locally
		button_cove = Button.builder(Component.translatable("gui.legacy_battle_minigame.voting.button_cove"), e -> {
			PacketDistributor.SERVER.noArg().send(new VotingButtonMessage(0, x, y, z));
			VotingButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).bounds(this.leftPos + 5, this.topPos + 41, 122, 20).build();
		guistate.put("button:button_cove", button_cove);
		this.addRenderableWidget(button_cove);
		button_crucible = Button.builder(Component.translatable("gui.legacy_battle_minigame.voting.button_crucible"), e -> {
			PacketDistributor.SERVER.noArg().send(new VotingButtonMessage(1, x, y, z));
			VotingButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).bounds(this.leftPos + 5, this.topPos + 63, 122, 20).build();
		guistate.put("button:button_crucible", button_crucible);
		this.addRenderableWidget(button_crucible);
		button_cavern = Button.builder(Component.translatable("gui.legacy_battle_minigame.voting.button_cavern"), e -> {
			PacketDistributor.SERVER.noArg().send(new VotingButtonMessage(2, x, y, z));
			VotingButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}).bounds(this.leftPos + 5, this.topPos + 85, 122, 20).build();
		guistate.put("button:button_cavern", button_cavern);
		this.addRenderableWidget(button_cavern);
		// Spans x 5 to 171 of the 176-wide panel, well below the map rows.
		button_vote = Button.builder(Component.translatable("gui.legacy_battle_minigame.voting.button_vote"), e -> {
			PacketDistributor.SERVER.noArg().send(new VotingButtonMessage(3, x, y, z));
			VotingButtonMessage.handleButtonAction(entity, 3, x, y, z);
		}).bounds(this.leftPos + 5, this.topPos + 141, 166, 20).build();
		guistate.put("button:button_vote", button_vote);
		this.addRenderableWidget(button_vote);
	}
}
