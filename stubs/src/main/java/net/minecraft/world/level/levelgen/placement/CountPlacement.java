// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level.levelgen.placement;

public record CountPlacement(int count) implements PlacementModifier {
    /** count */
    public static CountPlacement m_191628_(int count) { return new CountPlacement(count); }
}
