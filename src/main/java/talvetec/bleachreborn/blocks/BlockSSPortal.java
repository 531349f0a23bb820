/*
 * Moves the player who uses the block between the hollow dimension and the overworld through
 * Utils.teleportDimension, choosing the target from the level the block stands in.
 */
package talvetec.bleachreborn.blocks;

import talvetec.bleachreborn.util.Utils;
import talvetec.bleachreborn.world.dimension.ModDimensions;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Portal: using it carries the player to the surface of the hollow dimension, or back to the
 * overworld from there.
 */
public class BlockSSPortal extends Block {

    public BlockSSPortal() {
        super(Properties.m_60926_(Blocks.f_50069_).m_60978_(5.0F).m_155956_(6.0F));
    }

    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        // Only a ServerPlayer for which m_20159_ is false is moved.
        if (pPlayer instanceof ServerPlayer player && !player.m_20159_()) {
            // Any level other than the hollow one leads to the hollow one, so a portal placed in a
            // third dimension also sends the player there.
            ResourceKey<Level> key = pLevel.m_46472_() == ModDimensions.HOLLOW_LEVEL_KEY ? Level.f_46428_ : ModDimensions.HOLLOW_LEVEL_KEY;
            ServerLevel destination = player.m_20194_().m_129880_(key);
            // If the server has no level for the key, nothing happens; otherwise the portal's
            // position is passed on with the player.
            if (destination != null)
                Utils.teleportDimension(player, destination, pPos, true);
        }
        return InteractionResult.m_19078_(pLevel.m_5776_());
    }
}
