// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.data.recipes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.function.Consumer;
import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

public class ShapedRecipeBuilder extends CraftingRecipeBuilder {
    private final JsonArray pattern = new JsonArray();
    private final JsonObject key = new JsonObject();

    private ShapedRecipeBuilder(RecipeCategory category, ItemLike result, int count) { super(category, result, count); }

    /** shaped */
    public static ShapedRecipeBuilder m_245327_(RecipeCategory category, ItemLike result) { return new ShapedRecipeBuilder(category, result, 1); }

    /** pattern */
    public ShapedRecipeBuilder m_126130_(String row) {
        // Rows are not checked for width here, whereas Minecraft throws when rows differ in width.
        pattern.add(row);
        return this;
    }

    /** define */
    public ShapedRecipeBuilder m_126127_(char symbol, ItemLike item) {
        // A symbol defined twice overwrites silently here, whereas Minecraft throws for a
        // duplicate symbol or a space.
        key.add(String.valueOf(symbol), item(item));
        return this;
    }

    /** define (tag) */
    public ShapedRecipeBuilder m_206416_(char symbol, TagKey<Item> tag) {
        key.add(String.valueOf(symbol), tag(tag));
        return this;
    }

    /** unlockedBy */
    public ShapedRecipeBuilder m_126132_(String name, CriterionTriggerInstance criterion) {
        unlockedBy(name, criterion);
        return this;
    }

    /** save */
    public void m_176498_(Consumer<FinishedRecipe> consumer) { save(consumer); }

    @Override
    void fill(JsonObject json) {
        json.addProperty("type", "minecraft:crafting_shaped");
        json.add("pattern", pattern);
        json.add("key", key);
    }
}
