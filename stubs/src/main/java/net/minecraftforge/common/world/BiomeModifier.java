// Stand-in for Forge 47: only what the mod calls.
package net.minecraftforge.common.world;

/** A change made to biomes when the data is loaded. */
public interface BiomeModifier {
}
