// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import net.minecraftforge.client.settings.KeyConflictContext;
import net.minecraftforge.client.settings.KeyModifier;

public class KeyMapping {
    private final String name;
    private final int key;
    private final KeyModifier modifier;
    private int clickCount;
    public KeyMapping(String name, int key, String category) { this(name, KeyConflictContext.UNIVERSAL, KeyModifier.NONE, InputConstants.Type.KEYSYM, key, category); }
    public KeyMapping(String name, KeyConflictContext context, KeyModifier modifier, InputConstants.Type type, int key, String category) { this.name = name; this.key = key; this.modifier = modifier; }
    public boolean m_90832_(int keyCode, int scanCode) { return keyCode == key; }
    /** getName */
    public String m_90860_() { return name; }
    /** consumeClick: true once for each press not yet consumed. */
    public boolean m_90859_() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }
    // Host: the player presses the key (with its modifier).
    public void click() { clickCount++; }
    @Override public String toString() { return (modifier == KeyModifier.NONE ? "" : modifier + "+") + name; }
}
