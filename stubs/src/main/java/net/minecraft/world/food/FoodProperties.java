// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.food;

public class FoodProperties {
    private final int nutrition;
    private final boolean fastFood;

    private FoodProperties(int nutrition, boolean fastFood) {
        this.nutrition = nutrition;
        this.fastFood = fastFood;
    }

    public int nutrition() { return nutrition; }
    public boolean isFastFood() { return fastFood; }

    public static class Builder {
        private int nutrition;
        private boolean fastFood;

        public Builder m_38760_(int nutrition) { this.nutrition = nutrition; return this; }
        /** saturationMod: the stand-in keeps no saturation. */
        public Builder m_38758_(float saturationModifier) { return this; }
        /** alwaysEat: the stand-in's food can always be eaten. */
        public Builder m_38765_() { return this; }
        public Builder m_38766_() { fastFood = true; return this; }
        public FoodProperties m_38767_() { return new FoodProperties(nutrition, fastFood); }
    }
}
