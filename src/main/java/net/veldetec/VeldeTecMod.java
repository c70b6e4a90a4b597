/*
 * Mod entry point. The constructor registers the mod's deferred registries on the mod event bus
 * and this object on the game bus, so the server tick handler is called. Network payloads are
 * gathered through addNetworkMessage into a map and handed to the payload registrar when
 * RegisterPayloadHandlerEvent fires. After that, further additions throw. queueServerWork holds
 * delayed actions with a tick count, which the end of each server tick counts down and runs at
 * zero.
 */
package net.veldetec;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.veldetec.init.VeldeTecModEntities;
import net.veldetec.init.VeldeTecModItems;
import net.veldetec.init.VeldeTecModMenus;
import net.veldetec.init.VeldeTecModSounds;
import net.veldetec.network.VeldeTecModVariables;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.TickEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlerEvent;
import net.neoforged.neoforge.network.handling.IPlayPayloadHandler;
import net.neoforged.neoforge.network.registration.IPayloadRegistrar;

@Mod("legacy_battle_minigame")
public class VeldeTecMod {
	public static final String MODID = "legacy_battle_minigame";

	public VeldeTecMod(IEventBus modEventBus) {
		// Registering the instance, not the class, is what lets the non-static tick method receive
		// server tick events.
		NeoForge.EVENT_BUS.register(this);
		modEventBus.addListener(RegisterPayloadHandlerEvent.class, this::registerNetworking);
		VeldeTecModSounds.REGISTRY.register(modEventBus);
		VeldeTecModEntities.REGISTRY.register(modEventBus);
		VeldeTecModItems.register(modEventBus);
		VeldeTecModMenus.REGISTRY.register(modEventBus);
		VeldeTecModVariables.ATTACHMENT_TYPES.register(modEventBus);
	}

	/**
	 * Set once the collected messages have been handed to the registrar. addNetworkMessage checks
	 * it so late messages fail loudly instead of being silently unregistered.
	 */
	private static boolean networkingRegistered = false;
	/**
	 * Keyed by payload id. Adding the same id twice keeps only the later reader and handler.
	 */
	private static final Map<ResourceLocation, NetworkMessage<?>> MESSAGES = new HashMap<>();

	/**
	 * Pairs a reader with a handler for the same payload type T, so the two cannot drift apart
	 * while stored under a wildcard.
	 */
	private record NetworkMessage<T extends CustomPacketPayload>(FriendlyByteBuf.Reader<T> reader, IPlayPayloadHandler<T> handler) {
	}

	public static <T extends CustomPacketPayload> void addNetworkMessage(ResourceLocation id, FriendlyByteBuf.Reader<T> reader, IPlayPayloadHandler<T> handler) {
		if (networkingRegistered)
			throw new IllegalStateException("Cannot register new network messages after networking has been registered");
		MESSAGES.put(id, new NetworkMessage<>(reader, handler));
	}

	// Messages are collected during common setup and handed to the registrar here, all at once.
	private void registerNetworking(final RegisterPayloadHandlerEvent event) {
		final IPayloadRegistrar registrar = event.registrar(MODID);
		MESSAGES.forEach((id, networkMessage) -> register(registrar, id, networkMessage));
		networkingRegistered = true;
	}

	/**
	 * A generic helper is needed because the map's wildcard entries must be captured as one
	 * concrete T before reader and handler can be passed together to play.
	 */
	private static <T extends CustomPacketPayload> void register(IPayloadRegistrar registrar, ResourceLocation id, NetworkMessage<T> networkMessage) {
		registrar.play(id, networkMessage.reader(), networkMessage.handler());
	}

	/**
	 * A concurrent queue, so work can be added while the tick handler iterates without a
	 * concurrent modification error. Each entry pairs the action with the ticks still left.
	 */
	private static final Collection<AbstractMap.SimpleEntry<Runnable, Integer>> workQueue = new ConcurrentLinkedQueue<>();

	/**
	 * tick must be at least 1. With tick 3, the count goes 2, 1, 0 over three tick ends and the
	 * action runs on the third. A value of 0 or below goes negative, never equals zero, and is
	 * never run.
	 */
	public static void queueServerWork(int tick, Runnable action) {
		workQueue.add(new AbstractMap.SimpleEntry<>(action, tick));
	}

	@SubscribeEvent
	public void tick(TickEvent.ServerTickEvent event) {
		if (event.phase == TickEvent.Phase.END) {
			// Due entries are gathered first and run afterwards, so actions never run while the
			// queue is being walked and counted down.
			List<AbstractMap.SimpleEntry<Runnable, Integer>> actions = new ArrayList<>();
			workQueue.forEach(work -> {
				work.setValue(work.getValue() - 1);
				if (work.getValue() == 0)
					actions.add(work);
			});
			// Work queued by these actions counts from the next tick.
			actions.forEach(e -> e.getKey().run());
			// The finished entries are removed only after all due actions have run.
			workQueue.removeAll(actions);
		}
	}
}
