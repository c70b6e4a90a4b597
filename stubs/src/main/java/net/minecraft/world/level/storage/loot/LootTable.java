// Stand-in for Minecraft's LootTable: pools with rolls, weighted item entries and set_count.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;

public class LootTable {
	private final JsonObject json;

	LootTable(JsonObject json) {
		this.json = json;
	}

	/**
	 * Only weight, rolls and set_count are read here; conditions, bonus rolls and other functions,
	 * which the game applies, are ignored.
	 */
	public List<ItemStack> getRandomItems(LootParams params) {
		RandomSource random = params.getLevel().random;
		List<ItemStack> items = new ArrayList<>();
		for (JsonElement pool : json.has("pools") ? json.getAsJsonArray("pools") : new JsonArray()) {
			JsonArray entries = pool.getAsJsonObject().getAsJsonArray("entries");
			int total = 0;
			for (JsonElement entry : entries)
				total += weight(entry);
			for (int roll = number(pool.getAsJsonObject().get("rolls"), random); roll > 0 && total > 0; roll--) {
				int pick = random.nextInt(total);
				for (JsonElement entry : entries)
					if ((pick -= weight(entry)) < 0) {
						int count = 1;
						if (entry.getAsJsonObject().has("functions"))
							for (JsonElement function : entry.getAsJsonObject().getAsJsonArray("functions"))
								if (function.getAsJsonObject().get("function").getAsString().endsWith("set_count"))
									count = number(function.getAsJsonObject().get("count"), random);
						// A count above the stack limit stays in one stack here; the game splits
						// it.
						items.add(new ItemStack(BuiltInRegistries.ITEM.get(new ResourceLocation(entry.getAsJsonObject().get("name").getAsString())), count));
						break;
					}
			}
		}
		return items;
	}

	private static int weight(JsonElement entry) {
		return entry.getAsJsonObject().has("weight") ? entry.getAsJsonObject().get("weight").getAsInt() : 1;
	}

	private static int number(JsonElement value, RandomSource random) {
		if (value.isJsonPrimitive())
			return value.getAsInt();
		return Mth.nextInt(random, value.getAsJsonObject().get("min").getAsInt(), value.getAsJsonObject().get("max").getAsInt());
	}
}
