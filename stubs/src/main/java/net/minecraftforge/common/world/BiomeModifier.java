// Stand-in for Forge 47: only what the mod calls.
package net.minecraftforge.common.world;

import com.google.common.collect.BiMap;
import com.google.common.collect.ImmutableBiMap;
import com.mojang.serialization.Codec;

/** A change made to biomes when the data is loaded. */
public interface BiomeModifier {
    /** DIRECT_CODEC: each modifier beside its serializer's name. */
    Codec<BiomeModifier> DIRECT_CODEC = Codec.STRING.dispatch(modifier -> Serializers.NAMES.inverse().get(modifier.codec()), Serializers.NAMES::get);

    /** The codec this modifier's serializer writes it with. */
    Codec<? extends BiomeModifier> codec();

    final class Serializers {
        private static final BiMap<String, Codec<? extends BiomeModifier>> NAMES = ImmutableBiMap.of(
            "forge:add_features", ForgeBiomeModifiers.AddFeaturesBiomeModifier.CODEC, "forge:add_spawns", ForgeBiomeModifiers.AddSpawnsBiomeModifier.CODEC);
    }
}
