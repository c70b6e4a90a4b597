/*
 * Holds the mod's two kinds of saved state and keeps clients in step with them. PlayerVariables is
 * a per-player data attachment that is saved with the player and copied across death. MapVariables
 * is SavedData stored only with the overworld, so every dimension shares one instance. Changes
 * reach clients only through the two sync messages. Those are sent when a player logs in, respawns
 * or changes dimension, and whenever syncData or syncPlayerVariables is called. On a client, map
 * data lives in a static copy, and player data is poured into the local player's own attachment.
 */
package net.veldetec.network;

import java.util.function.Supplier;

import net.veldetec.VeldeTecMod;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.saveddata.SavedData;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.common.util.INBTSerializable;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.handling.PlayPayloadContext;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class VeldeTecModVariables {
	public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES = DeferredRegister.create(NeoForgeRegistries.ATTACHMENT_TYPES, VeldeTecMod.MODID);
	/**
	 * serializable saves the values with the player through PlayerVariables' NBT methods.
	 * copyOnDeath keeps them on the new player entity after death.
	 */
	public static final Supplier<AttachmentType<PlayerVariables>> PLAYER_VARIABLES = ATTACHMENT_TYPES.register("player_variables", () -> AttachmentType.serializable(() -> new PlayerVariables()).copyOnDeath().build());

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// Both sync payloads are collected here during common setup, ahead of payload
		// registration.
		VeldeTecMod.addNetworkMessage(SavedDataSyncMessage.ID, SavedDataSyncMessage::new, SavedDataSyncMessage::handleData);
		VeldeTecMod.addNetworkMessage(PlayerVariablesSyncMessage.ID, PlayerVariablesSyncMessage::new, PlayerVariablesSyncMessage::handleData);
	}

	/**
	 * A player gets their own variables and the map variables whenever they enter the world.
	 */
	@Mod.EventBusSubscriber
	public static class EventBusVariableHandlers {
		@SubscribeEvent
		public static void onPlayerLoggedInSyncPlayerVariables(PlayerEvent.PlayerLoggedInEvent event) {
			syncAll(event.getEntity());
		}

		@SubscribeEvent
		public static void onPlayerRespawnedSyncPlayerVariables(PlayerEvent.PlayerRespawnEvent event) {
			syncAll(event.getEntity());
		}

		@SubscribeEvent
		public static void onPlayerChangedDimensionSyncPlayerVariables(PlayerEvent.PlayerChangedDimensionEvent event) {
			syncAll(event.getEntity());
		}

		/**
		 * Only server players are synced, so the same events firing on a client do nothing. The
		 * player gets their own variables first, then the shared map variables from the overworld,
		 * whatever dimension they are in.
		 */
		private static void syncAll(Player entity) {
			if (entity instanceof ServerPlayer player) {
				player.getData(PLAYER_VARIABLES).syncPlayerVariables(player);
				PacketDistributor.PLAYER.with(player).send(new SavedDataSyncMessage(MapVariables.get(player.level())));
			}
		}
	}

	/**
	 * Fields are public and set directly by callers. A change is neither marked for saving nor
	 * sent to clients until syncData is called.
	 */
	public static class MapVariables extends SavedData {
		public static final String DATA_NAME = "legacy_battle_minigame_mapvars";
		public boolean GameActive = false;
		public boolean GodMode = false;
		public boolean gameOver = false;
		public boolean showdown = false;
		public boolean showShowdown = false;
		public boolean chestRefill = false;
		public boolean roundStarted = false;
		public boolean startStringVisible = false;
		public boolean initMap = false;
		public String currentMap = "";
		public String mapChests = "";
		public String startString = "";
		public String winner = "";
		public double tick = 0;
		public double minutesPassed = 0;
		public double mapCount = 0;
		public double readyCount = 0;
		public double refillAnimPhase = 0;
		public double spectatorHeightLimit = 0;
		public double votesCove = 0;
		public double votesCrucible = 0;
		public double votesCavern = 0;

		/**
		 * Used both when loading from disk and when decoding a sync message.
		 */
		public static MapVariables load(CompoundTag tag) {
			MapVariables data = new MapVariables();
			data.read(tag);
			return data;
		}

		/**
		 * Keys must match save exactly. A missing key reads as false, an empty string or 0.0, so
		 * older saves load with defaults for newer fields.
		 */
		public void read(CompoundTag nbt) {
			GameActive = nbt.getBoolean("GameActive");
			GodMode = nbt.getBoolean("GodMode");
			gameOver = nbt.getBoolean("gameOver");
			showdown = nbt.getBoolean("showdown");
			showShowdown = nbt.getBoolean("showShowdown");
			chestRefill = nbt.getBoolean("chestRefill");
			roundStarted = nbt.getBoolean("roundStarted");
			startStringVisible = nbt.getBoolean("startStringVisible");
			initMap = nbt.getBoolean("initMap");
			currentMap = nbt.getString("currentMap");
			mapChests = nbt.getString("mapChests");
			startString = nbt.getString("startString");
			winner = nbt.getString("winner");
			tick = nbt.getDouble("tick");
			minutesPassed = nbt.getDouble("minutesPassed");
			mapCount = nbt.getDouble("mapCount");
			readyCount = nbt.getDouble("readyCount");
			refillAnimPhase = nbt.getDouble("refillAnimPhase");
			spectatorHeightLimit = nbt.getDouble("spectatorHeightLimit");
			votesCove = nbt.getDouble("votesCove");
			votesCrucible = nbt.getDouble("votesCrucible");
			votesCavern = nbt.getDouble("votesCavern");
		}

		@Override
		public CompoundTag save(CompoundTag nbt) {
			nbt.putBoolean("GameActive", GameActive);
			nbt.putBoolean("GodMode", GodMode);
			nbt.putBoolean("gameOver", gameOver);
			nbt.putBoolean("showdown", showdown);
			nbt.putBoolean("showShowdown", showShowdown);
			nbt.putBoolean("chestRefill", chestRefill);
			nbt.putBoolean("roundStarted", roundStarted);
			nbt.putBoolean("startStringVisible", startStringVisible);
			nbt.putBoolean("initMap", initMap);
			nbt.putString("currentMap", currentMap);
			nbt.putString("mapChests", mapChests);
			nbt.putString("startString", startString);
			nbt.putString("winner", winner);
			nbt.putDouble("tick", tick);
			nbt.putDouble("minutesPassed", minutesPassed);
			nbt.putDouble("mapCount", mapCount);
			nbt.putDouble("readyCount", readyCount);
			nbt.putDouble("refillAnimPhase", refillAnimPhase);
			nbt.putDouble("spectatorHeightLimit", spectatorHeightLimit);
			nbt.putDouble("votesCove", votesCove);
			nbt.putDouble("votesCrucible", votesCrucible);
			nbt.putDouble("votesCavern", votesCavern);
			return nbt;
		}

		/**
		 * setDirty makes the next world save write the data. Only on the server is the whole
		 * object also sent to every connected player; on a client, nothing is sent.
		 */
		public void syncData(LevelAccessor world) {
			this.setDirty();
			if (!world.isClientSide())
				PacketDistributor.ALL.noArg().send(new SavedDataSyncMessage(this));
		}

		/**
		 * Replaced wholesale by each incoming SavedDataSyncMessage. Until the first one arrives,
		 * it holds the defaults.
		 */
		static MapVariables clientSide = new MapVariables();

		/**
		 * The server keeps the map variables with the overworld; a client reads the copy last synced to it.
		 */
		public static MapVariables get(LevelAccessor world) {
			// computeIfAbsent loads the data from the overworld's storage, or creates defaults if
			// none is saved. Any accessor that is not a ServerLevel gets clientSide.
			if (world instanceof ServerLevel level)
				return level.getServer().overworld().getDataStorage().computeIfAbsent(new SavedData.Factory<>(MapVariables::new, MapVariables::load), DATA_NAME);
			return clientSide;
		}
	}

	public record SavedDataSyncMessage(MapVariables data) implements CustomPacketPayload {
		public static final ResourceLocation ID = new ResourceLocation(VeldeTecMod.MODID, "saved_data_sync");

		/**
		 * The whole MapVariables travels as one NBT compound, decoded through the same load used
		 * for disk.
		 */
		public SavedDataSyncMessage(FriendlyByteBuf buffer) {
			this(MapVariables.load(buffer.readNbt()));
		}

		@Override
		public void write(FriendlyByteBuf buffer) {
			// Encoding reuses save on a fresh tag, so the wire format is exactly the saved format.
			buffer.writeNbt(data.save(new CompoundTag()));
		}

		@Override
		public ResourceLocation id() {
			return ID;
		}

		public static void handleData(final SavedDataSyncMessage message, final PlayPayloadContext context) {
			// Only server-to-client copies are applied. Swapping the static reference happens on
			// the main thread, so readers never see a half-updated object.
			if (context.flow() == PacketFlow.CLIENTBOUND && message.data != null) {
				context.workHandler().submitAsync(() -> MapVariables.clientSide = message.data).exceptionally(e -> {
					context.packetHandler().disconnect(Component.literal(e.getMessage()));
					return null;
				});
			}
		}
	}

	/**
	 * Serialized through the attachment for saving, and through PlayerVariablesSyncMessage for
	 * sending. Both use the same keys.
	 */
	public static class PlayerVariables implements INBTSerializable<CompoundTag> {
		public boolean ready = false;
		public boolean hasVoted = false;
		public String mapVoted = "";
		public boolean uiCooldown = false;
		public boolean nextTick = false;

		@Override
		public CompoundTag serializeNBT() {
			CompoundTag nbt = new CompoundTag();
			nbt.putBoolean("ready", ready);
			nbt.putBoolean("hasVoted", hasVoted);
			nbt.putString("mapVoted", mapVoted);
			nbt.putBoolean("uiCooldown", uiCooldown);
			nbt.putBoolean("nextTick", nextTick);
			return nbt;
		}

		@Override
		public void deserializeNBT(CompoundTag nbt) {
			ready = nbt.getBoolean("ready");
			hasVoted = nbt.getBoolean("hasVoted");
			mapVoted = nbt.getString("mapVoted");
			uiCooldown = nbt.getBoolean("uiCooldown");
			nextTick = nbt.getBoolean("nextTick");
		}

		/**
		 * Sends to that one player only. A non-server entity is ignored.
		 */
		public void syncPlayerVariables(Entity entity) {
			if (entity instanceof ServerPlayer serverPlayer)
				PacketDistributor.PLAYER.with(serverPlayer).send(new PlayerVariablesSyncMessage(this));
		}
	}

	public record PlayerVariablesSyncMessage(PlayerVariables data) implements CustomPacketPayload {
		public static final ResourceLocation ID = new ResourceLocation(VeldeTecMod.MODID, "player_variables_sync");

		/**
		 * Builds fresh defaults, then overwrites them from the received compound.
		 */
		public PlayerVariablesSyncMessage(FriendlyByteBuf buffer) {
			this(new PlayerVariables());
			data.deserializeNBT(buffer.readNbt());
		}

		@Override
		public void write(FriendlyByteBuf buffer) {
			buffer.writeNbt(data.serializeNBT());
		}

		@Override
		public ResourceLocation id() {
			return ID;
		}

		public static void handleData(final PlayerVariablesSyncMessage message, final PlayPayloadContext context) {
			if (context.flow() == PacketFlow.CLIENTBOUND && message.data != null) {
				// On the client, context.player() is the local player. The received values are
				// copied into its existing attachment through a serialize and deserialize round
				// trip, so the attachment object itself is kept.
				context.workHandler().submitAsync(() -> context.player().get().getData(PLAYER_VARIABLES).deserializeNBT(message.data.serializeNBT())).exceptionally(e -> {
					context.packetHandler().disconnect(Component.literal(e.getMessage()));
					return null;
				});
			}
		}
	}
}
