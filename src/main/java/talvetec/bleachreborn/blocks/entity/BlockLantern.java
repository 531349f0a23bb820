/*
 * Runs a visible lantern block that charges its placer energy while it stands. Its logic matches
 * the lamp sphere, and a TileLantern holds the owner, props and counter. Placement records the
 * owner and calls m_186460_. Each m_213897_ call then advances a counter, refreshes props and
 * spends one unit when the counter reaches 20. It then calls m_186460_ again.
 */
package talvetec.bleachreborn.blocks.entity;

import talvetec.bleachreborn.bleach.ExtendedPlayer;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEventListener;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class BlockLantern extends BaseEntityBlock {

    public BlockLantern() {
        super(Properties.m_60926_(Blocks.f_50058_)
                .m_60978_(53.0F)
                .m_155956_(15.0F)
                .m_60918_(SoundType.f_56744_)
                .m_60953_((p_152990_) -> {
                    // Every state gets 15 from this lambda, against the lamp sphere's 1.
                    return 15;
                }));
    }

    public VoxelShape m_5940_(BlockState p_53481_, BlockGetter p_53482_, BlockPos p_53483_, CollisionContext p_53484_) {
        // Inset by 1 on each x and z side (1 to 15) and full height from 0 to 16.
        return Block.m_49796_(1.0D, 0.0D, 1.0D, 15.0D, 16.0D, 15.0D);
    }

    public RenderShape m_7514_(BlockState p_49232_) {
        // Unlike the lamp sphere, this block is drawn with its model.
        return RenderShape.MODEL;
    }

    /**
     * The tick counter and the owner's data are kept per lantern, on its block entity.
     */
    public void m_213897_(BlockState pState, ServerLevel pLevel, BlockPos pPos, RandomSource pRandom) {
        // The cast relies on m_142194_ having created a TileLantern here.
        TileLantern blockentity = (TileLantern) pLevel.m_7702_(pPos);
        blockentity.tick += 1;
        // Wrapping 21 back to 1 means the counter cycles through 1..20 and equals 20 once every 20
        // calls.
        if (blockentity.tick > 20) {
            blockentity.tick -= 20;
        }
        // When the owner is not found, props keeps whatever an earlier call set, and that is what
        // gets charged.
        if (blockentity.getOwnerEntity() != null)
            blockentity.props = ExtendedPlayer.get(blockentity.getOwnerEntity());
        if (!pLevel.m_5776_()) {
            // Example: from 19 the counter reaches 20 and one unit goes; the following call wraps
            // 21 to 1.
            if (blockentity.tick == 20) {
                if (blockentity.props != null)
                    blockentity.props.consumeEnergy(1);
            }
        }
        // Each call arranges the next through the same m_186460_ call as placement; removing it
        // halts counting and charging.
        pLevel.m_186460_(pPos, this, 1);
    }

    /** The placer owns the block and pays for it from the next tick on. */
    public void m_6402_(Level pLevel, BlockPos pPos, BlockState pState, @Nullable LivingEntity pPlacer, ItemStack pStack) {
        // A non-player placer leaves no owner name on the tile.
        if (pPlacer instanceof Player player)
            ((TileLantern) pLevel.m_7702_(pPos)).setOwnerEntity(player);
        pLevel.m_186460_(pPos, this, 1);
    }

    @Nullable
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        return new TileLantern(pPos,pState);
    }
    @Nullable
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level pLevel, BlockState pState, BlockEntityType<T> pBlockEntityType) {
        // Base behaviour only; the periodic work is done in m_213897_.
        return super.m_142354_(pLevel, pState, pBlockEntityType);
    }

    @Nullable
    public <T extends BlockEntity> GameEventListener m_214009_(ServerLevel pLevel, T pBlockEntity) {
        return super.m_214009_(pLevel, pBlockEntity);
    }
}
