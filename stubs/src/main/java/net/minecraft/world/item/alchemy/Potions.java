// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.item.alchemy;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/** The vanilla potions the mod names, registered under minecraft:. */
public class Potions {
    public static final Potion f_43594_ = register("f_43594_", new Potion());

    private static Potion register(String name, Potion potion) {
        ForgeRegistries.POTIONS.register(new ResourceLocation("minecraft", name), potion);
        return potion;
    }
}
