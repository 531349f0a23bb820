// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level.storage;

/** The level's settings the mod reads. */
public class LevelData {
    /** isHardcore: the stand-in's worlds never are. */
    public boolean m_5466_() { return false; }
}
