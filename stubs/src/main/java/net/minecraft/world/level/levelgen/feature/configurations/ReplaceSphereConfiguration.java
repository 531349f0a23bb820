// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level.levelgen.feature.configurations;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.level.block.state.BlockState;

/** Replaces one block with another in a blob of a radius. */
public record ReplaceSphereConfiguration(BlockState targetState, BlockState replaceState, IntProvider radius) implements FeatureConfiguration {
    /** CODEC */
    public static final Codec<ReplaceSphereConfiguration> f_68036_ = RecordCodecBuilder.create(i -> i.group(
            BlockState.f_61039_.fieldOf("target").forGetter(ReplaceSphereConfiguration::targetState),
            BlockState.f_61039_.fieldOf("state").forGetter(ReplaceSphereConfiguration::replaceState),
            IntProvider.m_146545_(0, 12).fieldOf("radius").forGetter(ReplaceSphereConfiguration::radius))
            .apply(i, ReplaceSphereConfiguration::new));
}
