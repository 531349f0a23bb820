// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.item.armortrim;

/** An armour trim material (only named by keys here). */
public class TrimMaterial {
}
