// Stand-in for FML's mod loading: reads mods.toml, constructs the @Mod class, registers subscribers and fires the setup events.
package net.neoforged.fml;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import net.minecraft.locale.Language;
import net.minecraft.world.item.Items;
import net.neoforged.bus.EventBus;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlerEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public class ModLoader {
	private static final String MOD = "Lnet/neoforged/fml/common/Mod;";
	private static final String SUBSCRIBER = "Lnet/neoforged/fml/common/Mod$EventBusSubscriber;";
	private static boolean loaded;

	public static synchronized void load() throws Exception {
		if (loaded)
			return;
		loaded = true;
		// As the game's bootstrap does, the vanilla items are registered before any mod.
		Items.AIR.getMaxStackSize();
		URL toml = ClassLoader.getSystemResource("META-INF/mods.toml");
		// Only the first modId in the first mods.toml found is used; FML loads every mod that is
		// listed.
		Matcher modId = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(toml.openStream().readAllBytes()));
		modId.find();
		try (InputStream in = ClassLoader.getSystemResourceAsStream("assets/" + modId.group(1) + "/lang/en_us.json")) {
			if (in != null)
				Language.getInstance().table.putAll(new Gson().<Map<String, String>>fromJson(new InputStreamReader(in), new TypeToken<Map<String, String>>() {
				}.getType()));
		}
		String modClass = null;
		Map<String, Boolean> subscribers = new TreeMap<>();
		try (Stream<Path> files = Files.walk(Path.of(toml.toURI()).getParent().getParent())) {
			for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
				ClassNode node = new ClassNode();
				new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
				for (AnnotationNode annotation : node.visibleAnnotations == null ? List.<AnnotationNode>of() : node.visibleAnnotations) {
					List<Object> values = annotation.values == null ? List.of() : annotation.values;
					if (annotation.desc.equals(MOD))
						modClass = node.name.replace('/', '.');
					else if (annotation.desc.equals(SUBSCRIBER)
							&& (!values.contains("value") || ((List<?>) values.get(values.indexOf("value") + 1)).stream().anyMatch(dist -> ((String[]) dist)[1].equals("CLIENT"))))
						subscribers.put(node.name.replace('/', '.'), values.contains("bus") && ((String[]) values.get(values.indexOf("bus") + 1))[1].equals("MOD"));
				}
			}
		}
		IEventBus modBus = new EventBus();
		// The mod class must have a constructor taking an IEventBus here; FML also accepts other
		// constructor forms.
		Class.forName(modClass).getConstructor(IEventBus.class).newInstance(modBus);
		for (Map.Entry<String, Boolean> subscriber : subscribers.entrySet())
			(subscriber.getValue() ? modBus : NeoForge.EVENT_BUS).register(Class.forName(subscriber.getKey()));
		// One RegisterEvent is posted in all, where FML posts one per registry; the client and
		// server setup events are not posted.
		for (Event event : List.of(new RegisterEvent(), new FMLCommonSetupEvent(), new RegisterPayloadHandlerEvent(), new EntityRenderersEvent.RegisterLayerDefinitions(),
				new EntityRenderersEvent.RegisterRenderers(), new RegisterMenuScreensEvent()))
			modBus.post(event);
	}
}
