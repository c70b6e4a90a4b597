/*
 * Controls nametag visibility on the client during a match, based on the map-wide GameActive and
 * showdown flags and on whether the local player is a spectator. Outside a match the event result
 * is left untouched, so vanilla rules apply.
 */
package net.veldetec;

import net.veldetec.network.VeldeTecModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.RenderNameTagEvent;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class NametagManager {
	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public static void execute(RenderNameTagEvent event) {
		ClientLevel world = Minecraft.getInstance().level;
		Player _player = Minecraft.getInstance().player;
		// Looks up the local player's entry in the connection's player info. A missing entry
		// counts as not spectating.
		boolean isSpectator = Minecraft.getInstance().getConnection().getPlayerInfo(_player.getGameProfile().getId()) != null
				&& Minecraft.getInstance().getConnection().getPlayerInfo(_player.getGameProfile().getId()).getGameMode() == GameType.SPECTATOR;
		if (VeldeTecModVariables.MapVariables.get(world).GameActive) {
			// Nametags are hidden for every entity unless showdown is on or the local player
			// spectates.
			if (!(VeldeTecModVariables.MapVariables.get(world).showdown) && !(isSpectator)) {
				event.setResult(Event.Result.DENY);
			} else if (event.getEntityRenderer() instanceof PlayerRenderer) {
				event.setResult(Event.Result.ALLOW);
			}
		}
	}
}
