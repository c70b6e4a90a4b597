// Stand-in for NeoForge's PacketDistributor: payloads written to a buffer and read back by the registered reader on the other side.
package net.neoforged.neoforge.network;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPlayPayloadHandler;
import net.neoforged.neoforge.network.handling.PlayPayloadContext;

public class PacketDistributor<T> {
	public static final Map<ResourceLocation, Registration<?>> PAYLOADS = new HashMap<>();
	public static final PacketDistributor<Void> SERVER = new PacketDistributor<>();
	public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>();
	public static final PacketDistributor<Void> ALL = new PacketDistributor<>();

	public record Registration<T>(FriendlyByteBuf.Reader<T> reader, IPlayPayloadHandler<T> handler) {
	}

	public PacketTarget with(T target) {
		return new PacketTarget(this, target);
	}

	public PacketTarget noArg() {
		return new PacketTarget(this, null);
	}

	public record PacketTarget(PacketDistributor<?> distributor, Object target) {
		public void send(CustomPacketPayload... payloads) {
			for (CustomPacketPayload payload : payloads)
				if (distributor == SERVER) {
					ServerPlayer player = Minecraft.getInstance().getConnection().serverPlayer;
					deliver(payload, PacketFlow.SERVERBOUND, player, reason -> player.connection.disconnect(reason));
				} else {
					for (ServerPlayer player : distributor == ALL ? List.copyOf(MinecraftServer.current.getPlayerList().getPlayers()) : List.of((ServerPlayer) target))
						if (player.connection != null)
							player.connection.client.execute(() -> deliver(payload, PacketFlow.CLIENTBOUND, player.connection.client.player,
									reason -> System.out.println("[client] " + player.getGameProfile().getName() + " disconnected: " + reason.getString())));
				}
		}
	}

	@SuppressWarnings("unchecked")
	private static <P> void deliver(CustomPacketPayload payload, PacketFlow flow, Player player, net.neoforged.neoforge.network.handling.IPacketHandler packetHandler) {
		// The payload is encoded to a fresh in-memory buffer and decoded at once by the registered
		// reader, with no network in between.
		FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
		payload.write(buffer);
		Registration<P> registration = (Registration<P>) PAYLOADS.get(payload.id());
		if (registration == null)
			throw new IllegalStateException("Unregistered payload " + payload.id());
		// Tasks given to the work handler run immediately on the current thread, whereas NeoForge
		// defers them to the main thread.
		registration.handler().handle(registration.reader().apply(buffer), new PlayPayloadContext(packetHandler, task -> CompletableFuture.runAsync(task, Runnable::run), flow, Optional.of(player)));
	}
}
