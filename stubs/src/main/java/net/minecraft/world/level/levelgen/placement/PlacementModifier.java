// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level.levelgen.placement;

import com.google.common.collect.BiMap;
import com.google.common.collect.ImmutableBiMap;
import com.mojang.serialization.Codec;

/** One step of where a placed feature goes (data generation only: no terrain is made). */
public interface PlacementModifier {
    /** CODEC: each modifier beside its type's name. */
    Codec<PlacementModifier> CODEC = Codec.STRING.dispatch(modifier -> Types.NAMES.inverse().get(modifier.codec()), Types.NAMES::get);

    /** Host: the codec this modifier's type writes it with. */
    Codec<? extends PlacementModifier> codec();

    final class Types {
        private static final BiMap<String, Codec<? extends PlacementModifier>> NAMES = ImmutableBiMap.of(
            "minecraft:count", CountPlacement.CODEC, "minecraft:in_square", InSquarePlacement.CODEC, "minecraft:height_range", HeightRangePlacement.CODEC,
            "minecraft:biome", BiomeFilter.CODEC, "minecraft:rarity_filter", RarityFilter.CODEC, "minecraft:heightmap", HeightmapPlacement.CODEC,
            "minecraft:surface_water_depth_filter", SurfaceWaterDepthFilter.CODEC, "minecraft:block_predicate_filter", BlockPredicateFilter.CODEC);
    }
}
