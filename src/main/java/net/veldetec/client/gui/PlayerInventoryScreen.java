/*
 * Client screen for PlayerInventoryMenu. It draws a fixed 176 by 166 background texture, then lets
 * AbstractContainerScreen draw slots and items. Next comes a mouse-following model of whatever
 * living entity ReturnPlayerProcedure returns for the menu's player, and finally any hovered-item
 * tooltip. When that procedure returns something that is not a LivingEntity, no model is drawn.
 */
package net.veldetec.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.veldetec.procedures.ReturnPlayerProcedure;
import net.veldetec.world.inventory.PlayerInventoryMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

public class PlayerInventoryScreen extends AbstractContainerScreen<PlayerInventoryMenu> {
	private final Player entity;

	public PlayerInventoryScreen(PlayerInventoryMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.entity = container.entity;
		// These sizes match the texture, and the base screen uses them to work out leftPos and
		// topPos, which centre the panel.
		this.imageWidth = 176;
		this.imageHeight = 166;
	}

	private static final ResourceLocation texture = new ResourceLocation("legacy_battle_minigame:textures/screens/player_inventory.png");

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// Order matters: the dimmed backdrop first, then the container (which calls renderBg and
		// draws slots), then the model, and the tooltip last so it sits on top of everything.
		this.renderBackground(guiGraphics, mouseX, mouseY, partialTicks);
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		// The player model stands beside the armour slots.
		if (ReturnPlayerProcedure.execute(entity) instanceof LivingEntity livingEntity)
			InventoryScreen.renderEntityInInventoryFollowsMouse(guiGraphics, this.leftPos + 26, this.topPos + 8, this.leftPos + 75, this.topPos + 78, 30, 0.0625F, mouseX, mouseY, livingEntity);
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// The shader colour is reset so a tint left by earlier drawing does not colour the panel.
		// Blending is on only for this blit so the texture's transparent pixels show through, then
		// turned off again for later draws.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
		RenderSystem.disableBlend();
	}
}
