// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.Map;
import java.util.TreeMap;

public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType type);

    // Host: counts the quads drawn into it, per render type.
    class BufferSource implements MultiBufferSource {
        private final Map<String, Integer> vertices = new TreeMap<>();
        @Override public VertexConsumer m_6299_(RenderType type) { return () -> vertices.merge(type.toString(), 1, Integer::sum); }
        public int quads() { return vertices.values().stream().mapToInt(v -> v / 4).sum(); }
    }
}
