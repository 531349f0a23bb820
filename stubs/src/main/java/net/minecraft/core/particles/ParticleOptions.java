// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.core.particles;

import net.minecraft.network.FriendlyByteBuf;

/** A particle kind with its parameters. */
public interface ParticleOptions {
    /** getType */
    ParticleType<?> m_6012_();

    /** writeToNetwork */
    void m_7711_(FriendlyByteBuf buffer);

    /** writeToString */
    String m_5942_();
}
