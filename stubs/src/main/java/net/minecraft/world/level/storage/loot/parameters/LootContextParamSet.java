// Stand-in for Minecraft's LootContextParamSet: the host is not available here.
package net.minecraft.world.level.storage.loot.parameters;

public class LootContextParamSet {
}
