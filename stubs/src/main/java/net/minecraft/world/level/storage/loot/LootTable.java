// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/** What a block or mob drops, written as the game's JSON (the stand-in only generates these files). */
public class LootTable {
    /** lootTable */
    public static Builder m_79147_() { return new Builder(); }

    public static class Builder {
        private final JsonArray pools = new JsonArray();
        private String type;

        /** withPool */
        public Builder m_79161_(LootPool.Builder pool) {
            pools.add(pool.toJson());
            return this;
        }

        /** setParamSet: the table's kind, e.g. "minecraft:block" or "minecraft:entity". */
        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        public JsonObject toJson() {
            JsonObject json = new JsonObject();
            if (type != null) json.addProperty("type", type);
            json.add("pools", pools);
            return json;
        }
    }
}
