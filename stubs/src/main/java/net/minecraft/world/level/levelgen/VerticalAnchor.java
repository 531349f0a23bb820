// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level.levelgen;

/** A height: absolute, or counted from the bottom of the world. */
public record VerticalAnchor(String kind, int value) {
    /** absolute */
    public static VerticalAnchor m_158922_(int y) { return new VerticalAnchor("absolute", y); }

    /** aboveBottom */
    public static VerticalAnchor m_158930_(int y) { return new VerticalAnchor("above_bottom", y); }
}
