// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level.levelgen.placement;

import com.mojang.serialization.Codec;

/**
 * Never rejects placements here, unlike Minecraft's filter.
 */
public record RarityFilter(int chance) implements PlacementModifier {
    public static final Codec<RarityFilter> CODEC = Codec.intRange(1, Integer.MAX_VALUE).fieldOf("chance").xmap(RarityFilter::new, RarityFilter::chance).codec();

    /** onAverageOnceEvery */
    public static RarityFilter m_191900_(int chance) { return new RarityFilter(chance); }

    @Override
    public Codec<RarityFilter> codec() { return CODEC; }
}
