// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.item.enchantment;

/** An enchantment kind (named by the loot table generator). */
public class Enchantment {
    private final String name;

    public Enchantment(String name) { this.name = name; }

    @Override
    public String toString() { return name; }
}
