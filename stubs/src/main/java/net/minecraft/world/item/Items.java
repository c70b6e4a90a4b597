// Stand-in for Minecraft's Items: the vanilla items that the loot tables and tests name.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Items {
	public static final Item AIR = register("air");
	public static final Item STONE_SWORD = register("stone_sword");
	public static final Item IRON_SWORD = register("iron_sword");
	public static final Item DIAMOND_SWORD = register("diamond_sword");
	public static final Item IRON_AXE = register("iron_axe");
	public static final Item BOW = register("bow");
	public static final Item ARROW = register("arrow");
	public static final Item LEATHER_CHESTPLATE = register("leather_chestplate");
	public static final Item LEATHER_BOOTS = register("leather_boots");
	public static final Item IRON_HELMET = register("iron_helmet");
	public static final Item IRON_CHESTPLATE = register("iron_chestplate");
	public static final Item IRON_LEGGINGS = register("iron_leggings");
	public static final Item IRON_BOOTS = register("iron_boots");
	public static final Item DIAMOND_CHESTPLATE = register("diamond_chestplate");
	public static final Item BREAD = register("bread");
	public static final Item APPLE = register("apple");
	public static final Item COOKED_BEEF = register("cooked_beef");
	public static final Item COOKED_PORKCHOP = register("cooked_porkchop");
	public static final Item GOLDEN_APPLE = register("golden_apple");

	private static Item register(String name) {
		// Every item gets default properties, so swords, axes, bows and armour stack to 64 here,
		// where Minecraft limits them to 1.
		return BuiltInRegistries.ITEM.register(new ResourceLocation(name), new Item(new Item.Properties()));
	}
}
