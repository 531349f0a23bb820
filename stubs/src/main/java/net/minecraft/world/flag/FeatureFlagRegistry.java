// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.flag;

/** The known feature flags. */
public class FeatureFlagRegistry {
    /** allFlags */
    public FeatureFlagSet m_247355_() { return FeatureFlagSet.ALL; }
}
