// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level.biome;

import net.minecraft.world.entity.EntityType;

public class MobSpawnSettings {
    /** A mob that may spawn in a biome: weight and group size. */
    public record SpawnerData(EntityType<?> type, int weight, int minCount, int maxCount) {}
}
