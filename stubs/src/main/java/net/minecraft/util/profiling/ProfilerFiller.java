// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.util.profiling;

import java.util.ArrayDeque;
import java.util.Deque;

/** Names the sections of a frame as they are entered and left. */
public class ProfilerFiller {
    private final Deque<String> sections = new ArrayDeque<>();
    public void m_6180_(String name) { sections.push(name); }
    public void m_7238_() { sections.pop(); }
}
