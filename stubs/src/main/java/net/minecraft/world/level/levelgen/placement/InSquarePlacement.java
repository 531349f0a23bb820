// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level.levelgen.placement;

import com.mojang.serialization.Codec;

public record InSquarePlacement() implements PlacementModifier {
    public static final Codec<InSquarePlacement> CODEC = Codec.unit(InSquarePlacement::new);

    /** spread */
    public static InSquarePlacement m_191715_() { return new InSquarePlacement(); }

    @Override
    public Codec<InSquarePlacement> codec() { return CODEC; }
}
