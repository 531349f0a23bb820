// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.util.valueproviders;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import net.minecraft.util.RandomSource;

public abstract class IntProvider {
    public abstract int m_214085_(RandomSource random);

    abstract int min();

    abstract int max();

    public static Codec<IntProvider> m_146545_(int min, int max) {
        return Codec.of(p -> inRange(p, min, max).flatMap(IntProvider::toJson), json -> fromJson(json).flatMap(p -> inRange(p, min, max)));
    }

    private static DataResult<IntProvider> inRange(IntProvider p, int min, int max) {
        return p.min() >= min && p.max() <= max ? DataResult.success(p)
            : DataResult.error(() -> "Value provider too wide: [" + p.min() + "-" + p.max() + "] outside [" + min + "-" + max + "]");
    }

    static DataResult<JsonElement> toJson(IntProvider p) {
        if (p instanceof ConstantInt) return DataResult.success(new JsonPrimitive(p.min()));
        if (p instanceof WeightedListInt list) return DataResult.success(list.toJson());
        JsonObject value = new JsonObject(), json = new JsonObject();
        value.addProperty("min_inclusive", p.min());
        value.addProperty("max_inclusive", p.max());
        json.addProperty("type", "minecraft:uniform");
        json.add("value", value);
        return DataResult.success(json);
    }

    /**
     * Only numbers, uniform and weighted_list are read here, and the type must carry the
     * minecraft: prefix; Minecraft also reads other provider types such as clamped, and an
     * unprefixed name such as uniform.
     */
    static DataResult<IntProvider> fromJson(JsonElement json) {
        if (json.isJsonPrimitive() && json.getAsJsonPrimitive().isNumber()) return DataResult.success(ConstantInt.m_146483_(json.getAsInt()));
        if (json.isJsonObject() && json.getAsJsonObject().has("type") && "minecraft:weighted_list".equals(json.getAsJsonObject().get("type").getAsString()))
            return WeightedListInt.fromJson(json.getAsJsonObject());
        if (json.isJsonObject() && "minecraft:uniform".equals(json.getAsJsonObject().has("type") ? json.getAsJsonObject().get("type").getAsString() : null)) {
            JsonObject value = json.getAsJsonObject().getAsJsonObject("value");
            int lo = value.get("min_inclusive").getAsInt(), hi = value.get("max_inclusive").getAsInt();
            if (hi < lo) return DataResult.error(() -> "Max must be at least min, min_inclusive: " + lo + ", max_inclusive: " + hi);
            return DataResult.success(UniformInt.m_146622_(lo, hi));
        }
        return DataResult.error(() -> "Not an int provider: " + json);
    }
}
