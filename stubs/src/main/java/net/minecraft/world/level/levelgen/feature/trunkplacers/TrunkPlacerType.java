// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level.levelgen.feature.trunkplacers;

import com.mojang.serialization.Codec;

/** A kind of tree trunk shape, found by its codec. */
public class TrunkPlacerType<P extends TrunkPlacer> {
    private final Codec<P> codec;

    public TrunkPlacerType(Codec<P> codec) { this.codec = codec; }

    /** codec */
    public Codec<P> codec() { return codec; }
}
