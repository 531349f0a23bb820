// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

public class BlockStateProperties {
    /** enabled */
    public static final BooleanProperty f_61431_ = BooleanProperty.m_61465_("enabled");
    /** powered */
    public static final BooleanProperty f_61448_ = BooleanProperty.m_61465_("powered");
    /**
     * Lists north, south, west, east; Minecraft lists north, east, south, west.
     */
    public static final DirectionProperty HORIZONTAL_FACING = DirectionProperty.m_156003_("facing", Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST);
}
