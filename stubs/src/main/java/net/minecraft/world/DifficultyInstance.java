// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world;

public class DifficultyInstance {
    private final Difficulty base;

    public DifficultyInstance(Difficulty base) { this.base = base; }

    public Difficulty m_19048_() { return base; }
}
