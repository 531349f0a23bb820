package talvetec.bleachreborn.blocks;

import net.minecraft.world.level.block.Blocks;

/**
 * Gravestone: a stone decoration that drops nothing.
 */
public class BlockGraveStone extends BleachBlock {

    public BlockGraveStone() {
        super(Properties.m_60926_(Blocks.f_50069_).m_60978_(1.5F).m_155956_(6.0F).m_60955_());
    }
}
