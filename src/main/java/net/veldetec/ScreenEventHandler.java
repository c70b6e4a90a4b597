/*
 * Blocks vanilla container screens on the client and keeps a short per-player UI cooldown. Opening
 * an inventory, dispenser, furnace, hopper or anvil screen is cancelled, and the inventory key
 * sends an OpenInventoryMessage to the server. Closing any screen sends a CloseInvMessage and sets
 * the player's uiCooldown flag on both client and server. The server tick handler then clears the
 * flag in two stages using nextTick.
 */
package net.veldetec;

import java.util.ArrayList;

import net.veldetec.network.OpenInventoryMessage;
import net.veldetec.network.VeldeTecModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.AnvilScreen;
import net.minecraft.client.gui.screens.inventory.DispenserScreen;
import net.minecraft.client.gui.screens.inventory.FurnaceScreen;
import net.minecraft.client.gui.screens.inventory.HopperScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.event.TickEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.handling.PlayPayloadContext;

@Mod.EventBusSubscriber
public class ScreenEventHandler {
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	public record CloseInvMessage(int type, int pressedms) implements CustomPacketPayload {
		/**
		 * Channel id under which this payload is registered and matched.
		 */
		public static final ResourceLocation ID = new ResourceLocation("legacy_battle_minigame", "key_close_inv");

		/**
		 * Reads the two ints in the same order that write sends them. Changing either order breaks
		 * decoding.
		 */
		public CloseInvMessage(FriendlyByteBuf buffer) {
			this(buffer.readInt(), buffer.readInt());
		}

		@Override
		public void write(FriendlyByteBuf buffer) {
			buffer.writeInt(type);
			buffer.writeInt(pressedms);
		}

		@Override
		public ResourceLocation id() {
			return ID;
		}

		public static void handleData(final CloseInvMessage message, final PlayPayloadContext context) {
			// Only packets from client to server are acted on. The action runs on the main work
			// thread, and any exception disconnects the sender with its message.
			if (context.flow() == PacketFlow.SERVERBOUND) {
				context.workHandler().submitAsync(() -> pressAction(context.player().get(), message.type, message.pressedms)).exceptionally(e -> {
					context.packetHandler().disconnect(Component.literal(e.getMessage()));
					return null;
				});
			}
		}

		public static void pressAction(Player entity, int type, int pressedms) {
			Level world = entity.level();
			// Skips players standing in unloaded chunks.
			if (!world.hasChunkAt(entity.blockPosition()))
				return;
			// Type 0 is the only action. It marks the player as in UI cooldown and syncs that to
			// the client.
			if (type == 0) {

				VeldeTecModVariables.PlayerVariables _vars = entity.getData(VeldeTecModVariables.PLAYER_VARIABLES);
				_vars.uiCooldown = true;
				_vars.syncPlayerVariables(entity);

			}
		}

		@SubscribeEvent
		public static void registerMessage(FMLCommonSetupEvent event) {
			// Registers the payload during common setup so both sides can encode and decode it.
			VeldeTecMod.addNetworkMessage(CloseInvMessage.ID, CloseInvMessage::new, CloseInvMessage::handleData);
		}
	}

	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public static void init(ScreenEvent.Opening event) {
		if (event.getNewScreen() instanceof InventoryScreen || event.getNewScreen() instanceof DispenserScreen || event.getNewScreen() instanceof FurnaceScreen || event.getNewScreen() instanceof HopperScreen || event.getNewScreen() instanceof AnvilScreen) {
			event.setCanceled(true);
		}
		// The inventory key asks the server for the mod's own inventory instead.
		if (event.getNewScreen() instanceof InventoryScreen)
			PacketDistributor.SERVER.noArg().send(new OpenInventoryMessage());
	}

	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public static void close(ScreenEvent.Closing event) {
		Player entity = Minecraft.getInstance().player;
		if (entity != null) {
			// Sends type 0 for any screen closing, not just inventories. It also applies the same
			// action to the local player right away, so the client sees uiCooldown without waiting
			// for the sync.
			PacketDistributor.SERVER.noArg().send(new CloseInvMessage(0, 0));
			CloseInvMessage.pressAction(Minecraft.getInstance().player, 0, 0);
		}
	}

	/**
	 * Clears uiCooldown one server tick after it is armed. At the end of tick N, a player with
	 * uiCooldown and no nextTick gets nextTick set. At the end of tick N+1 the first branch clears
	 * both flags. The second branch then sees uiCooldown false and does not re-arm it.
	 */
	@SubscribeEvent
	public static void tick(TickEvent.ServerTickEvent event) {
		if (event.phase == TickEvent.Phase.END) {
			// Iterates over a copy of the player list, so changes to the list during the loop do
			// not affect it.
			for (Entity entityiterator : new ArrayList<>(event.getServer().getPlayerList().getPlayers())) {
				if (entityiterator.getData(VeldeTecModVariables.PLAYER_VARIABLES).nextTick) {
					VeldeTecModVariables.PlayerVariables _vars = entityiterator.getData(VeldeTecModVariables.PLAYER_VARIABLES);
					_vars.uiCooldown = false;
					_vars.nextTick = false;
					_vars.syncPlayerVariables(entityiterator);
				}
				if (entityiterator.getData(VeldeTecModVariables.PLAYER_VARIABLES).uiCooldown && !entityiterator.getData(VeldeTecModVariables.PLAYER_VARIABLES).nextTick) {
					VeldeTecModVariables.PlayerVariables _vars = entityiterator.getData(VeldeTecModVariables.PLAYER_VARIABLES);
					_vars.nextTick = true;
					_vars.syncPlayerVariables(entityiterator);
				}
			}
		}
	}
}
