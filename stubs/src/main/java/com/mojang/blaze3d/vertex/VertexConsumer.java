// Stand-in for blaze3d's VertexConsumer: no renderer runs here, so it takes no vertices.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
}
