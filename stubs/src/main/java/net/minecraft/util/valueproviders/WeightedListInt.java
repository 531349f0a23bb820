// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.util.valueproviders;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.DataResult;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.util.RandomSource;

/** One of several providers, drawn by weight. */
public class WeightedListInt extends IntProvider {
    public record Entry(IntProvider data, int weight) {}

    private final List<Entry> distribution;

    public WeightedListInt(List<Entry> distribution) { this.distribution = List.copyOf(distribution); }

    @Override
    public int m_214085_(RandomSource random) {
        int pick = random.m_188503_(distribution.stream().mapToInt(Entry::weight).sum());
        for (Entry entry : distribution)
            if ((pick -= entry.weight()) < 0) return entry.data().m_214085_(random);
        throw new IllegalStateException("Empty weighted list");
    }

    /**
     * An empty distribution makes this and max() throw, while the game's WeightedListInt works out
     * both bounds once in its constructor and just returns them.
     */
    @Override int min() { return distribution.stream().mapToInt(e -> e.data().min()).min().orElseThrow(); }
    @Override int max() { return distribution.stream().mapToInt(e -> e.data().max()).max().orElseThrow(); }

    /** {"type": "minecraft:weighted_list", "distribution": [{"data": provider, "weight": n}, ...]} */
    JsonObject toJson() {
        JsonArray list = new JsonArray();
        for (Entry entry : distribution) {
            JsonObject json = new JsonObject();
            json.add("data", toJson(entry.data()).result().orElseThrow());
            json.addProperty("weight", entry.weight());
            list.add(json);
        }
        JsonObject json = new JsonObject();
        json.addProperty("type", "minecraft:weighted_list");
        json.add("distribution", list);
        return json;
    }

    static DataResult<IntProvider> fromJson(JsonObject json) {
        List<Entry> entries = new ArrayList<>();
        for (JsonElement e : json.getAsJsonArray("distribution")) {
            DataResult<IntProvider> data = fromJson(e.getAsJsonObject().get("data"));
            if (data.result().isEmpty()) return data;
            entries.add(new Entry(data.result().get(), e.getAsJsonObject().get("weight").getAsInt()));
        }
        return DataResult.success(new WeightedListInt(entries));
    }
}
