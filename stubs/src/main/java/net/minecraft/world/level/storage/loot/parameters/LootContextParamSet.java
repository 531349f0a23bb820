// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level.storage.loot.parameters;

/** The kind of loot table (what a table may read), written as its "type". */
public record LootContextParamSet(String name) {
}
