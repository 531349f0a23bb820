package talvetec.bleachreborn.blocks;

import net.minecraft.world.level.block.Blocks;

/**
 * Hollow ore: as hard as diamond ore; the hollow ore mob wears its look and drops it.
 */
public class BaseHollowOreBlock extends BleachBlock {

    public BaseHollowOreBlock() {
        super(Properties.m_60926_(Blocks.f_50089_).m_60978_(3.0F).m_155956_(3.0F));
    }
}
