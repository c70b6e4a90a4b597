// Stand-in for Minecraft's RenderType: a named render state; no renderer runs here.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public record RenderType(String name) {
	public static RenderType entityCutoutNoCull(ResourceLocation texture) {
		return new RenderType("entity_cutout_no_cull " + texture);
	}

	public static RenderType entityTranslucent(ResourceLocation texture) {
		return new RenderType("entity_translucent " + texture);
	}

	/**
	 * The translucent flag is ignored; the game builds a different render type for each value.
	 */
	public static RenderType beaconBeam(ResourceLocation texture, boolean translucent) {
		return new RenderType("beacon_beam " + texture);
	}

	public static RenderType text(String text) {
		return new RenderType("text " + text);
	}
}
