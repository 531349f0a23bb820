package talvetec.bleachreborn.blocks.entity;

import java.util.ArrayList;
import java.util.List;

import talvetec.bleachreborn.init.ModEntityBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Seele pillar block entity. Four pillars on the corners of a square make a magic square; its
 * main pillar is the corner with the lowest x and z, listed in magicSquare with the square's side.
 */
public class TileSeeleSchneider extends BlockEntity {
    public static List<BlockPos> magicSquare = new ArrayList<>();
    public boolean isMain;
    public BlockPos mainBlockPos;
    public float alpha = 0.8F;
    public int side;
    private float rotation;
    private boolean init;

    public TileSeeleSchneider(BlockPos pPos, BlockState pBlockState) {
        super(ModEntityBlocks.SEELE_SCHNEIDER.get(), pPos, pBlockState);
    }

    public boolean isMain() {
        return isMain;
    }

    /**
     * Null while this pillar belongs to no square or its main pillar is gone.
     */
    public TileSeeleSchneider getMainBlockTile() {
        if (mainBlockPos == null || this.f_58857_ == null) return null;
        return this.f_58857_.m_7702_(mainBlockPos) instanceof TileSeeleSchneider tile ? tile : null;
    }

    public float getRotation() {
        return rotation;
    }

    public void offsetRotation(float offset) {
        rotation += offset;
    }

    public boolean isInit() {
        return init;
    }

    public void setInit(boolean init) {
        this.init = init;
    }

    /**
     * Looks for the smallest square, side 2 to 16, with this pillar on a corner; the four pillars
     * of the first one found point to its main pillar, which a block event marks as main.
     */
    public void checkForShape() {
        for (int d = 2; d <= 16; d++) {
            for (int i = 0; i < 4; i++) {
                BlockPos corner = this.f_58858_.m_7918_(i % 2 * -d, 0, i / 2 * -d);
                if (!isPillar(corner) || !isPillar(corner.m_7918_(d, 0, 0)) || !isPillar(corner.m_7918_(0, 0, d)) || !isPillar(corner.m_7918_(d, 0, d)))
                    continue;
                for (int j = 0; j < 4; j++)
                    ((TileSeeleSchneider) this.f_58857_.m_7702_(corner.m_7918_(j % 2 * d, 0, j / 2 * d))).mainBlockPos = corner;
                ((TileSeeleSchneider) this.f_58857_.m_7702_(corner)).side = d;
                this.f_58857_.m_7696_(corner, this.m_58900_().m_60734_(), 0, d);
                if (!magicSquare.contains(corner))
                    magicSquare.add(corner);
                return;
            }
        }
    }

    private boolean isPillar(BlockPos pos) {
        return this.f_58857_.m_7702_(pos) instanceof TileSeeleSchneider;
    }
}
