// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level.levelgen.feature;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

/** Where and how a feature is placed. */
public record FeaturePlaceContext<FC extends FeatureConfiguration>(WorldGenLevel level, RandomSource random, BlockPos origin, FC config) {
    /** level */
    public WorldGenLevel m_159774_() { return level; }

    /** random */
    public RandomSource m_225041_() { return random; }

    /** origin */
    public BlockPos m_159777_() { return origin; }

    /** config */
    public FC m_159778_() { return config; }
}
