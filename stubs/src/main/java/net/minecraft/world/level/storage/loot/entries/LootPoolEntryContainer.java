// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level.storage.loot.entries;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.level.storage.loot.predicates.ConditionUserBuilder;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

/** An entry of a loot pool, written as the game's JSON. */
public abstract class LootPoolEntryContainer {
    public abstract static class Builder<T extends Builder<T>> implements ConditionUserBuilder<T> {
        private final List<LootItemCondition.Builder> conditions = new ArrayList<>();

        protected abstract T getThis();

        @Override
        public T m_79080_(LootItemCondition.Builder condition) {
            conditions.add(condition);
            return getThis();
        }

        /** The entry's own fields; the conditions are added by toJson(). */
        protected abstract JsonObject body();

        public JsonObject toJson() {
            JsonObject json = body();
            if (!conditions.isEmpty()) {
                JsonArray list = new JsonArray();
                conditions.forEach(c -> list.add(c.toJson()));
                json.add("conditions", list);
            }
            return json;
        }
    }
}
