// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level;

/** A level a feature is placed into. */
public interface WorldGenLevel extends ServerLevelAccessor {
}
