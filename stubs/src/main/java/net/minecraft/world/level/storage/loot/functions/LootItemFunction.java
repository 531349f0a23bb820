// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonObject;

/** A loot function, written as the game's JSON. */
public interface LootItemFunction {
    interface Builder {
        JsonObject toJson();
    }

    static JsonObject function(String name) {
        JsonObject json = new JsonObject();
        json.addProperty("function", "minecraft:" + name);
        return json;
    }
}
