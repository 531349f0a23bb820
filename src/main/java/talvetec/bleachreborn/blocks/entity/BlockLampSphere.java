/*
 * Runs an invisible block that charges its placer energy while it stands. A TileLampSphere holds
 * the owner, the owner's props and a counter. Placement records the owner and calls m_186460_.
 * Each m_213897_ call then moves the counter, refreshes props, takes one unit of energy every
 * twentieth call and calls m_186460_ again, which keeps the cycle going.
 */
package talvetec.bleachreborn.blocks.entity;

import talvetec.bleachreborn.bleach.ExtendedPlayer;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEventListener;

import org.jetbrains.annotations.Nullable;

public class BlockLampSphere extends BaseEntityBlock {

    public BlockLampSphere() {
        super(Properties.m_60926_(Blocks.f_50058_)
                .m_60978_(53.0F)
                .m_155956_(15.0F)
                .m_60918_(SoundType.f_56744_)
                .m_60953_((p_152990_) -> {
                    // Every state gets 1 from this lambda, where the lantern's gives 15.
                    return 1;
                }));
    }

    public RenderShape m_7514_(BlockState p_49232_) {
        return RenderShape.INVISIBLE;
    }

    /**
     * The tick counter and the owner's data live on each lamp's block entity, so every lamp counts
     * and charges for itself.
     */
    public void m_213897_(BlockState pState, ServerLevel pLevel, BlockPos pPos, RandomSource pRandom) {
        // The cast relies on m_142194_ having put a TileLampSphere at this position.
        TileLampSphere blockentity = (TileLampSphere) pLevel.m_7702_(pPos);
        blockentity.tick += 1;
        // Keeps tick within 1..20, so energy is taken once every 20 ticks of this lamp.
        if (blockentity.tick > 20) {
            blockentity.tick -= 20;
        }
        // props is only replaced when the owner is found, so otherwise the value from an earlier
        // call stays and is the one charged.
        if (blockentity.getOwnerEntity() != null)
            blockentity.props = ExtendedPlayer.get(blockentity.getOwnerEntity());
        if (!pLevel.m_5776_()) {
            // Example: a counter of 19 becomes 20 and one unit is consumed. The next call makes
            // 21, wrapped to 1, so nothing more is taken for 19 calls.
            if (blockentity.tick == 20) {
                if (blockentity.props != null)
                    blockentity.props.consumeEnergy(1);
            }
        }
        // Repeats placement's m_186460_ call with this block and 1, so each call sets up the next;
        // without it, counting and charging stop.
        pLevel.m_186460_(pPos, this, 1);
    }

    /** The placer owns the block and pays for it from the next tick on. */
    public void m_6402_(Level pLevel, BlockPos pPos, BlockState pState, @Nullable LivingEntity pPlacer, ItemStack pStack) {
        // Only a Player placer is recorded; any other placer leaves the tile with no owner name.
        if (pPlacer instanceof Player player)
            ((TileLampSphere) pLevel.m_7702_(pPos)).setOwnerEntity(player);
        pLevel.m_186460_(pPos, this, 1);
    }
    @Nullable
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        return new TileLampSphere(pPos,pState);
    }
    @Nullable
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level pLevel, BlockState pState, BlockEntityType<T> pBlockEntityType) {
        // Returns what the base class gives; the counting and charging happen in m_213897_, not
        // through a ticker.
        return super.m_142354_(pLevel, pState, pBlockEntityType);
    }

    @Nullable
    public <T extends BlockEntity> GameEventListener m_214009_(ServerLevel pLevel, T pBlockEntity) {
        return super.m_214009_(pLevel, pBlockEntity);
    }
}
