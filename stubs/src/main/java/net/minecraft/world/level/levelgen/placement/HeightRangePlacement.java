// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level.levelgen.placement;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import net.minecraft.world.level.levelgen.VerticalAnchor;

/** Evenly between two heights (the game's uniform height). */
public record HeightRangePlacement(VerticalAnchor minInclusive, VerticalAnchor maxInclusive) implements PlacementModifier {
    private static final Codec<HeightRangePlacement> UNIFORM = RecordCodecBuilder.create(i -> i.group(
            VerticalAnchor.CODEC.fieldOf("min_inclusive").forGetter(HeightRangePlacement::minInclusive),
            VerticalAnchor.CODEC.fieldOf("max_inclusive").forGetter(HeightRangePlacement::maxInclusive))
        .apply(i, HeightRangePlacement::new));
    /**
     * Any type name decodes as uniform here; the game dispatches on it to trapezoid, biased and
     * other height kinds.
     */
    public static final Codec<HeightRangePlacement> CODEC = Codec.STRING.<HeightRangePlacement>dispatch(range -> "minecraft:uniform", type -> UNIFORM)
        .fieldOf("height").codec();

    /** uniform */
    public static HeightRangePlacement m_191680_(VerticalAnchor min, VerticalAnchor max) { return new HeightRangePlacement(min, max); }

    @Override
    public Codec<HeightRangePlacement> codec() { return CODEC; }
}
