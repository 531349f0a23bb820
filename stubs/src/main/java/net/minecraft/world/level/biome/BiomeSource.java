// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level.biome;

import com.mojang.serialization.Codec;

/** Which biome is where (the fixed source is the stand-in's one kind). */
public interface BiomeSource {
    Codec<BiomeSource> CODEC = Codec.STRING.dispatch(source -> "minecraft:fixed", type -> FixedBiomeSource.CODEC);
}
