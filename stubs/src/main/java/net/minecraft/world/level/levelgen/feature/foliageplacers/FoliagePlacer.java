// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level.levelgen.feature.foliageplacers;

import net.minecraft.util.valueproviders.IntProvider;

/** The shape of a tree's leaves. */
public abstract class FoliagePlacer {
    /** radius */
    protected final IntProvider f_68519_;
    /** offset */
    protected final IntProvider f_68520_;

    public FoliagePlacer(IntProvider radius, IntProvider offset) {
        this.f_68519_ = radius;
        this.f_68520_ = offset;
    }

    /** type */
    protected abstract FoliagePlacerType<?> m_5897_();
}
