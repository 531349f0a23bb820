/*
 * Wraps each buffer the delegate hands out in a forwarding consumer that changes only the colour
 * call. Position, uv, overlay, light, normal and end-of-vertex pass straight through to the
 * captured buffer.
 */
package talvetec.bleachreborn.util;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import org.joml.Matrix3f;
import org.joml.Matrix4f;

/**
 * Hands out the delegate's buffers with every vertex colour multiplied by a fixed tint, e.g. a
 * half alpha to draw a model half-transparent.
 */
public class ColoringBufferSource implements MultiBufferSource {
    /**
     * A factor of 1 leaves its channel as it is; a red tint of 0.5 turns a vertex red of 0.8 into
     * 0.4.
     */
    private final float red, green, blue, alpha;
    private final MultiBufferSource delegate;

    public ColoringBufferSource(float red, float green, float blue, float alpha, MultiBufferSource delegate) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
        this.delegate = delegate;
    }

    @Override
    public VertexConsumer m_6299_(RenderType type) {
        // One underlying buffer is fetched for each request and captured by the wrapper below.
        VertexConsumer buffer = delegate.m_6299_(type);
        return new VertexConsumer() {
            @Override public void m_5752_() { buffer.m_5752_(); }
            // Returning the wrapper instead of the inner buffer's result keeps the rest of a
            // chained vertex call going through the wrapper, so a colour set later in the chain is
            // still tinted.
            @Override public VertexConsumer m_252986_(Matrix4f pose, float x, float y, float z) { buffer.m_252986_(pose, x, y, z); return this; }
            @Override public VertexConsumer m_85950_(float r, float g, float b, float a) { buffer.m_85950_(r * red, g * green, b * blue, a * alpha); return this; }
            @Override public VertexConsumer m_7421_(float u, float v) { buffer.m_7421_(u, v); return this; }
            @Override public VertexConsumer m_86008_(int overlay) { buffer.m_86008_(overlay); return this; }
            @Override public VertexConsumer m_85969_(int light) { buffer.m_85969_(light); return this; }
            @Override public VertexConsumer m_252939_(Matrix3f normal, float x, float y, float z) { buffer.m_252939_(normal, x, y, z); return this; }
        };
    }
}
