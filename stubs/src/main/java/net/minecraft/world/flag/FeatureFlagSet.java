// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.flag;

/** The enabled experimental features: the stand-in has every feature on. */
public final class FeatureFlagSet {
    public static final FeatureFlagSet ALL = new FeatureFlagSet();
}
