// Stand-in for NeoForge's VanillaGuiOverlay: the vanilla HUD parts that the mod names.
package net.neoforged.neoforge.client.gui.overlay;

import net.minecraft.resources.ResourceLocation;

public enum VanillaGuiOverlay {
	PLAYER_HEALTH("player_health"), ARMOR_LEVEL("armor_level"), FOOD_LEVEL("food_level"), AIR_LEVEL("air_level"), EXPERIENCE_BAR("experience_bar");

	private final NamedGuiOverlay type;

	VanillaGuiOverlay(String id) {
		this.type = new NamedGuiOverlay(new ResourceLocation(id));
	}

	public NamedGuiOverlay type() {
		return type;
	}
}
