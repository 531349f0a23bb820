// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level.levelgen.placement;

import com.mojang.serialization.Codec;
import net.minecraft.world.level.levelgen.Heightmap;

/** On top of the given heightmap. */
public record HeightmapPlacement(Heightmap.Types type) implements PlacementModifier {
    public static final Codec<HeightmapPlacement> CODEC = Heightmap.Types.CODEC.fieldOf("heightmap").xmap(HeightmapPlacement::new, HeightmapPlacement::type).codec();

    @Override
    public Codec<HeightmapPlacement> codec() { return CODEC; }
}
