// Stand-in for NeoForge's FakePlayerFactory: a server player with no connection, whose packets go nowhere.
package net.neoforged.neoforge.common.util;

import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class FakePlayerFactory {
	public static ServerPlayer getMinecraft(ServerLevel level) {
		// New player each call; NeoForge caches one.
		return new ServerPlayer(level.getServer(), level, new GameProfile(UUID.nameUUIDFromBytes("[Minecraft]".getBytes()), "[Minecraft]"));
	}
}
