// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level.levelgen.feature.featuresize;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public record TwoLayersFeatureSize(int limit, int lowerSize, int upperSize) implements FeatureSize {
    /**
     * All required here; the game defaults them to 1, 0 and 1.
     */
    public static final Codec<TwoLayersFeatureSize> CODEC = RecordCodecBuilder.create(i -> i.group(
            Codec.intRange(0, 81).fieldOf("limit").forGetter(TwoLayersFeatureSize::limit),
            Codec.intRange(0, 16).fieldOf("lower_size").forGetter(TwoLayersFeatureSize::lowerSize),
            Codec.intRange(0, 16).fieldOf("upper_size").forGetter(TwoLayersFeatureSize::upperSize))
        .apply(i, TwoLayersFeatureSize::new));
}
