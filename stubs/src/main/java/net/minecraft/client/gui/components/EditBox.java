// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    private String value = "";
    private static final int MAX_LENGTH = 32;
    public EditBox(Font font, int x, int y, int width, int height, Component message) { super(x, y, width, height, message); }
    public void m_94144_(String value) { this.value = value.length() > MAX_LENGTH ? value.substring(0, MAX_LENGTH) : value; }
    public String m_94155_() { return value; }
    @Override public boolean m_5534_(char c, int mods) {
        if (!f_93624_ || !m_93696_() || c < ' ' || c == 127 || c == '\u00a7') return false;
        // Always appends at the end here, whereas the game inserts at the cursor and replaces any
        // selection.
        if (value.length() < MAX_LENGTH) value += c;
        return true;
    }
    @Override public boolean m_7933_(int key, int scan, int mods) {
        if (!m_93696_() || key != 259 || value.isEmpty()) return false;
        value = value.substring(0, value.length() - 1);
        return true;
    }
    @Override protected String label() { return value + (m_93696_() ? "_" : ""); }
}
