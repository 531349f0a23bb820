// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level.levelgen.feature.featuresize;

/** How much room a tree needs. */
public interface FeatureSize {
}
