// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.advancements;

/** A condition for unlocking (named by the recipe generators). */
public interface CriterionTriggerInstance {
}
