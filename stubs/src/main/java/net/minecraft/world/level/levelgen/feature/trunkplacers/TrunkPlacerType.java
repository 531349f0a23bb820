// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level.levelgen.feature.trunkplacers;

import com.mojang.serialization.Codec;

/** A kind of tree trunk shape, found by its codec. */
public class TrunkPlacerType<P> {
    public TrunkPlacerType(Codec<P> codec) {}
}
