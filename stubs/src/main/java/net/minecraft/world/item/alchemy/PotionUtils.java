// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.item.alchemy;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

/** Reads and writes the potion of a stack (its tag's "Potion" name). */
public class PotionUtils {
    /** setPotion */
    public static ItemStack m_43549_(ItemStack stack, Potion potion) {
        ResourceLocation id = ForgeRegistries.POTIONS.getKey(potion);
        stack.m_41784_().m_128359_("Potion", String.valueOf(id));
        return stack;
    }

    /** getPotion */
    public static Potion m_43579_(ItemStack stack) {
        if (stack.m_41783_() == null || !stack.m_41783_().m_128441_("Potion")) return Potions.f_43594_;
        Potion potion = ForgeRegistries.POTIONS.getValue(new ResourceLocation(stack.m_41783_().m_128461_("Potion")));
        return potion == null ? Potions.f_43594_ : potion;
    }
}
