// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level.biome;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.Holder;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

/** The placed features a biome runs, per generation step in order (no carvers). */
public record BiomeGenerationSettings(Map<GenerationStep.Decoration, List<Holder<PlacedFeature>>> features) {
    /** carvers, and features as one list a step up to the last step used. */
    public static final MapCodec<BiomeGenerationSettings> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
            Codec.unboundedMap(Codec.STRING, Codec.STRING).fieldOf("carvers").forGetter(settings -> Map.of()),
            PlacedFeature.CODEC.listOf().listOf().fieldOf("features").forGetter(BiomeGenerationSettings::steps))
        .apply(i, (carvers, steps) -> {
            // Carvers are read as any string-to-string map and thrown away, and encoding always
            // writes an empty carvers map, unlike the game's codec, which keeps the configured
            // carvers of each carving step.
            PlainBuilder builder = new PlainBuilder();
            for (int step = 0; step < steps.size(); step++)
                for (Holder<PlacedFeature> feature : steps.get(step)) builder.m_255419_(GenerationStep.Decoration.values()[step], feature);
            return builder.m_255380_();
        }));

    private List<List<Holder<PlacedFeature>>> steps() {
        List<List<Holder<PlacedFeature>>> steps = new ArrayList<>();
        features.forEach((step, list) -> {
            while (steps.size() <= step.ordinal()) steps.add(List.of());
            steps.set(step.ordinal(), list);
        });
        return steps;
    }

    public static class PlainBuilder {
        private final Map<GenerationStep.Decoration, List<Holder<PlacedFeature>>> features = new EnumMap<>(GenerationStep.Decoration.class);

        /** addFeature */
        public PlainBuilder m_255419_(GenerationStep.Decoration step, Holder<PlacedFeature> feature) {
            features.computeIfAbsent(step, s -> new ArrayList<>()).add(feature);
            return this;
        }

        /** build */
        public BiomeGenerationSettings m_255380_() {
            Map<GenerationStep.Decoration, List<Holder<PlacedFeature>>> copy = new EnumMap<>(GenerationStep.Decoration.class);
            features.forEach((step, list) -> copy.put(step, List.copyOf(list)));
            return new BiomeGenerationSettings(copy);
        }
    }
}
