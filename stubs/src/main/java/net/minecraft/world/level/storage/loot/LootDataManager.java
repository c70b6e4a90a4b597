// Stand-in for Minecraft's LootDataManager: reads data/<namespace>/loot_tables/<path>.json from the classpath.
package net.minecraft.world.level.storage.loot;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.resources.ResourceLocation;

public class LootDataManager {
	private final Map<ResourceLocation, LootTable> tables = new HashMap<>();

	public LootTable getLootTable(ResourceLocation id) {
		// Tables are parsed on first request rather than at reload; a missing file gives a table
		// with no pools.
		return tables.computeIfAbsent(id, k -> {
			InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream("data/" + id.namespace() + "/loot_tables/" + id.path() + ".json");
			return new LootTable(in == null ? new JsonObject() : JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject());
		});
	}
}
