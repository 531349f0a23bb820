// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.core;

/** The type a registry key points at; the stand-in's registries are Forge's ForgeRegistry instances. */
public interface Registry<T> {
}
