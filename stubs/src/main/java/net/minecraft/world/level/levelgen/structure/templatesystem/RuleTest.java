// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;

/** Which blocks an ore may replace. */
public abstract class RuleTest {
    /** test */
    public abstract boolean m_213865_(BlockState state, RandomSource random);
}
