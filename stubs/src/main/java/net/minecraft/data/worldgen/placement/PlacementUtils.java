// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.data.worldgen.placement;

import java.util.List;
import net.minecraft.core.Holder;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.placement.HeightmapPlacement;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;

public class PlacementUtils {
    /** HEIGHTMAP: on the top motion-blocking block. */
    public static final PlacementModifier f_195354_ = new HeightmapPlacement(Heightmap.Types.MOTION_BLOCKING);

    /** inlinePlaced: an unnamed placed feature with no modifiers. */
    public static <FC extends FeatureConfiguration, F extends Feature<FC>> Holder<PlacedFeature> m_206495_(F feature, FC config) {
        PlacedFeature placed = new PlacedFeature(() -> new ConfiguredFeature<>(feature, config), List.of());
        return () -> placed;
    }

    /** countExtra: count times, plus extra more at the given chance. */
    public static PlacementModifier m_195364_(int count, float chance, int extra) { return new CountExtra(count, chance, extra); }

    public record CountExtra(int count, float chance, int extra) implements PlacementModifier {}

    /** Only where the given block (a sapling) would survive. */
    public record WouldSurvive(Block block) implements PlacementModifier {}
}
