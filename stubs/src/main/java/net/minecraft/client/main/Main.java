// Stand-in for the game's start: loads the mod, starts the server, and plays the players' actions read from standard input.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.fml.ModLoader;

public class Main {
	private static final String USAGE = "usage: join NAME | NAME /COMMAND | NAME click LABEL | NAME inventory | NAME close | NAME dies | wait TICKS";
	private static final Map<String, String> shown = new HashMap<>();

	public static void main(String[] args) throws Exception {
		ModLoader.load();
		MinecraftServer server = new MinecraftServer();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			String[] words = line.trim().split("\\s+", 3);
			try {
				if (words[0].equals("join") && words.length == 2)
					server.getPlayerList().join(words[1]);
				else if (words[0].equals("wait") && words.length == 2)
					for (int ticks = Integer.parseInt(words[1]); ticks > 0; ticks--) {
						server.tickServer();
						show(server);
					}
				else
					act(server, server.getPlayerList().getPlayerByName(words[0]), words);
			} catch (RuntimeException e) {
				System.out.println(USAGE);
			}
			show(server);
		}
	}

	private static void act(MinecraftServer server, ServerPlayer player, String[] words) {
		Minecraft client = player.connection.client;
		String action = words.length > 1 ? words[1] : "";
		if (action.startsWith("/"))
			server.getCommands().performPrefixedCommand(player.createCommandSourceStack(), words.length > 2 ? action + " " + words[2] : action);
		else if (action.equals("click") && words.length == 3)
			client.execute(() -> {
				// Clicks one pixel inside the first button whose label equals the rest of the
				// line.
				Button button = client.screen.renderables.stream().filter(b -> b.getMessage().getString().equals(words[2])).findFirst().orElseThrow();
				client.screen.mouseClicked(button.getX() + 1, button.getY() + 1, 0);
			});
		else if (action.equals("inventory") && words.length == 2)
			client.setScreen(new InventoryScreen(client.player));
		else if (action.equals("close") && words.length == 2 && client.screen != null)
			client.execute(() -> client.screen.keyPressed(256, 0, 0));
		else if (action.equals("dies") && words.length == 2)
			player.kill();
		else
			throw new IllegalArgumentException();
	}

	private static void show(MinecraftServer server) {
		for (ServerPlayer player : server.getPlayerList().getPlayers()) {
			String name = player.getGameProfile().getName();
			GuiGraphics hud = player.connection.client.renderGui();
			String text = Stream.concat(hud.strings.stream(), hud.textures.stream().map(t -> t.substring(0, t.indexOf(' ')))).collect(Collectors.joining(" | "));
			print(name + " hud", text.isEmpty() ? "(empty)" : text);
			print(name + " screen", player.connection.client.screen == null ? "(none)" : String.join(" | ", player.connection.client.renderScreen().strings));
		}
	}

	private static void print(String key, String text) {
		// Prints a key's text only when it differs from what was last printed for it.
		if (!text.equals(shown.put(key, text)))
			System.out.println("[" + key + "] " + text);
	}
}
