package talvetec.bleachreborn.blocks;

import net.minecraft.world.level.block.Block;

/**
 * Plain block of the mod: hardness, resistance, sound and light all come from the properties.
 */
public class BleachBlock extends Block {

    public BleachBlock(Properties properties) {
        super(properties);
    }
}
