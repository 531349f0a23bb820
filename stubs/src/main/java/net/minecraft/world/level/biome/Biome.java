// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level.biome;

/** A biome's climate and the features it places (the stand-in makes no terrain from it). */
public record Biome(boolean hasPrecipitation, float temperature, float downfall, BiomeGenerationSettings generationSettings) {
    public static class BiomeBuilder {
        private Boolean hasPrecipitation;
        private Float temperature;
        private Float downfall;
        private BiomeGenerationSettings generationSettings;

        /** hasPrecipitation */
        public BiomeBuilder m_264558_(boolean value) { hasPrecipitation = value; return this; }

        /** temperature */
        public BiomeBuilder m_47609_(float value) { temperature = value; return this; }

        /** downfall */
        public BiomeBuilder m_47611_(float value) { downfall = value; return this; }

        /** generationSettings */
        public BiomeBuilder m_47601_(BiomeGenerationSettings value) { generationSettings = value; return this; }

        /** build: every part must be set. */
        public Biome m_47592_() {
            if (hasPrecipitation == null || temperature == null || downfall == null || generationSettings == null)
                throw new IllegalStateException("You are missing parameters to build a proper biome");
            return new Biome(hasPrecipitation, temperature, downfall, generationSettings);
        }
    }
}
