// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level.storage.loot.providers.number;

import com.google.gson.JsonElement;

/** A number in a loot table, written as the game's JSON. */
public interface NumberProvider {
    JsonElement toJson();
}
