// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level.levelgen;

import com.mojang.serialization.Codec;
import java.util.Locale;

public class GenerationStep {
    public enum Decoration { RAW_GENERATION, LAKES, LOCAL_MODIFICATIONS, UNDERGROUND_STRUCTURES, SURFACE_STRUCTURES, STRONGHOLDS,
        UNDERGROUND_ORES, UNDERGROUND_DECORATION, FLUID_SPRINGS, VEGETAL_DECORATION, TOP_LAYER_MODIFICATION;

        /**
         * An unknown name throws from valueOf here, while Minecraft gives a decode error.
         */
        public static final Codec<Decoration> CODEC = Codec.STRING.xmap(name -> valueOf(name.toUpperCase(Locale.ROOT)), step -> step.name().toLowerCase(Locale.ROOT));
    }
}
