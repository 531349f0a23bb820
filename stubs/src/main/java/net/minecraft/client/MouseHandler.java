// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.client;

public class MouseHandler {
    public boolean grabbed;
    public void m_91601_() { grabbed = true; }
}
