// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.data.worldgen.placement;

import java.util.List;
import net.minecraft.core.Holder;
import net.minecraft.util.valueproviders.ConstantInt;
import net.minecraft.util.valueproviders.WeightedListInt;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.placement.CountPlacement;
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

    /** countExtra: count times, or at the given chance (one in a whole number) count + extra times. */
    public static PlacementModifier m_195364_(int count, float chance, int extra) {
        float weight = 1.0F / chance;
        if (Math.abs(weight - (int) weight) > 1.0E-5F) throw new IllegalStateException("Chance data cannot be represented as list weight");
        return new CountPlacement(new WeightedListInt(List.of(new WeightedListInt.Entry(ConstantInt.m_146483_(count), (int) weight - 1),
            new WeightedListInt.Entry(ConstantInt.m_146483_(count + extra), 1))));
    }
}
