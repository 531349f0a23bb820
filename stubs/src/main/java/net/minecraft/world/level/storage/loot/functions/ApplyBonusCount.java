// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonObject;
import net.minecraft.world.item.enchantment.Enchantment;

public class ApplyBonusCount {
    /** addOreBonusCount */
    public static LootItemFunction.Builder m_79915_(Enchantment enchantment) {
        return () -> {
            JsonObject json = LootItemFunction.function("apply_bonus");
            // The game writes the registry name; this writes toString().
            json.addProperty("enchantment", enchantment.toString());
            json.addProperty("formula", "minecraft:ore_drops");
            return json;
        };
    }
}
