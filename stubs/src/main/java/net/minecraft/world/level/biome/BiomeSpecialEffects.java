// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level.biome;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

/** A biome's colours. */
public record BiomeSpecialEffects(int fogColor, int waterColor, int waterFogColor, int skyColor) {
    /**
     * Only these four required colours are read or written; the optional effect fields the game's
     * codec carries, such as foliage and grass colours, particles, sounds and music, are dropped
     * when decoding.
     */
    public static final Codec<BiomeSpecialEffects> CODEC = RecordCodecBuilder.create(i -> i.group(
            Codec.INT.fieldOf("fog_color").forGetter(BiomeSpecialEffects::fogColor),
            Codec.INT.fieldOf("water_color").forGetter(BiomeSpecialEffects::waterColor),
            Codec.INT.fieldOf("water_fog_color").forGetter(BiomeSpecialEffects::waterFogColor),
            Codec.INT.fieldOf("sky_color").forGetter(BiomeSpecialEffects::skyColor))
        .apply(i, BiomeSpecialEffects::new));

    public static class Builder {
        private Integer fogColor, waterColor, waterFogColor, skyColor;

        /** fogColor */
        public Builder m_48019_(int color) { fogColor = color; return this; }

        /** waterColor */
        public Builder m_48034_(int color) { waterColor = color; return this; }

        /** waterFogColor */
        public Builder m_48037_(int color) { waterFogColor = color; return this; }

        /** skyColor */
        public Builder m_48040_(int color) { skyColor = color; return this; }

        /** build: the four colours must be set. */
        public BiomeSpecialEffects m_48018_() {
            if (fogColor == null || waterColor == null || waterFogColor == null || skyColor == null) throw new IllegalStateException("Missing biome special effects colours");
            return new BiomeSpecialEffects(fogColor, waterColor, waterFogColor, skyColor);
        }
    }
}
