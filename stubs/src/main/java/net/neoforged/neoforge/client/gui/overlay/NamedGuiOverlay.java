// Stand-in for NeoForge's NamedGuiOverlay: the host is not available here.
package net.neoforged.neoforge.client.gui.overlay;

import net.minecraft.resources.ResourceLocation;

public record NamedGuiOverlay(ResourceLocation id) {
}
