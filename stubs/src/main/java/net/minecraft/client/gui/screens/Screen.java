// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.network.chat.Component;

public class Screen {
    protected final Component f_96539_;
    protected Minecraft f_96541_;
    protected Font f_96547_;
    public int f_96543_, f_96544_;
    private final List<AbstractWidget> widgets = new ArrayList<>();
    private AbstractWidget focused;
    protected Screen(Component title) { f_96539_ = title; }
    public void m_6575_(Minecraft minecraft, int width, int height) {
        f_96541_ = minecraft; f_96547_ = minecraft.f_91062_; f_96543_ = width; f_96544_ = height;
        m_169413_();
        m_7856_();
    }
    protected void m_7856_() {}
    public void m_86600_() {}
    public void m_7861_() {}
    public void m_7379_() { f_96541_.m_91152_(null); }
    public boolean m_7043_() { return true; }
    protected <T extends AbstractWidget> T m_142416_(T widget) { widgets.add(widget); return widget; }
    protected void m_169413_() { widgets.clear(); focused = null; }
    public void m_7522_(AbstractWidget widget) {
        if (focused != null) focused.m_93692_(false);
        focused = widget;
        if (widget != null) widget.m_93692_(true);
    }
    public void m_88315_(GuiGraphics g, int mx, int my, float partialTick) { for (AbstractWidget w : List.copyOf(widgets)) w.m_88315_(g, mx, my, partialTick); }
    /**
     * Always the translucent gradient here, whereas the game draws it only while a level is loaded
     * and draws the dirt background otherwise.
     */
    public void m_280273_(GuiGraphics g) { g.m_280024_(0, 0, f_96543_, f_96544_, -1072689136, -804253680); }
    /**
     * A plain grey fill here, whereas the game tiles the dirt texture darkened to this grey.
     */
    public void m_280039_(GuiGraphics g) { g.m_280509_(0, 0, f_96543_, f_96544_, 0xFF404040); }
    public boolean m_6375_(double mx, double my, int button) {
        for (AbstractWidget w : List.copyOf(widgets)) if (w.m_6375_(mx, my, button)) { m_7522_(w); return true; }
        return false;
    }
    public boolean m_7979_(double mx, double my, int button, double dx, double dy) { return false; }
    public boolean m_7933_(int key, int scan, int mods) {
        // Escape always closes here, whereas the game first checks shouldCloseOnEsc and also moves
        // focus on Tab and the arrow keys.
        if (key == 256) { m_7379_(); return true; }
        return focused != null && focused.m_7933_(key, scan, mods);
    }
    public boolean m_7920_(int key, int scan, int mods) { return false; }
    public boolean m_5534_(char c, int mods) { return focused != null && focused.m_5534_(c, mods); }
    // Host: click the first active button whose label is the text, at its centre, as the mouse would.
    public boolean click(String text) {
        for (AbstractWidget w : List.copyOf(widgets))
            if (w.f_93623_ && w.f_93624_ && w.m_6035_().getString().equals(text)) return m_6375_(w.m_252754_() + w.m_5711_() / 2.0, w.m_252907_() + w.m_93694_() / 2.0, 0);
        return false;
    }
    // Host: replaces the focused box's text, as selecting all and typing does.
    public void type(String text) {
        if (focused instanceof EditBox box) box.m_94144_("");
        for (char c : text.toCharArray()) m_5534_(c, 0);
    }
}
