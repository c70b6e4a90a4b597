/*
 * Client-to-server payload for the voting screen's buttons, carrying a button number and a block
 * position. The server handles it on the main thread and first requires the chunk at that position
 * to be loaded. It then dispatches on the number: 0, 1 and 2 call MapVotedCoveProcedure,
 * MapVotedCrucibleProcedure and MapVotedCavernProcedure, and 3 calls SubmitVoteProcedure. Any
 * other number does nothing.
 */
package net.veldetec.network;

import net.veldetec.VeldeTecMod;
import net.veldetec.procedures.MapVotedCavernProcedure;
import net.veldetec.procedures.MapVotedCoveProcedure;
import net.veldetec.procedures.MapVotedCrucibleProcedure;
import net.veldetec.procedures.SubmitVoteProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.network.handling.PlayPayloadContext;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public record VotingButtonMessage(int buttonID, int x, int y, int z) implements CustomPacketPayload {
	public static final ResourceLocation ID = new ResourceLocation(VeldeTecMod.MODID, "voting_buttons");

	public VotingButtonMessage(FriendlyByteBuf buffer) {
		// Four ints read in the same order write sends them: button, x, y, z. That makes 16 bytes
		// in all.
		this(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt());
	}

	@Override
	public void write(FriendlyByteBuf buffer) {
		buffer.writeInt(buttonID);
		buffer.writeInt(x);
		buffer.writeInt(y);
		buffer.writeInt(z);
	}

	@Override
	public ResourceLocation id() {
		return ID;
	}

	public static void handleData(final VotingButtonMessage message, final PlayPayloadContext context) {
		if (context.flow() == PacketFlow.SERVERBOUND) {
			// Only client-to-server copies are acted on. A failure in the action disconnects the
			// sender with the exception's message.
			context.workHandler().submitAsync(() -> handleButtonAction(context.player().get(), message.buttonID, message.x, message.y, message.z)).exceptionally(e -> {
				context.packetHandler().disconnect(Component.literal(e.getMessage()));
				return null;
			});
		}
	}

	/**
	 * Public, so it can also be called directly with a player. The same chunk check and dispatch
	 * then apply.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.level();
		// security measure to prevent arbitrary chunk generation
		if (!world.hasChunkAt(new BlockPos(x, y, z)))
			return;
		// Each check is separate and the IDs are distinct, so exactly one branch runs for 0 to 3,
		// and none for any other value.
		if (buttonID == 0) {
			MapVotedCoveProcedure.execute(entity);
		}
		if (buttonID == 1) {
			MapVotedCrucibleProcedure.execute(entity);
		}
		if (buttonID == 2) {
			MapVotedCavernProcedure.execute(entity);
		}
		if (buttonID == 3) {
			SubmitVoteProcedure.execute(world, entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		// Must run before payload registration, or addNetworkMessage throws.
		VeldeTecMod.addNetworkMessage(VotingButtonMessage.ID, VotingButtonMessage::new, VotingButtonMessage::handleData);
	}
}
