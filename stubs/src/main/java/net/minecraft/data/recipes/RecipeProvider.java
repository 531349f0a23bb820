// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.data.recipes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;
import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

/** Writes data/<ns>/recipes/<id>.json and its unlock advancement for each recipe buildRecipes (m_245200_) saves; an id saved twice throws. */
public abstract class RecipeProvider implements DataProvider {
    private final PackOutput output;

    public RecipeProvider(PackOutput output) { this.output = output; }

    /** buildRecipes */
    protected abstract void m_245200_(Consumer<FinishedRecipe> consumer);

    /**
     * run here is void and finishes before it returns, whereas Minecraft's run returns a
     * CompletableFuture.
     */
    @Override
    public void run(CachedOutput cache) throws IOException {
        Map<ResourceLocation, FinishedRecipe> recipes = new LinkedHashMap<>();
        m_245200_(recipe -> {
            if (recipes.put(recipe.id(), recipe) != null) throw new IllegalStateException("Duplicate recipe " + recipe.id());
        });
        for (FinishedRecipe recipe : recipes.values()) {
            DataProvider.saveStable(cache, recipe.recipe(), output.json(PackType.SERVER_DATA, recipe.id(), "recipes"));
            // The advancement is written for every recipe, whereas Minecraft skips it when the
            // recipe's advancement is null.
            DataProvider.saveStable(cache, recipe.advancement(), output.json(PackType.SERVER_DATA, recipe.id(), "advancements/recipes/" + recipe.folder()));
        }
    }

    @Override
    public String getName() { return "Recipes"; }

    /** getHasName */
    protected static String m_176602_(ItemLike item) { return "has_" + ForgeRegistries.ITEMS.getKey(item.m_5456_()).m_135815_(); }

    /** has: the player has the item in the inventory. */
    protected static CriterionTriggerInstance m_125977_(ItemLike item) {
        return () -> {
            JsonArray items = new JsonArray();
            items.add(String.valueOf(ForgeRegistries.ITEMS.getKey(item.m_5456_())));
            JsonObject predicate = new JsonObject();
            predicate.add("items", items);
            JsonArray predicates = new JsonArray();
            predicates.add(predicate);
            JsonObject conditions = new JsonObject();
            conditions.add("items", predicates);
            JsonObject json = new JsonObject();
            json.addProperty("trigger", "minecraft:inventory_changed");
            json.add("conditions", conditions);
            return json;
        };
    }
}
