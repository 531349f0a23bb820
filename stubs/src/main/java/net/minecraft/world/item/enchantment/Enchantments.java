// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.item.enchantment;

public class Enchantments {
    /** BLOCK_FORTUNE */
    public static final Enchantment f_44987_ = new Enchantment("minecraft:fortune");
}
