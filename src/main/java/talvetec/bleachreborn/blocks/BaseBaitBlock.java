package talvetec.bleachreborn.blocks;

import talvetec.bleachreborn.init.ModEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

/**
 * Bait that calls hollows: while it stands, every delay ticks it sets count hollow baits up to 6
 * blocks around it (each draws a hollow), or calls one Menos Grande when it was placed from a
 * stack with the menos tag.
 */
public class BaseBaitBlock extends Block {
    public static final BooleanProperty MENOS = BooleanProperty.m_61465_("menos");
    private final int delay;
    private final int count;

    public BaseBaitBlock(int delay, int count) {
        super(Properties.m_284310_().m_60978_(2.0F).m_155956_(6.0F).m_60918_(SoundType.f_56742_));
        this.delay = delay;
        this.count = count;
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(MENOS, false));
    }

    /**
     * Marks a bait stack so the block placed from it calls a Menos Grande.
     */
    public static ItemStack setBaitBlockMenosTag(ItemStack stack, boolean menos) {
        stack.m_41784_().m_128379_("menos", menos);
        return stack;
    }

    public BlockState m_5573_(BlockPlaceContext pContext) {
        CompoundTag tag = pContext.m_43722_().m_41783_();
        return this.m_49966_().m_61124_(MENOS, tag != null && tag.m_128471_("menos"));
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.m_61104_(MENOS);
    }

    public void m_6807_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pOldState, boolean pMovedByPiston) {
        pLevel.m_186460_(pPos, this, delay);
    }

    public void m_213897_(BlockState pState, ServerLevel pLevel, BlockPos pPos, RandomSource pRandom) {
        if (pState.m_61143_(MENOS)) {
            spawnAround(ModEntities.HOLLOW_MENOS.get(), pLevel, pPos, pRandom);
        } else {
            for (int i = 0; i < count; i++)
                spawnAround(ModEntities.HOLLOW_BAIT.get(), pLevel, pPos, pRandom);
        }
        pLevel.m_186460_(pPos, this, delay);
    }

    private static void spawnAround(EntityType<?> type, ServerLevel level, BlockPos pos, RandomSource random) {
        BlockPos at = pos.m_7918_(random.m_188503_(13) - 6, 0, random.m_188503_(13) - 6);
        type.m_262496_(level, null, null, at, MobSpawnType.EVENT, false, false);
    }
}
