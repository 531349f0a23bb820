// Stand-in for Forge 47: only what the mod calls.
package net.minecraftforge.common.world;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.List;
import net.minecraft.core.HolderSet;
import net.minecraft.core.RegistryCodecs;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public class ForgeBiomeModifiers {
    private static final Codec<HolderSet<Biome>> BIOMES = RegistryCodecs.homogeneousList(Registries.f_256952_, Biome.DIRECT_CODEC);

    /**
     * Only reads and writes its data; Forge's version also has modify(), which adds the features
     * to matching biomes during load.
     */
    public record AddFeaturesBiomeModifier(HolderSet<Biome> biomes, HolderSet<PlacedFeature> features, GenerationStep.Decoration step)
        implements BiomeModifier {
        public static final Codec<AddFeaturesBiomeModifier> CODEC = RecordCodecBuilder.create(i -> i.group(
                BIOMES.fieldOf("biomes").forGetter(AddFeaturesBiomeModifier::biomes),
                RegistryCodecs.homogeneousList(Registries.f_256988_, PlacedFeature.DIRECT_CODEC).fieldOf("features").forGetter(AddFeaturesBiomeModifier::features),
                GenerationStep.Decoration.CODEC.fieldOf("step").forGetter(AddFeaturesBiomeModifier::step))
            .apply(i, AddFeaturesBiomeModifier::new));

        @Override
        public Codec<AddFeaturesBiomeModifier> codec() { return CODEC; }
    }

    /**
     * Only reads and writes its data; Forge's version also adds the spawners to matching biomes
     * through modify().
     */
    public record AddSpawnsBiomeModifier(HolderSet<Biome> biomes, List<MobSpawnSettings.SpawnerData> spawners) implements BiomeModifier {
        /** spawners: one alone as itself, more as a list. */
        private static final Codec<List<MobSpawnSettings.SpawnerData>> SPAWNERS = Codec.of(
            list -> list.size() == 1 ? MobSpawnSettings.SpawnerData.CODEC.write(list.get(0)) : MobSpawnSettings.SpawnerData.CODEC.listOf().write(list),
            json -> json.isJsonArray() ? MobSpawnSettings.SpawnerData.CODEC.listOf().read(json) : MobSpawnSettings.SpawnerData.CODEC.read(json).map(List::of));
        public static final Codec<AddSpawnsBiomeModifier> CODEC = RecordCodecBuilder.create(i -> i.group(
                BIOMES.fieldOf("biomes").forGetter(AddSpawnsBiomeModifier::biomes),
                SPAWNERS.fieldOf("spawners").forGetter(AddSpawnsBiomeModifier::spawners))
            .apply(i, AddSpawnsBiomeModifier::new));

        @Override
        public Codec<AddSpawnsBiomeModifier> codec() { return CODEC; }
    }
}
