// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level.storage.loot.predicates;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/** A loot condition, written as the game's JSON. */
public interface LootItemCondition {
    interface Builder {
        JsonObject toJson();

        /** and: both must pass (the mod's record and mask pools need a player kill and the chance). */
        default Builder m_285747_(Builder other) {
            return () -> {
                JsonObject json = new JsonObject();
                json.addProperty("condition", "minecraft:all_of");
                JsonArray terms = new JsonArray();
                terms.add(toJson());
                terms.add(other.toJson());
                json.add("terms", terms);
                return json;
            };
        }
    }

    static JsonObject condition(String name) {
        JsonObject json = new JsonObject();
        json.addProperty("condition", "minecraft:" + name);
        return json;
    }
}
