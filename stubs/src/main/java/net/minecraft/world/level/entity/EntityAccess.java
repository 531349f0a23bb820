// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level.entity;

/** What a level's entity storage needs of an entity (nothing here). */
public interface EntityAccess {
}
