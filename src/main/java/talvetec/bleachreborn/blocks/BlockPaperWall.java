package talvetec.bleachreborn.blocks;

import net.minecraft.world.level.block.SoundType;

/**
 * Paper and soul cloth wall: weak and see-through.
 */
public class BlockPaperWall extends BleachBlock {

    public BlockPaperWall() {
        super(Properties.m_284310_().m_60978_(0.5F).m_155956_(0.5F).m_60918_(SoundType.f_56742_).m_60955_());
    }
}
