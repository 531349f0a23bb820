// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.advancements;

import com.google.gson.JsonObject;

/** A condition for unlocking (named by the recipe generators), written as the game's JSON. */
public interface CriterionTriggerInstance {
    JsonObject toJson();
}
