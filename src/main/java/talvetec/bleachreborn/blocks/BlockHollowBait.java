package talvetec.bleachreborn.blocks;

/**
 * Hollow bait: sets one hollow bait every 30 seconds.
 */
public class BlockHollowBait extends BaseBaitBlock {

    public BlockHollowBait() {
        super(600, 1);
    }
}
