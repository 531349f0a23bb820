// Stand-in for Forge 47: only what the mod calls.
package net.minecraftforge.common.crafting;

import java.util.Objects;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

/** An ingredient that matches a stack of the same item with exactly the same tag. */
public class StrictNBTIngredient extends Ingredient {
    protected StrictNBTIngredient(ItemStack stack) {
        super(s -> s.m_41720_() == stack.m_41720_() && Objects.equals(stack.m_41783_(), s.m_41783_()));
    }

    public static StrictNBTIngredient of(ItemStack stack) { return new StrictNBTIngredient(stack); }
}
