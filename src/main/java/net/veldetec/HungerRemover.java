/*
 * Hides vanilla HUD bars on the client just before they draw. The experience bar is cancelled
 * every time. The food, health, armor and air bars are cancelled only while the map-wide
 * GameActive flag is false, so they show only during a match.
 */
package net.veldetec;

import net.veldetec.network.VeldeTecModVariables;
import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.RenderGuiOverlayEvent;
import net.neoforged.neoforge.client.gui.overlay.VanillaGuiOverlay;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class HungerRemover {
	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public static void execute(RenderGuiOverlayEvent.Pre event) {
		if (VanillaGuiOverlay.EXPERIENCE_BAR.type() == event.getOverlay()) {
			event.setCanceled(true);
		}
		// The && evaluates the overlay checks first, so the client level's map variables are only
		// read when one of these four overlays is about to draw.
		if ((VanillaGuiOverlay.FOOD_LEVEL.type() == event.getOverlay()
				|| VanillaGuiOverlay.PLAYER_HEALTH.type() == event.getOverlay()
				|| VanillaGuiOverlay.ARMOR_LEVEL.type() == event.getOverlay()
				|| VanillaGuiOverlay.AIR_LEVEL.type() == event.getOverlay())
				&& !(VeldeTecModVariables.MapVariables.get(Minecraft.getInstance().level).GameActive)) {
			event.setCanceled(true);
		}
	}
}
