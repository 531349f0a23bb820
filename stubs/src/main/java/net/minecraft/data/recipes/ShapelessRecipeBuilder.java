// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.data.recipes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.function.Consumer;
import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

public class ShapelessRecipeBuilder extends CraftingRecipeBuilder {
    private final JsonArray ingredients = new JsonArray();

    private ShapelessRecipeBuilder(RecipeCategory category, ItemLike result, int count) { super(category, result, count); }

    /** shapeless */
    public static ShapelessRecipeBuilder m_246517_(RecipeCategory category, ItemLike result, int count) { return new ShapelessRecipeBuilder(category, result, count); }

    /** shapeless */
    public static ShapelessRecipeBuilder m_245498_(RecipeCategory category, ItemLike result) { return m_246517_(category, result, 1); }

    /** requires */
    public ShapelessRecipeBuilder m_126209_(ItemLike item) {
        ingredients.add(item(item));
        return this;
    }

    /** requires (tag) */
    public ShapelessRecipeBuilder m_206419_(TagKey<Item> tag) {
        ingredients.add(tag(tag));
        return this;
    }

    /** unlockedBy */
    public ShapelessRecipeBuilder m_126132_(String name, CriterionTriggerInstance criterion) {
        unlockedBy(name, criterion);
        return this;
    }

    /** save */
    public void m_176498_(Consumer<FinishedRecipe> consumer) { save(consumer); }

    @Override
    void fill(JsonObject json) {
        json.addProperty("type", "minecraft:crafting_shapeless");
        json.add("ingredients", ingredients);
    }
}
