// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level.storage.loot.entries;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.level.storage.loot.functions.FunctionUserBuilder;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;

/** A loot entry that gives one thing, with functions applied to it. */
public abstract class LootPoolSingletonContainer extends LootPoolEntryContainer {
    public abstract static class Builder<T extends Builder<T>> extends LootPoolEntryContainer.Builder<T> implements FunctionUserBuilder<T> {
        private final List<LootItemFunction.Builder> functions = new ArrayList<>();

        @Override
        public T m_79078_(LootItemFunction.Builder function) {
            functions.add(function);
            return getThis();
        }

        protected JsonArray functions() {
            JsonArray list = new JsonArray();
            functions.forEach(f -> list.add(f.toJson()));
            return list;
        }
    }

    /** An entry written as given (with the functions added). */
    public static final class Simple extends Builder<Simple> {
        private final JsonObject body;

        public Simple(JsonObject body) { this.body = body; }

        @Override
        protected Simple getThis() { return this; }

        @Override
        protected JsonObject body() {
            JsonObject json = body.deepCopy();
            if (!functions().isEmpty()) json.add("functions", functions());
            return json;
        }
    }
}
