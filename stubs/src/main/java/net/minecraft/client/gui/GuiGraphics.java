// Stand-in for Minecraft's GuiGraphics: keeps what was drawn, texts and textures, so a run can print it.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
	public final List<String> strings = new ArrayList<>();
	public final List<String> textures = new ArrayList<>();
	private final int width, height;

	public GuiGraphics(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public int guiWidth() {
		return width;
	}

	public int guiHeight() {
		return height;
	}

	/**
	 * Records only the text; the game draws it and returns the width.
	 */
	public void drawString(Font font, String text, int x, int y, int color, boolean shadow) {
		strings.add(text);
	}

	public void drawString(Font font, Component text, int x, int y, int color, boolean shadow) {
		drawString(font, text.getString(), x, y, color, shadow);
	}

	public void drawCenteredString(Font font, String text, int x, int y, int color) {
		strings.add(text);
	}

	public void drawCenteredString(Font font, Component text, int x, int y, int color) {
		drawCenteredString(font, text.getString(), x, y, color);
	}

	public void blit(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
		// Records texture, offsets and size as text; nothing is drawn.
		textures.add(texture + " " + u + "," + v + " " + width + "x" + height);
	}

	public void blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
		blit(texture, x, y, (int) u, (int) v, width, height);
	}

	public void renderItem(ItemStack stack, int x, int y) {
		strings.add(stack.toString());
	}
}
