// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {
    protected int f_93618_, f_93619_;
    public boolean f_93623_ = true, f_93624_ = true;
    private final int x, y;
    private final Component message;
    private Tooltip tooltip;
    private boolean focused;
    protected AbstractWidget(int x, int y, int width, int height, Component message) { this.x = x; this.y = y; f_93618_ = width; f_93619_ = height; this.message = message; }
    public int m_252754_() { return x; }
    public int m_252907_() { return y; }
    public int m_5711_() { return f_93618_; }
    public int m_93694_() { return f_93619_; }
    public Component m_6035_() { return message; }
    public void m_257544_(Tooltip tooltip) { this.tooltip = tooltip; }
    public boolean m_93696_() { return focused; }
    public void m_93692_(boolean focused) { this.focused = focused; }
    public boolean m_5953_(double mx, double my) { return f_93623_ && f_93624_ && mx >= x && my >= y && mx < x + f_93618_ && my < y + f_93619_; }
    public boolean m_6375_(double mx, double my, int button) {
        if (button != 0 || !m_5953_(mx, my)) return false;
        // No click sound plays here, whereas the game plays the button-press sound before onClick.
        m_5716_(mx, my);
        return true;
    }
    public void m_5716_(double mx, double my) {}
    public boolean m_7933_(int key, int scan, int mods) { return false; }
    public boolean m_5534_(char c, int mods) { return false; }
    protected String label() { return message.getString(); }
    public void m_88315_(GuiGraphics g, int mx, int my, float partialTick) {
        if (!f_93624_) return;
        g.drawn.add("[" + label() + "]");
        if (tooltip != null && m_5953_(mx, my)) g.drawn.add(tooltip.message.getString());
    }
}
