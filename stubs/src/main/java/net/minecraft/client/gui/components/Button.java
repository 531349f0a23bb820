// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Button extends AbstractWidget {
    public interface OnPress { void m_93750_(Button button); }
    private final OnPress onPress;
    protected Button(int x, int y, int width, int height, Component message, OnPress onPress) { super(x, y, width, height, message); this.onPress = onPress; }
    public static Builder m_253074_(Component message, OnPress onPress) { return new Builder(message, onPress); }
    @Override public void m_5716_(double mx, double my) { onPress.m_93750_(this); }

    public static class Builder {
        private final Component message;
        private final OnPress onPress;
        private Tooltip tooltip;
        private int x, y, width = 150, height = 20;
        public Builder(Component message, OnPress onPress) { this.message = message; this.onPress = onPress; }
        public Builder m_252794_(int x, int y) { this.x = x; this.y = y; return this; }
        public Builder m_253046_(int width, int height) { this.width = width; this.height = height; return this; }
        public Builder m_252987_(int x, int y, int width, int height) { return m_252794_(x, y).m_253046_(width, height); }
        public Builder m_257505_(Tooltip tooltip) { this.tooltip = tooltip; return this; }
        /**
         * Built with no narration supplier, unlike the game's builder, which hands one to every
         * button.
         */
        public Button m_253136_() { Button b = new Button(x, y, width, height, message, onPress); b.m_257544_(tooltip); return b; }
    }
}
