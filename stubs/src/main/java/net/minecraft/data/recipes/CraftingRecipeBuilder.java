// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.data.recipes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.function.Consumer;
import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

/** What shaped and shapeless recipes share: result, count, book category, unlock criteria; a recipe's id is its result's. */
public abstract class CraftingRecipeBuilder {
    private final RecipeCategory category;
    private final Item result;
    private final int count;
    private final JsonObject criteria = new JsonObject();

    CraftingRecipeBuilder(RecipeCategory category, ItemLike result, int count) {
        this.category = category;
        this.result = result.m_5456_();
        this.count = count;
    }

    /** The recipe's own fields (type, pattern and key, or ingredients). */
    abstract void fill(JsonObject json);

    void unlockedBy(String name, CriterionTriggerInstance criterion) { criteria.add(name, criterion.toJson()); }

    static JsonObject item(ItemLike item) {
        JsonObject json = new JsonObject();
        json.addProperty("item", String.valueOf(ForgeRegistries.ITEMS.getKey(item.m_5456_())));
        return json;
    }

    static JsonObject tag(TagKey<Item> tag) {
        JsonObject json = new JsonObject();
        json.addProperty("tag", tag.f_203868_().toString());
        return json;
    }

    void save(Consumer<FinishedRecipe> consumer) {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(result);
        if (criteria.size() == 0) throw new IllegalStateException("No way of obtaining recipe " + id);
        JsonObject recipe = new JsonObject();
        fill(recipe);
        recipe.addProperty("category", category.book);
        JsonObject out = item(result);
        if (count > 1) out.addProperty("count", count);
        recipe.add("result", out);
        JsonObject advancement = new JsonObject();
        advancement.addProperty("parent", "minecraft:recipes/root");
        // Only the given criteria are written, while Minecraft also adds a has_the_recipe
        // criterion and requirements that let any one criterion unlock the recipe.
        advancement.add("criteria", criteria);
        JsonArray recipes = new JsonArray();
        recipes.add(id.toString());
        JsonObject rewards = new JsonObject();
        rewards.add("recipes", recipes);
        advancement.add("rewards", rewards);
        consumer.accept(new FinishedRecipe(id, recipe, advancement, category.folder));
    }
}
