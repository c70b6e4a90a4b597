/*
 * A static initializer loads the mod once per JVM, and each test then starts from a cleared mod
 * work queue, captured standard output and a new server ticked 20 times. Helpers let subclasses
 * tick that server, join players, run commands as them, reach a player's client and click its
 * buttons. Other helpers read map and player variables, the captured log, and private fields found
 * by reflection. restoreOut runs after each test, so later output goes back to the real console.
 */
package net.veldetec;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.Collection;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

import net.veldetec.network.VeldeTecModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.fml.ModLoader;

/**
 * Loads the mod into the host once, and gives each test a fresh server whose world has loaded.
 */
abstract class HostTest {
	static {
		try {
			ModLoader.load();
		} catch (Exception e) {
			// A load failure becomes a class initialisation error, so no test in any subclass runs
			// without the mod loaded.
			throw new ExceptionInInitializerError(e);
		}
	}

	protected MinecraftServer server;
	protected ServerLevel level;
	private final ByteArrayOutputStream log = new ByteArrayOutputStream();
	private final PrintStream out = System.out;

	@BeforeEach
	void startServer() throws Exception {
		// Work that an earlier test's server queued would otherwise run on this one.
		Field queue = VeldeTecMod.class.getDeclaredField("workQueue");
		queue.setAccessible(true);
		((Collection<?>) queue.get(null)).clear();
		// With autoflush on, each println lands in the buffer at once, so log() already shows
		// sounds and messages printed during the same call.
		System.setOut(new PrintStream(log, true));
		server = new MinecraftServer();
		level = server.overworld();
		tick(20);
	}

	@AfterEach
	void restoreOut() {
		System.setOut(out);
	}

	protected void tick(int ticks) {
		for (int i = 0; i < ticks; i++)
			server.tickServer();
	}

	protected ServerPlayer join(String name) {
		return server.getPlayerList().join(name);
	}

	protected void command(ServerPlayer player, String command) {
		server.getCommands().performPrefixedCommand(player.createCommandSourceStack(), command);
	}

	protected static Minecraft client(ServerPlayer player) {
		return player.connection.client;
	}

	protected static void click(ServerPlayer player, String label) {
		Minecraft client = client(player);
		client.execute(() -> {
			Button button = client.screen.renderables.stream().filter(b -> b.getMessage().getString().equals(label)).findFirst().orElseThrow();
			// The click lands one pixel in from the button's top-left corner, inside its bounds.
			// The button is matched by its exact label, and orElseThrow fails when no button
			// carries that label.
			client.screen.mouseClicked(button.getX() + 1, button.getY() + 1, 0);
		});
	}

	protected VeldeTecModVariables.MapVariables vars() {
		return VeldeTecModVariables.MapVariables.get(level);
	}

	protected static VeldeTecModVariables.PlayerVariables vars(net.minecraft.world.entity.player.Player player) {
		return player.getData(VeldeTecModVariables.PLAYER_VARIABLES);
	}

	protected String log() {
		return log.toString();
	}

	/**
	 * Walks from the target's class up through each superclass and returns the first declared
	 * field with that name. The NoSuchFieldException is rethrown only after the topmost class,
	 * which has no superclass, has also been searched.
	 */
	protected static Object field(Object target, String name) throws ReflectiveOperationException {
		for (Class<?> type = target.getClass();; type = type.getSuperclass())
			try {
				Field field = type.getDeclaredField(name);
				field.setAccessible(true);
				return field.get(target);
			} catch (NoSuchFieldException e) {
				if (type.getSuperclass() == null)
					throw e;
			}
	}
}
