// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level.storage.loot.predicates;

import com.google.gson.JsonObject;

public class LootItemRandomChanceWithLootingCondition {
    /** randomChanceAndLootingBoost */
    public static LootItemCondition.Builder m_81963_(float chance, float lootingMultiplier) {
        return () -> {
            JsonObject json = LootItemCondition.condition("random_chance_with_looting");
            json.addProperty("chance", chance);
            json.addProperty("looting_multiplier", lootingMultiplier);
            return json;
        };
    }
}
