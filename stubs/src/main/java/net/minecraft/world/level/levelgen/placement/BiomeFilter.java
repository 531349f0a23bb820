// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level.levelgen.placement;

import com.mojang.serialization.Codec;

public record BiomeFilter() implements PlacementModifier {
    public static final Codec<BiomeFilter> CODEC = Codec.unit(BiomeFilter::new);

    /** biome */
    public static BiomeFilter m_191561_() { return new BiomeFilter(); }

    @Override
    public Codec<BiomeFilter> codec() { return CODEC; }
}
