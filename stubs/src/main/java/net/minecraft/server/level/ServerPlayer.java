// Stand-in for Minecraft's ServerPlayer: game mode, menus opened on its client, death and respawn.
package net.minecraft.server.level;

import java.util.List;

import com.mojang.authlib.GameProfile;

import io.netty.buffer.Unpooled;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.GameType;

public class ServerPlayer extends Player {
	public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode();
	public ServerGamePacketListenerImpl connection;
	private final MinecraftServer server;
	private int containerCounter;

	public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
		super(level, profile);
		this.server = server;
	}

	/**
	 * Posts no game mode change event and leaves abilities unchanged; the game does both.
	 */
	public boolean setGameMode(GameType gameMode) {
		if (this.gameMode.getGameModeForPlayer() == gameMode)
			return false;
		this.gameMode.changeGameModeForPlayer(gameMode);
		for (ServerPlayer player : server.getPlayerList().getPlayers())
			player.connection.client.getConnection().getPlayerInfo(getGameProfile().getId()).setGameMode(gameMode);
		return true;
	}

	public void openMenu(MenuProvider provider, BlockPos pos) {
		if (containerMenu != inventoryMenu)
			closeContainer();
		int containerId = containerCounter = containerCounter % 100 + 1;
		// Not checked for null; the game opens nothing when createMenu gives null.
		AbstractContainerMenu menu = provider.createMenu(containerId, getInventory(), this);
		containerMenu = menu;
		FriendlyByteBuf extraData = new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(pos);
		Component title = provider.getDisplayName();
		List<ItemStack> items = menu.slots.stream().map(slot -> slot.getItem().copy()).toList();
		connection.client.execute(() -> {
			MenuScreens.create(menu.getType(), connection.client, containerId, title, extraData);
			connection.client.player.containerMenu.initializeContents(menu.getStateId(), items, menu.getCarried());
		});
	}

	@Override
	public void closeContainer() {
		connection.client.execute(() -> connection.client.player.clientSideCloseContainer());
		doCloseContainer();
	}

	public void doCloseContainer() {
		containerMenu.removed(this);
		containerMenu = inventoryMenu;
	}

	@Override
	public void onUpdateAbilities() {
		connection.client.player.getAbilities().invulnerable = getAbilities().invulnerable;
	}

	@Override
	public void die(DamageSource source) {
		super.die(source);
		// Respawns at once on the server; in the game the client asks to respawn when this rule is
		// on.
		if (level().getLevelData().getGameRules().getBoolean(GameRules.RULE_DO_IMMEDIATE_RESPAWN))
			server.getPlayerList().respawn(this);
	}

	/**
	 * Resets this same player; the game's respawn makes a new ServerPlayer instead.
	 */
	public void respawn() {
		setHealth(getMaxHealth());
		removeAllEffects();
		clearAttachmentsOnDeath();
		if (containerMenu != inventoryMenu)
			closeContainer();
	}

	public CommandSourceStack createCommandSourceStack() {
		return new CommandSourceStack((ServerLevel) level(), position(), this);
	}
}
