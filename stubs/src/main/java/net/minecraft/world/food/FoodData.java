// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.food;

public class FoodData {
    private int foodLevel = 20;
    private float saturationLevel = 5.0F;

    public int getFoodLevel() { return foodLevel; }
    public void m_38705_(int level) { foodLevel = level; }

    public void eat(FoodProperties food) {
        foodLevel = Math.min(foodLevel + food.nutrition(), 20);
        saturationLevel = Math.min(saturationLevel + food.nutrition() * food.saturationModifier() * 2.0F, foodLevel);
    }
}
