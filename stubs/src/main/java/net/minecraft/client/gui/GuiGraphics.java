// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class GuiGraphics {
    public final List<String> drawn = new ArrayList<>();
    public int quads;
    private final PoseStack pose = new PoseStack();
    public PoseStack m_280168_() { return pose; }
    private final MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
    public MultiBufferSource.BufferSource m_280091_() { return buffers; }
    /**
     * The shadow flag is ignored here, whereas the game draws a darker offset copy when it is set.
     */
    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) { return m_280488_(font, text, x, y, color); }
    /** renderItem: counted, and recorded with where it is, so that the host can click on it. */
    public void m_280480_(ItemStack stack, int x, int y) {
        if (stack.m_41619_()) return;
        quads++;
        drawn.add("[" + ForgeRegistries.ITEMS.getKey(stack.m_41720_()) + " at " + x + " " + y + "]");
    }
    /**
     * Only the text is recorded here; colour and position are dropped, whereas the game renders
     * the glyphs.
     */
    public int m_280488_(Font font, String text, int x, int y, int color) { drawn.add(text); return x + font.m_92895_(text); }
    public int m_280648_(Font font, FormattedCharSequence text, int x, int y, int color) { return m_280488_(font, text.getString(), x, y, color); }
    public void m_280653_(Font font, Component text, int x, int y, int color) { m_280488_(font, text.getString(), x - font.m_92852_(text) / 2, y, color); }
    public void m_280557_(Font font, Component text, int x, int y) { drawn.add(text.getString()); }
    public void m_280509_(int x1, int y1, int x2, int y2, int color) { quads++; }
    public void m_280024_(int x1, int y1, int x2, int y2, int from, int to) { quads++; }
    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int w, int h) { quads++; }
    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int w, int h, int texW, int texH) { quads++; }
    /** setColor: the tint of what is drawn next; drawing here records no colour. */
    public void m_280246_(float r, float g, float b, float a) {}
}
