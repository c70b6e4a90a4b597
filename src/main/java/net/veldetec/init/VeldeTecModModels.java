/*
 * On the client, registers the bat model's layer so the game can bake its mesh.
 */
package net.veldetec.init;

import net.veldetec.PlayerBatModel;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class VeldeTecModModels {
	@SubscribeEvent
	public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
		// The mesh is passed as a supplier and built only when layer definitions are baked.
		event.registerLayerDefinition(PlayerBatModel.LAYER_LOCATION, PlayerBatModel::createBodyLayer);
	}
}
