// Stand-in for NeoForge's INBTSerializable: the host is not available here.
package net.neoforged.neoforge.common.util;

public interface INBTSerializable<T> {
	T serializeNBT();

	void deserializeNBT(T nbt);
}
