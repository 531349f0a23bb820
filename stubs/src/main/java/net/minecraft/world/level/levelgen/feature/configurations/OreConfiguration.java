// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level.levelgen.feature.configurations;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.List;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.templatesystem.RuleTest;

/** An ore vein: what it replaces with what, its size, and how often a block by air is left out (the stand-in leaves none out). */
public record OreConfiguration(List<TargetBlockState> targetStates, int size, float discardChanceOnAirExposure) implements FeatureConfiguration {
    public static final Codec<OreConfiguration> CODEC = RecordCodecBuilder.create(i -> i.group(
            TargetBlockState.CODEC.listOf().fieldOf("targets").forGetter(OreConfiguration::targetStates),
            Codec.intRange(0, 64).fieldOf("size").forGetter(OreConfiguration::size),
            Codec.FLOAT.fieldOf("discard_chance_on_air_exposure").forGetter(OreConfiguration::discardChanceOnAirExposure))
        .apply(i, OreConfiguration::new));

    public OreConfiguration(List<TargetBlockState> targetStates, int size) { this(targetStates, size, 0.0F); }

    /** target */
    public static TargetBlockState m_161021_(RuleTest target, BlockState state) { return new TargetBlockState(target, state); }

    public record TargetBlockState(RuleTest target, BlockState state) {
        public static final Codec<TargetBlockState> CODEC = RecordCodecBuilder.create(i -> i.group(
                RuleTest.CODEC.fieldOf("target").forGetter(TargetBlockState::target),
                BlockState.f_61039_.fieldOf("state").forGetter(TargetBlockState::state))
            .apply(i, TargetBlockState::new));
    }
}
