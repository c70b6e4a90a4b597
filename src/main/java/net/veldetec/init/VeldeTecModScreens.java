/*
 * On the client only, pairs each registered menu type with the screen constructor that opens when
 * the server opens that menu.
 */
package net.veldetec.init;

import net.veldetec.client.gui.PlayerInventoryScreen;
import net.veldetec.client.gui.VotingScreen;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class VeldeTecModScreens {
	@SubscribeEvent
	public static void clientLoad(RegisterMenuScreensEvent event) {
		event.register(VeldeTecModMenus.PLAYER_INVENTORY.get(), PlayerInventoryScreen::new);
		// Calling get is valid here because menu types are already registered when this event
		// fires.
		event.register(VeldeTecModMenus.VOTING.get(), VotingScreen::new);
	}
}
