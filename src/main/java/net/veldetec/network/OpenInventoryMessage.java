/*
 * Empty payload sent from client to server. On receipt, the server opens PlayerInventoryMenu for
 * the sender at their block position, unless the player's uiCooldown variable is set. The payload
 * carries no data, and its id alone is the request. It is added to the mod's message list during
 * common setup.
 */
package net.veldetec.network;

import io.netty.buffer.Unpooled;
import net.veldetec.VeldeTecMod;
import net.veldetec.world.inventory.PlayerInventoryMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.network.handling.PlayPayloadContext;

/**
 * Client-to-server payload sent when the inventory key is pressed; the server opens the mod's
 * inventory unless the player closed a screen within the last tick.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public record OpenInventoryMessage() implements CustomPacketPayload {
	public static final ResourceLocation ID = new ResourceLocation(VeldeTecMod.MODID, "open_inventory");

	/**
	 * Reads nothing, matching write, which writes nothing. The two must stay in step if fields are
	 * ever added.
	 */
	public OpenInventoryMessage(FriendlyByteBuf buffer) {
		this();
	}

	@Override
	public void write(FriendlyByteBuf buffer) {
	}

	@Override
	public ResourceLocation id() {
		return ID;
	}

	public static void handleData(final OpenInventoryMessage message, final PlayPayloadContext context) {
		// Only client-to-server copies are acted on, and any that arrive the other way are
		// ignored.
		if (context.flow() == PacketFlow.SERVERBOUND) {
			// The work is moved off the network thread onto the main thread. If it throws, the
			// sender is disconnected with the exception's message.
			context.workHandler().submitAsync(() -> {
				// A player with uiCooldown set gets no menu, and nothing is sent back.
				if (context.player().get() instanceof ServerPlayer _ent && !_ent.getData(VeldeTecModVariables.PLAYER_VARIABLES).uiCooldown) {
					// The same position goes both to the menu's extra data and to openMenu, so the
					// server and client menus see identical data.
					BlockPos _bpos = _ent.blockPosition();
					_ent.openMenu(new MenuProvider() {
						@Override
						public Component getDisplayName() {
							return Component.literal("PlayerInventory");
						}

						@Override
						public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
							return new PlayerInventoryMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(_bpos));
						}
					}, _bpos);
				}
			}).exceptionally(e -> {
				context.packetHandler().disconnect(Component.literal(e.getMessage()));
				return null;
			});
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		// Must run before payload registration; addNetworkMessage throws once networking has been
		// registered.
		VeldeTecMod.addNetworkMessage(OpenInventoryMessage.ID, OpenInventoryMessage::new, OpenInventoryMessage::handleData);
	}
}
