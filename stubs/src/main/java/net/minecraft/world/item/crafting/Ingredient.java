// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.item.crafting;

import java.util.List;
import java.util.function.Predicate;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

/** What a recipe slot accepts: the items of given stacks (their tags are not compared), given items, or a tag's items. */
public class Ingredient implements Predicate<ItemStack> {
    private final Predicate<ItemStack> test;

    protected Ingredient(Predicate<ItemStack> test) { this.test = test; }

    /** of(stacks) */
    public static Ingredient m_43927_(ItemStack... stacks) {
        List<ItemStack> list = List.of(stacks);
        return new Ingredient(s -> list.stream().anyMatch(o -> o.m_41720_() == s.m_41720_()));
    }

    /** of(items) */
    public static Ingredient m_43929_(ItemLike... items) {
        List<Item> list = java.util.Arrays.stream(items).map(ItemLike::m_5456_).toList();
        return new Ingredient(s -> !s.m_41619_() && list.contains(s.m_41720_()));
    }

    /** of(tag) */
    public static Ingredient m_204132_(TagKey<Item> tag) { return new Ingredient(s -> !s.m_41619_() && s.m_204117_(tag)); }

    @Override
    public boolean test(ItemStack stack) { return stack != null && test.test(stack); }
}
