// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.network.chat.Component;
import org.joml.Matrix4f;

public class Font {
    /**
     * Six per character here; the game adds up each glyph's own advance and skips formatting
     * codes.
     */
    public int m_92895_(String text) { return text.length() * 6; }
    public int m_92852_(Component text) { return m_92895_(text.getString()); }
    public enum DisplayMode { NORMAL }
    // Draws one glyph quad for each visible character.
    public int m_272078_(String text, float x, float y, int color, boolean shadow, Matrix4f pose, MultiBufferSource buffer, DisplayMode mode, int background, int light, boolean bidi) {
        VertexConsumer glyphs = buffer.m_6299_(RenderType.text());
        for (int i = 0; i < text.length(); i++) {
            if (Character.isWhitespace(text.charAt(i))) continue;
            float left = x + i * 6;
            for (int c = 0; c < 4; c++) glyphs.m_252986_(pose, left + c / 2 * 5, y + (c + 1) / 2 % 2 * 8, 0).m_85969_(light).m_5752_();
        }
        return (int) x + m_92895_(text);
    }
}
