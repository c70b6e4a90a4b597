// Stand-in for Minecraft's MultiBufferSource: keeps which render types a frame asked for.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
	VertexConsumer getBuffer(RenderType type);

	class BufferSource implements MultiBufferSource {
		public final List<String> drawn = new ArrayList<>();

		public VertexConsumer getBuffer(RenderType type) {
			drawn.add(type.name());
			return new VertexConsumer() {
			};
		}
	}
}
