// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.food;

/** A player's hunger (the stand-in keeps no saturation: nothing makes a player hungry). */
public class FoodData {
    private int foodLevel = 20;

    public int getFoodLevel() { return foodLevel; }
    public void m_38705_(int level) { foodLevel = level; }

    public void eat(FoodProperties food) { foodLevel = Math.min(foodLevel + food.nutrition(), 20); }
}
