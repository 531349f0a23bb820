// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.client;

public class KeyMapping {
    private final String name;
    private final int key;
    public KeyMapping(String name, int key, String category) { this.name = name; this.key = key; }
    public boolean m_90832_(int keyCode, int scanCode) { return keyCode == key; }
}
