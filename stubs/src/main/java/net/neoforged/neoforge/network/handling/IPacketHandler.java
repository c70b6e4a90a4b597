// Stand-in for NeoForge's IPacketHandler: the host is not available here.
package net.neoforged.neoforge.network.handling;

import net.minecraft.network.chat.Component;

@FunctionalInterface
public interface IPacketHandler {
	void disconnect(Component reason);
}
