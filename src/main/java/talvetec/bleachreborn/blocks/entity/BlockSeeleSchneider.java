/*
 * Runs a Seele block that drops itself as an item and joins squares listed in the static
 * TileSeeleSchneider.magicSquare. Used with a full Ginto, it damages living entities inside any
 * listed square. After placement each m_213897_ call turns the tile's rotation and alpha, runs
 * checkForShape once per tile and calls m_186460_ again. Any other use, or losing support below,
 * drops one seele item and clears the position. A player breaking it removes its square's main
 * position from magicSquare, which isEntityInCube reads on every check.
 */
package talvetec.bleachreborn.blocks.entity;

import java.util.List;

import javax.annotation.Nullable;

import talvetec.bleachreborn.BleachMod;
import talvetec.bleachreborn.bleach.ExtendedPlayer;
import talvetec.bleachreborn.bleach.ExtendedPlayerProvider;
import talvetec.bleachreborn.init.ModItems;
import talvetec.bleachreborn.items.quincy.BaseSeeleschneider;
import talvetec.bleachreborn.items.quincy.ItemGinto;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.util.LazyOptional;

public class BlockSeeleSchneider extends BaseEntityBlock {
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
    public static final BooleanProperty ENABLED;
    public static final BooleanProperty POWERED;


    public BlockSeeleSchneider() {
        super(Properties.m_60926_(Blocks.f_50069_)
                .m_60978_(1.0F)
                .m_155956_(1.0F)
                .m_60918_(SoundType.f_56743_)
                .m_60953_((p_152990_) -> {
                    return 15;
                }).m_60955_());
        // Default state faces north, is ENABLED (tall shape) and not POWERED.
        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(FACING, Direction.NORTH)
                .m_61124_(ENABLED, true)
                .m_61124_(POWERED, false));
    }

    public BlockState m_5573_(BlockPlaceContext pContext) {
        // FACING comes from the context direction through m_122424_, and ENABLED is forced true,
        // so a newly placed block always gets BOUND.
        return this.m_49966_().m_61124_(FACING, pContext.m_8125_().m_122424_())
                .m_61124_(ENABLED, true);
    }

    public RenderShape m_7514_(BlockState p_49232_) {
        return RenderShape.MODEL;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        return new TileSeeleSchneider(pPos,pState);
    }

    /**
     * Any event id and param mark the tile here as main, and the event still goes to the base
     * class for the result.
     */
    @Override
    public boolean m_8133_(BlockState pState, Level pLevel, BlockPos pPos, int pId, int pParam) {
        if (pLevel != null) {
            TileSeeleSchneider tile = (TileSeeleSchneider) pLevel.m_7702_(pPos);
            if (tile != null)
                tile.isMain = true;
        }
        return super.m_8133_(pState, pLevel, pPos, pId, pParam);
    }

    /**
     * All three properties must be registered here, or the m_61124_ calls in the constructor and
     * m_5573_ would be rejected.
     */
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        super.m_7926_(pBuilder);
        pBuilder.m_61104_(FACING);
        pBuilder.m_61104_(ENABLED);
        pBuilder.m_61104_(POWERED);
    }

    static {
        // Class initialisation sets these before any constructor or m_7926_ call uses them.
        ENABLED = BlockStateProperties.f_61431_;
        POWERED = BlockStateProperties.f_61448_;
    }

    /**
     * A column from 7 to 9 on x and z, 30 high while ENABLED, against 9.5 for the lowered form.
     */
    VoxelShape BOUND = Block.m_49796_(7D, 0D, 7D, 9D, 30F, 9D);
    public VoxelShape m_5940_(BlockState blockState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        if(blockState.m_61143_(ENABLED)){
            return BOUND;
        }
        else {
            return Block.m_49796_(7D, 0D, 7D, 9D, 9.5F, 9D);
        }
    }

    private BlockState destroyBlockItem(Level pLevel, BlockPos pPos){
        // Drops one seele stack at pPos.m_252807_(), clears the position, then notifies using
        // Blocks.f_50016_'s block. The returned default state becomes this position's new state in
        // m_7417_.
        ItemEntity entity = new ItemEntity(EntityType.f_20461_, pLevel);
        entity.m_32045_(BaseSeeleschneider.getSeeleStack(false));
        entity.m_146884_(pPos.m_252807_());
        pLevel.m_7967_(entity);
        pLevel.m_7471_(pPos, false);
        BlockState blockState = Blocks.f_50016_.m_49966_();
        pLevel.m_6289_(pPos, blockState.m_60734_());
        return blockState;
    }

    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        ItemStack heldStack = pPlayer.m_21120_(pHand);
        Item heldItem = heldStack.m_41720_();
        TileSeeleSchneider tile = (TileSeeleSchneider) pLevel.m_7702_(pPos);

        // Only a Ginto for which isFull returns 1 fires the damage. It is swapped for
        // ItemGinto.get(0), and one held item is used up.
        if(pPlayer.m_21120_(pHand).m_150930_(ModItems.GINTO.get())) {
            if(ItemGinto.isFull(pPlayer.m_21120_(pHand))==1){
                activeHurtInside(pLevel,  pPlayer);
                pPlayer.m_36356_(ItemGinto.get(0));
                heldStack.m_41774_(1);
                return InteractionResult.CONSUME;
            }
        }
        // Any other use, empty hand included, drops the seele item and removes the block; both
        // branches return CONSUME.
        BlockState blockState = destroyBlockItem(pLevel, pPos);
        pLevel.m_142346_(pPlayer, GameEvent.f_157792_, pPos);
        return InteractionResult.CONSUME;
    }

    public void activeHurtInside(Level pLevel, Player pPlayer){
        if (!pLevel.m_5776_()) {
            pPlayer.m_213846_(Component.m_237113_("Seele Activate"));
            // Candidates come from the player's box grown by 68; the filter that counts is
            // isEntityInCube.
            List<LivingEntity> entities = pLevel.m_45976_(LivingEntity.class, pPlayer.m_20191_().m_82400_(68D));
            float damage = 10.0F;
            LazyOptional<ExtendedPlayer> cap = pPlayer.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER);
            if (cap.resolve().isPresent()) {
                ExtendedPlayer props = cap.resolve().get();
                // Example: a current cap of 400 gives 10 + 400/40 = 20 damage; without the
                // capability it stays 10.
                damage += props.getCurrentCap() / 40F;
            }
            for (LivingEntity entity : entities) {
                if(!isEntityInCube(entity))
                    continue;
                entity.m_6469_(pLevel.m_269111_().m_269075_(pPlayer), damage);
            }
        }
    }

    public void m_6240_(Level pLevel, Player pPlayer, BlockPos pPos, BlockState pState, @org.jetbrains.annotations.Nullable BlockEntity pBlockEntity, ItemStack pTool) {
        super.m_6240_(pLevel, pPlayer, pPos, pState, pBlockEntity, pTool);
        TileSeeleSchneider tile = (TileSeeleSchneider) pBlockEntity;
        // A main tile removes its own position. Any other tile finds its main tile, removes that
        // position and clears isMain, so breaking any part unregisters the whole square.
        if (tile.isMain()) {
            for(int i = 0; i < TileSeeleSchneider.magicSquare.size(); ++i) {
                if ( TileSeeleSchneider.magicSquare.get(i).equals(pPos)) {
                    TileSeeleSchneider.magicSquare.remove(i);
                }
            }
        }else{
            tile = tile.getMainBlockTile();
            // With no main tile found, only a log line is written and magicSquare is left
            // unchanged.
            if(tile == null) {
                BleachMod.LOGGER.info("[BleachMod] Seeleschneider tile null");
                return;
            }
            for(int i = 0; i < TileSeeleSchneider.magicSquare.size(); ++i) {
                if (TileSeeleSchneider.magicSquare.get(i).equals(tile.mainBlockPos)) {
                    TileSeeleSchneider.magicSquare.remove(i);
                }
            }
            tile.isMain = false;
        }
    }

    public BlockState m_7417_(BlockState pState, Direction pDirection, BlockState pNeighborState, LevelAccessor pLevel, BlockPos pPos, BlockPos pNeighborPos) {
        // Only a change from below is checked. If support fails, the block drops as an item and
        // the position takes destroyBlockItem's returned state.
        return pDirection == Direction.DOWN && !pState.m_60710_(pLevel, pPos) ? destroyBlockItem((Level) pLevel, pPos) : super.m_7417_(pState, pDirection, pNeighborState, pLevel, pPos, pNeighborPos);
    }

    public void onNeighborChange(BlockState state, LevelReader level, BlockPos pos, BlockPos neighbor) {
        // Unlike m_7417_, this runs for a change on any side.
        if (!m_7898_(state, level, pos)) {
            destroyBlockItem((Level) level, pos);
        }
        super.onNeighborChange(state, level, pos, neighbor);
    }

    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        // Support depends only on the block directly below passing m_280296_.
        return level.m_8055_(pos.m_7495_()).m_280296_();
    }

    public void m_6807_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pOldState, boolean pMovedByPiston) {
        super.m_6807_(pState, pLevel, pPos, pOldState, pMovedByPiston);
        pLevel.m_186460_(pPos, this, 1);
    }

    @Override
    public Item m_5456_() {
        // Matches the stack that destroyBlockItem drops, both built with false.
        return BaseSeeleschneider.getSeeleItem(false);
    }
    public void m_213897_(BlockState pState, ServerLevel pLevel, BlockPos pPos, RandomSource pRandom) {
        super.m_213897_(pState, pLevel, pPos, pRandom);
        TileSeeleSchneider tile = (TileSeeleSchneider) pLevel.m_7702_(pPos);
        if(tile != null) {
            // Adds 2.5 degrees per call and subtracts 360 on reaching it, so 357.5 wraps to 0 and
            // a full turn takes 144 calls.
            tile.offsetRotation(2.5F);
            if (tile.getRotation() >= 360F)
                tile.offsetRotation(-360F);
            double yOffset = Math.sin(Math.toRadians(tile.getRotation() * 2F)) / 4;
            yOffset += 1;
            // alpha stays between 0.675 and 0.925. At rotation 30 the sine of 90 degrees gives 0.8
            // + 1/8 = 0.925.
            tile.alpha = 0.8F + (float) Math.sin(Math.toRadians(tile.getRotation() * 3F)) / 8;
            activateSeeleTile(pLevel, tile);
        }
        pLevel.m_186460_(pPos, this, 1);
    }

    public void activateSeeleTile(Level pLevel, TileSeeleSchneider tile){
        // setInit(true) after the first checkForShape makes every later call return here.
        if (tile.isInit()) {
            return;
        }
        tile.checkForShape();
        tile.setInit(true);
    }

    public static boolean isEntityInCube(Entity entity){
        // Tests the registered main positions in list order and returns true on the first square
        // that holds the entity.
        for(int i = 0; i < TileSeeleSchneider.magicSquare.size(); ++i) {
            int x = TileSeeleSchneider.magicSquare.get(i).m_123341_();
            int y = TileSeeleSchneider.magicSquare.get(i).m_123342_();
            int z = TileSeeleSchneider.magicSquare.get(i).m_123343_();
            TileSeeleSchneider tile = (TileSeeleSchneider) entity.m_9236_().m_7702_(new BlockPos(x, y, z));
            // A position with no tile loses its entry and ends the check with false, so later
            // squares are not tested on this call.
            if (tile == null) {
                TileSeeleSchneider.magicSquare.remove(i);
                return false;
            }
            int side = tile.side;
            // Inside means strictly between base+0.5 and base+side-0.5 on x and z, and at or above
            // the main block's y with no top limit. With x = 10 and side 5, x must lie between
            // 10.5 and 14.5.
            if (entity.m_20185_() > (x + 0.5F) && entity.m_20185_() < (x + side - 0.5F))
                if (entity.m_20189_() > (z + 0.5F) && entity.m_20189_() < (z + side - 0.5F))
                    if (entity.m_20186_() >= y) {
                        return true;
                    }
        }
        return false;
    }
}
