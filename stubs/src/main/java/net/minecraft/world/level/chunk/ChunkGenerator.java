// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level.chunk;

import com.mojang.serialization.Codec;
import net.minecraft.world.level.levelgen.NoiseBasedChunkGenerator;

/** How a dimension's terrain is made (data only: the stand-in makes no terrain; the noise generator is its one kind). */
public interface ChunkGenerator {
    Codec<ChunkGenerator> CODEC = Codec.STRING.dispatch(generator -> "minecraft:noise", type -> NoiseBasedChunkGenerator.CODEC);
}
