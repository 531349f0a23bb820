package talvetec.bleachreborn.world;

import java.util.List;

import net.minecraft.world.level.levelgen.placement.BiomeFilter;
import net.minecraft.world.level.levelgen.placement.CountPlacement;
import net.minecraft.world.level.levelgen.placement.InSquarePlacement;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;

public class ModOrePlacement
{
    /**
     * Places the ore vein count times per chunk, each at a spot spread across the chunk square,
     * at a height picked by the given height modifier, and only in the biomes that list it.
     */
    public static List<PlacementModifier> commonOrePlacement(int count, PlacementModifier heightRange)
    {
        return List.of(CountPlacement.m_191628_(count), InSquarePlacement.m_191715_(), heightRange, BiomeFilter.m_191561_());
    }
}
