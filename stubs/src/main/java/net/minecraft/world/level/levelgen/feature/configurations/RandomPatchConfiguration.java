// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level.levelgen.feature.configurations;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import net.minecraft.core.Holder;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public record RandomPatchConfiguration(int tries, int xzSpread, int ySpread, Holder<PlacedFeature> feature) implements FeatureConfiguration {
    /**
     * Required here; the game defaults missing tries, xz_spread and y_spread to 128, 7 and 3.
     */
    public static final Codec<RandomPatchConfiguration> CODEC = RecordCodecBuilder.create(i -> i.group(
            Codec.intRange(1, Integer.MAX_VALUE).fieldOf("tries").forGetter(RandomPatchConfiguration::tries),
            Codec.intRange(0, Integer.MAX_VALUE).fieldOf("xz_spread").forGetter(RandomPatchConfiguration::xzSpread),
            Codec.intRange(0, Integer.MAX_VALUE).fieldOf("y_spread").forGetter(RandomPatchConfiguration::ySpread),
            PlacedFeature.CODEC.fieldOf("feature").forGetter(RandomPatchConfiguration::feature))
        .apply(i, RandomPatchConfiguration::new));
}
