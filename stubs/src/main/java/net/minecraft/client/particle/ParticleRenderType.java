// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.client.particle;

public class ParticleRenderType {
    /** PARTICLE_SHEET_TRANSLUCENT */
    public static final ParticleRenderType f_107431_ = new ParticleRenderType();
}
