// Stand-in for Minecraft 1.20.1: only what the mod calls.
package com.mojang.blaze3d.platform;

// Only the GUI-scaled size the host gives it.
public class Window {
    private final int guiScaledWidth, guiScaledHeight;
    public Window(int guiScaledWidth, int guiScaledHeight) { this.guiScaledWidth = guiScaledWidth; this.guiScaledHeight = guiScaledHeight; }
    public int m_85445_() { return guiScaledWidth; }
    public int m_85446_() { return guiScaledHeight; }
}
