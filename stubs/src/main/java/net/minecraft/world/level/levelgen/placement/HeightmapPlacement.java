// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level.levelgen.placement;

import net.minecraft.world.level.levelgen.Heightmap;

/** On top of the given heightmap. */
public record HeightmapPlacement(Heightmap.Types type) implements PlacementModifier {
}
