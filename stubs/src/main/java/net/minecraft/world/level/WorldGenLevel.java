// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level;

import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/** A level a feature is placed into. */
public interface WorldGenLevel extends ServerLevelAccessor, LevelSimulatedReader {
    @Override
    default boolean isStateAtPosition(BlockPos pos, Predicate<BlockState> predicate) { return predicate.test(m_8055_(pos)); }
}
