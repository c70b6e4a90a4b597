// Stand-in for Minecraft's LootContextParam: the host is not available here.
package net.minecraft.world.level.storage.loot.parameters;

public class LootContextParam<T> {
}
