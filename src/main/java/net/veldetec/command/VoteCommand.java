/*
 * Registers a /vote command. When a server player runs it, the command opens VotingMenu at the
 * block containing the command source's position, and that position travels in the menu's extra
 * data. Any other source, such as the console, gets no menu. The command always returns 0.
 */
package net.veldetec.command;

import io.netty.buffer.Unpooled;
import net.veldetec.world.inventory.VotingMenu;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

/**
 * Opens the voting screen for the player who typed /vote, with their position for the menu.
 */
@Mod.EventBusSubscriber
public class VoteCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// No permission requirement is attached, so any source can run the command.
		event.getDispatcher().register(Commands.literal("vote").executes(arguments -> {
			Entity entity = arguments.getSource().getEntity();
			if (entity instanceof ServerPlayer _ent) {
				// containing floors each coordinate: (10.7, 64.0, -3.2) becomes (10, 64, -4).
				BlockPos _bpos = BlockPos.containing(arguments.getSource().getPosition().x(), arguments.getSource().getPosition().y(), arguments.getSource().getPosition().z());
				// Passing _bpos here writes it into the data sent to the client, so the client's
				// copy of the menu is built with the same position.
				_ent.openMenu(new MenuProvider() {
					@Override
					public Component getDisplayName() {
						return Component.literal("Voting");
					}

					@Override
					public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
						// The server's menu gets its own buffer holding the same position, so both
						// sides read identical extra data.
						return new VotingMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(_bpos));
					}
				}, _bpos);
			}
			return 0;
		}));
	}
}
