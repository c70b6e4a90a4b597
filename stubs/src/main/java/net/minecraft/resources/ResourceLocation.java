// Stand-in for Minecraft's ResourceLocation: the host is not available here.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
	public ResourceLocation(String location) {
		this(location.contains(":") ? location.substring(0, location.indexOf(':')) : "minecraft", location.substring(location.indexOf(':') + 1));
	}

	/**
	 * Never null, unlike Minecraft's.
	 */
	public static ResourceLocation tryParse(String location) {
		return new ResourceLocation(location);
	}

	@Override
	public String toString() {
		return namespace + ":" + path;
	}
}
