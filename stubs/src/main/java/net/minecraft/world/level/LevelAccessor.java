// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.level.block.state.BlockState;

public interface LevelAccessor extends LevelReader {
    /** getDifficulty */
    Difficulty m_46791_();

    /** setBlock */
    boolean m_7731_(BlockPos pos, BlockState state, int flags);

    /** getServer */
    MinecraftServer m_7654_();
}
