// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level.levelgen.feature.trunkplacers;

/** The shape of a tree's trunk: base height plus two random parts. */
public abstract class TrunkPlacer {
    /** baseHeight */
    protected final int f_70263_;
    /** heightRandA */
    protected final int f_70264_;
    /** heightRandB */
    protected final int f_70265_;

    public TrunkPlacer(int baseHeight, int heightRandA, int heightRandB) {
        this.f_70263_ = baseHeight;
        this.f_70264_ = heightRandA;
        this.f_70265_ = heightRandB;
    }

    /** type */
    protected abstract TrunkPlacerType<?> m_7362_();
}
