// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.data.worldgen.placement;

import java.util.List;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.placement.BiomeFilter;
import net.minecraft.world.level.levelgen.placement.BlockPredicateFilter;
import net.minecraft.world.level.levelgen.placement.HeightmapPlacement;
import net.minecraft.world.level.levelgen.placement.InSquarePlacement;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;
import net.minecraft.world.level.levelgen.placement.SurfaceWaterDepthFilter;

public class VegetationPlacements {
    /** treePlacement: the count modifier, spread in the chunk, out of water, on the floor, in the biome, where the block would survive. */
    public static List<PlacementModifier> m_195481_(PlacementModifier count, Block survives) {
        return List.of(count, InSquarePlacement.m_191715_(), new SurfaceWaterDepthFilter(0), new HeightmapPlacement(Heightmap.Types.OCEAN_FLOOR),
            BiomeFilter.m_191561_(), new BlockPredicateFilter(survives.m_49966_()));
    }
}
