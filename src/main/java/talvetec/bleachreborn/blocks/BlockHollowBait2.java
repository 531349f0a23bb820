package talvetec.bleachreborn.blocks;

/**
 * Tier 2 bait: sets two hollow baits every 15 seconds.
 */
public class BlockHollowBait2 extends BaseBaitBlock {

    public BlockHollowBait2() {
        super(300, 2);
    }
}
