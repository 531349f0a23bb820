// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level.levelgen.placement;

public record RarityFilter(int chance) implements PlacementModifier {
    /** onAverageOnceEvery */
    public static RarityFilter m_191900_(int chance) { return new RarityFilter(chance); }
}
