// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level.levelgen.placement;

public record BiomeFilter() implements PlacementModifier {
    /** biome */
    public static BiomeFilter m_191561_() { return new BiomeFilter(); }
}
