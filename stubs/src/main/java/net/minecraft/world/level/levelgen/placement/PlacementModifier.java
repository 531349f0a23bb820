// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level.levelgen.placement;

/** One step of where a placed feature goes (data generation only: no terrain is made). */
public interface PlacementModifier {
}
