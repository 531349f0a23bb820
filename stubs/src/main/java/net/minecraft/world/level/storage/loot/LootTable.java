// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

/** What a block or mob drops, written as the game's JSON, and read back from the class path as the server loads data packs. */
public class LootTable {
    /**
     * getRandomItems of the table data/<ns>/loot_tables/<path>.json (none there, nothing), for a drop that no explosion
     * makes and no enchantment touches (no stack here carries one): only the entries, functions and conditions the mod's
     * tables use.
     */
    public static List<ItemStack> roll(ResourceLocation id, RandomSource random, boolean killedByPlayer) {
        List<ItemStack> drops = new ArrayList<>();
        InputStream in = LootTable.class.getClassLoader().getResourceAsStream("data/" + id.m_135827_() + "/loot_tables/" + id.m_135815_() + ".json");
        if (in == null) return drops;
        JsonObject table;
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            table = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (JsonElement p : list(table, "pools")) {
            JsonObject pool = p.getAsJsonObject();
            if (!passes(list(pool, "conditions"), random, killedByPlayer)) continue;
            for (int n = number(pool.get("rolls"), random); n > 0; n--) {
                List<JsonObject> items = new ArrayList<>();
                for (JsonElement e : list(pool, "entries")) {
                    JsonObject item = item(e.getAsJsonObject(), random, killedByPlayer);
                    if (item != null) items.add(item);
                }
                if (items.isEmpty()) continue;
                // Picks among passing entries with equal odds and reads no weight field; Minecraft
                // weighs each entry, 1 unless set.
                JsonObject item = items.get(random.m_188503_(items.size()));
                ItemStack stack = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(item.get("name").getAsString())));
                apply(list(item, "functions"), stack, random);
                apply(list(pool, "functions"), stack, random);
                drops.add(stack);
            }
        }
        return drops;
    }

    /** The item entry an entry gives: itself when its conditions pass, or the first of its alternatives that does. */
    private static JsonObject item(JsonObject entry, RandomSource random, boolean killedByPlayer) {
        if (!passes(list(entry, "conditions"), random, killedByPlayer)) return null;
        String type = entry.get("type").getAsString();
        if (type.equals("minecraft:item")) return entry;
        if (!type.equals("minecraft:alternatives")) throw new IllegalStateException("Unknown loot entry " + type);
        for (JsonElement child : list(entry, "children")) {
            JsonObject item = item(child.getAsJsonObject(), random, killedByPlayer);
            if (item != null) return item;
        }
        return null;
    }

    private static boolean passes(JsonArray conditions, RandomSource random, boolean killedByPlayer) {
        for (JsonElement c : conditions) {
            JsonObject condition = c.getAsJsonObject();
            boolean passed = switch (condition.get("condition").getAsString()) {
                case "minecraft:all_of" -> passes(list(condition, "terms"), random, killedByPlayer);
                case "minecraft:killed_by_player" -> killedByPlayer;
                // looting_multiplier is not read, so Looting never raises the chance here as it
                // does in Minecraft.
                case "minecraft:random_chance_with_looting" -> random.m_188501_() < condition.get("chance").getAsFloat();
                case "minecraft:survives_explosion" -> true;
                // match_tool always fails here, whatever tool broke the block; Minecraft tests
                // that tool.
                case "minecraft:match_tool" -> false;
                default -> throw new IllegalStateException("Unknown loot condition " + condition.get("condition"));
            };
            if (!passed) return false;
        }
        return true;
    }

    private static void apply(JsonArray functions, ItemStack stack, RandomSource random) {
        for (JsonElement f : functions) {
            String function = f.getAsJsonObject().get("function").getAsString();
            switch (function) {
                // The add flag is not read, so a set_count with add true replaces the count here
                // instead of adding to it.
                case "minecraft:set_count" -> stack.m_41764_(number(f.getAsJsonObject().get("count"), random));
                // apply_bonus is skipped, so a Fortune tool adds nothing here, unlike Minecraft's
                // ore_drops formula.
                case "minecraft:apply_bonus", "minecraft:explosion_decay" -> { }
                default -> throw new IllegalStateException("Unknown loot function " + function);
            }
        }
    }

    /** A constant, or a uniform range whose whole numbers are equally likely. */
    private static int number(JsonElement number, RandomSource random) {
        if (number.isJsonPrimitive()) return Math.round(number.getAsFloat());
        JsonObject uniform = number.getAsJsonObject();
        return random.m_216332_(Math.round(uniform.get("min").getAsFloat()), Math.round(uniform.get("max").getAsFloat()));
    }

    private static JsonArray list(JsonObject json, String name) { return json.has(name) ? json.getAsJsonArray(name) : new JsonArray(); }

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
