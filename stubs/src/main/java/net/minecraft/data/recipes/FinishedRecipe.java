// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;
import net.minecraft.resources.ResourceLocation;

/** A recipe ready to be written: its file, and the advancement (under advancements/recipes/<folder>) that unlocks it. */
public record FinishedRecipe(ResourceLocation id, JsonObject recipe, JsonObject advancement, String folder) {
}
