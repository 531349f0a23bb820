// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.core.particles;

/** Coloured dust options (only named as a type bound by the mod). */
public abstract class DustParticleOptionsBase implements ParticleOptions {
}
