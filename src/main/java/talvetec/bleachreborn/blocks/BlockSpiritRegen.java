/*
 * Runs a one-second tick loop: placing the block schedules the first tick, and each tick gives
 * energy and then schedules the next.
 */
package talvetec.bleachreborn.blocks;

import talvetec.bleachreborn.bleach.ExtendedPlayerProvider;
import talvetec.bleachreborn.network.PacketDispatcher;
import talvetec.bleachreborn.network.messages.ClientSyncMessage;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

/**
 * Every second gives 5 spirit energy to each player standing on it or right beside its top.
 */
public class BlockSpiritRegen extends Block {

    public BlockSpiritRegen() {
        super(Properties.m_284310_().m_60978_(3.0F).m_155956_(10.0F).m_60918_(SoundType.f_56742_));
    }

    public void m_6807_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pOldState, boolean pMovedByPiston) {
        pLevel.m_186460_(pPos, this, 20);
    }

    public void m_213897_(BlockState pState, ServerLevel pLevel, BlockPos pPos, RandomSource pRandom) {
        // The box spans x-1 to x+2, y+1 to y+3 and z-1 to z+2, a 3 by 3 column two blocks high
        // over the block and its eight neighbours. For a block at (10, 64, 10) it covers x 9..12,
        // y 65..67 and z 9..12.
        AABB above = new AABB(pPos.m_123341_() - 1, pPos.m_123342_() + 1, pPos.m_123343_() - 1, pPos.m_123341_() + 2, pPos.m_123342_() + 3, pPos.m_123343_() + 2);
        for (ServerPlayer player : pLevel.m_45976_(ServerPlayer.class, above)) {
            // Players without the capability are skipped. Each player who gets energy is sent a
            // sync message so their client shows the new amount.
            player.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).ifPresent(props -> {
                props.replenishEnergy(5);
                PacketDispatcher.sendTo(new ClientSyncMessage(player), player);
            });
        }
        // Without this reschedule, the refill would stop after the first second.
        pLevel.m_186460_(pPos, this, 20);
    }
}
