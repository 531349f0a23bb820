// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level.biome;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.RegistryFileCodec;

/** A biome's climate, looks, features and spawns (the stand-in makes no terrain from it). */
public record Biome(ClimateSettings climateSettings, BiomeSpecialEffects specialEffects, BiomeGenerationSettings generationSettings, MobSpawnSettings mobSettings) {
    /**
     * This codec keeps the four parts the game's biome codec keeps; decoding makes a record, so
     * two biomes with equal parts compare equal here, which the game's biome class does not do.
     */
    public static final Codec<Biome> DIRECT_CODEC = RecordCodecBuilder.create(i -> i.group(
            ClimateSettings.CODEC.forGetter(Biome::climateSettings),
            BiomeSpecialEffects.CODEC.fieldOf("effects").forGetter(Biome::specialEffects),
            BiomeGenerationSettings.CODEC.forGetter(Biome::generationSettings),
            MobSpawnSettings.CODEC.forGetter(Biome::mobSettings))
        .apply(i, Biome::new));
    public static final Codec<Holder<Biome>> CODEC = RegistryFileCodec.create(Registries.f_256952_, DIRECT_CODEC);

    public record ClimateSettings(boolean hasPrecipitation, float temperature, float downfall) {
        /**
         * The optional temperature_modifier field is neither read nor written here, unlike the
         * game's codec, which defaults it to none.
         */
        public static final MapCodec<ClimateSettings> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
                Codec.BOOL.fieldOf("has_precipitation").forGetter(ClimateSettings::hasPrecipitation),
                Codec.FLOAT.fieldOf("temperature").forGetter(ClimateSettings::temperature),
                Codec.FLOAT.fieldOf("downfall").forGetter(ClimateSettings::downfall))
            .apply(i, ClimateSettings::new));
    }

    public static class BiomeBuilder {
        private Boolean hasPrecipitation;
        private Float temperature;
        private Float downfall;
        private BiomeSpecialEffects specialEffects;
        private MobSpawnSettings mobSpawnSettings;
        private BiomeGenerationSettings generationSettings;

        /** hasPrecipitation */
        public BiomeBuilder m_264558_(boolean value) { hasPrecipitation = value; return this; }

        /** temperature */
        public BiomeBuilder m_47609_(float value) { temperature = value; return this; }

        /** downfall */
        public BiomeBuilder m_47611_(float value) { downfall = value; return this; }

        /** specialEffects */
        public BiomeBuilder m_47603_(BiomeSpecialEffects value) { specialEffects = value; return this; }

        /** mobSpawnSettings */
        public BiomeBuilder m_47605_(MobSpawnSettings value) { mobSpawnSettings = value; return this; }

        /** generationSettings */
        public BiomeBuilder m_47601_(BiomeGenerationSettings value) { generationSettings = value; return this; }

        /** build: every part must be set. */
        public Biome m_47592_() {
            // Precipitation must be set before building here; the game's builder defaults it to
            // true and needs only the other five parts.
            if (hasPrecipitation == null || temperature == null || downfall == null || specialEffects == null || mobSpawnSettings == null || generationSettings == null)
                throw new IllegalStateException("You are missing parameters to build a proper biome");
            return new Biome(new ClimateSettings(hasPrecipitation, temperature, downfall), specialEffects, generationSettings, mobSpawnSettings);
        }
    }
}
