// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level.dimension;

/** A dimension's definition (data generation only). */
public record LevelStem(Object type, Object generator) {
}
