/*
 * Ice that removes itself: placing it schedules a single tick, and that tick deletes the block.
 */
package talvetec.bleachreborn.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Temporary ice: melts away 10 seconds after it is placed.
 */
public class BlockShikaiIce extends Block {

    public BlockShikaiIce() {
        super(Properties.m_60926_(Blocks.f_50126_).m_60978_(0.5F).m_60955_());
    }

    public void m_6807_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pOldState, boolean pMovedByPiston) {
        // At 20 ticks a second, 200 ticks are the 10 seconds. The tick is scheduled again every
        // time the block is placed.
        pLevel.m_186460_(pPos, this, 200);
    }

    public void m_213897_(BlockState pState, ServerLevel pLevel, BlockPos pPos, RandomSource pRandom) {
        pLevel.m_7471_(pPos, false);
    }
}
