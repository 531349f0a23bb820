// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level.levelgen.feature.stateproviders;

import com.mojang.serialization.Codec;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/** Gives the block state a feature places (only the simple one: always the same state). */
public record BlockStateProvider(BlockState state) {
    private static final Codec<BlockStateProvider> SIMPLE = BlockState.f_61039_.fieldOf("state").xmap(BlockStateProvider::new, BlockStateProvider::state).codec();
    public static final Codec<BlockStateProvider> CODEC = Codec.STRING.dispatch(provider -> "minecraft:simple_state_provider", type -> SIMPLE);

    /** simple */
    public static BlockStateProvider m_191382_(Block block) { return new BlockStateProvider(block.m_49966_()); }
}
