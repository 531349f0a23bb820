// Stand-in for Forge 47: only what the mod calls.
package net.minecraftforge.common.brewing;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

/** Brewing recipes: a bottle matching input plus an ingredient gives the output. */
public class BrewingRecipeRegistry {
    private record Recipe(Ingredient input, Ingredient ingredient, ItemStack output) {}

    private static final List<Recipe> RECIPES = new ArrayList<>();

    /** Adds a recipe; an empty output is refused. */
    public static boolean addRecipe(Ingredient input, Ingredient ingredient, ItemStack output) {
        if (output.m_41619_()) throw new IllegalArgumentException("Brewing recipe output must not be empty");
        return RECIPES.add(new Recipe(input, ingredient, output));
    }

    /** What brewing this input with this ingredient gives, or the empty stack. */
    public static ItemStack getOutput(ItemStack input, ItemStack ingredient) {
        if (input.m_41619_() || input.m_41613_() != 1) return ItemStack.f_41583_;
        for (Recipe r : RECIPES) if (r.input().test(input) && r.ingredient().test(ingredient)) return r.output().m_41777_();
        return ItemStack.f_41583_;
    }
}
