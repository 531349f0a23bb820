// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.functions.FunctionUserBuilder;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.predicates.ConditionUserBuilder;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

/** A roll of a loot table, written as the game's JSON. */
public class LootPool {
    /** lootPool */
    public static Builder m_79043_() { return new Builder(); }

    public static class Builder implements FunctionUserBuilder<Builder>, ConditionUserBuilder<Builder> {
        private JsonElement rolls = new JsonPrimitive(1);
        private final JsonArray entries = new JsonArray();
        private final JsonArray conditions = new JsonArray();
        private final JsonArray functions = new JsonArray();

        /** setRolls */
        public Builder m_165133_(NumberProvider rolls) {
            this.rolls = rolls.toJson();
            return this;
        }

        /** add */
        public Builder m_79076_(LootPoolEntryContainer.Builder<?> entry) {
            entries.add(entry.toJson());
            return this;
        }

        @Override
        public Builder m_79080_(LootItemCondition.Builder condition) {
            conditions.add(condition.toJson());
            return this;
        }

        @Override
        public Builder m_79078_(LootItemFunction.Builder function) {
            functions.add(function.toJson());
            return this;
        }

        /**
         * Writes JSON directly; Minecraft's builder instead builds a LootPool.
         */
        public JsonObject toJson() {
            JsonObject json = new JsonObject();
            json.add("rolls", rolls);
            json.add("entries", entries);
            if (!conditions.isEmpty()) json.add("conditions", conditions);
            if (!functions.isEmpty()) json.add("functions", functions);
            return json;
        }
    }
}
