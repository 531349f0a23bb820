// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level.levelgen.feature.featuresize;

import com.mojang.serialization.Codec;

/** How much room a tree needs (two layers is the stand-in's one kind). */
public interface FeatureSize {
    Codec<FeatureSize> CODEC = Codec.STRING.dispatch(size -> "minecraft:two_layers_feature_size", type -> TwoLayersFeatureSize.CODEC);
}
