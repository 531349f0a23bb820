// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level.levelgen.feature.foliageplacers;

import com.mojang.serialization.Codec;

/** A kind of tree foliage shape, found by its codec. */
public class FoliagePlacerType<P extends FoliagePlacer> {
    private final Codec<P> codec;

    public FoliagePlacerType(Codec<P> codec) { this.codec = codec; }

    /** codec */
    public Codec<P> codec() { return codec; }
}
