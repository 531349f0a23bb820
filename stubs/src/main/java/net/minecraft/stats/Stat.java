// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.stats;

/** A counted statistic: a type and a value (an item used, ...). */
public record Stat<T>(StatType<T> type, T value) {
}
