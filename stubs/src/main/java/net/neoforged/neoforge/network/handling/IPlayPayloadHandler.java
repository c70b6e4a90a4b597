// Stand-in for NeoForge's IPlayPayloadHandler: the host is not available here.
package net.neoforged.neoforge.network.handling;

@FunctionalInterface
public interface IPlayPayloadHandler<T> {
	void handle(T payload, PlayPayloadContext context);
}
