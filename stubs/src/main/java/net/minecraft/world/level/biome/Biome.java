// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level.biome;

/** A biome (only named by keys and tags here: the stand-in makes no terrain). */
public class Biome {
}
