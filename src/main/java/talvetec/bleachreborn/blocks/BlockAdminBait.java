package talvetec.bleachreborn.blocks;

/**
 * Admin bait: sets four hollow baits every 5 seconds.
 */
public class BlockAdminBait extends BaseBaitBlock {

    public BlockAdminBait() {
        super(100, 4);
    }
}
