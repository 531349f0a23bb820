// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.RegistryFileCodec;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraftforge.registries.RegistryManager;

public record ConfiguredFeature<FC extends FeatureConfiguration, F extends Feature<FC>>(F feature, FC config) {
    /** DIRECT_CODEC: the feature's name as type, its configuration as config. */
    public static final Codec<ConfiguredFeature<?, ?>> DIRECT_CODEC = RegistryManager.codec(Registries.f_256833_).dispatch(ConfiguredFeature::feature, feature -> feature.configuredCodec());
    public static final Codec<Holder<ConfiguredFeature<?, ?>>> CODEC = RegistryFileCodec.create(Registries.f_256911_, DIRECT_CODEC);

    /** Host: places the feature with its configuration at origin in the level. */
    public boolean place(WorldGenLevel level, RandomSource random, BlockPos origin) {
        return feature.m_142674_(new FeaturePlaceContext<>(level, random, origin, config));
    }
}
