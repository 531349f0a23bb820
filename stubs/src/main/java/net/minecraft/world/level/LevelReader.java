// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level;

import net.minecraft.world.level.dimension.DimensionType;

public interface LevelReader extends BlockGetter {
    /** dimensionType */
    DimensionType m_6042_();
}
