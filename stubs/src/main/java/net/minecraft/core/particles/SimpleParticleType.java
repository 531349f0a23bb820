// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.core.particles;

import net.minecraft.network.FriendlyByteBuf;

/** A particle kind without parameters: it is its own options. */
public class SimpleParticleType extends ParticleType<SimpleParticleType> implements ParticleOptions {
    public SimpleParticleType(boolean overrideLimiter) {}

    @Override
    public SimpleParticleType m_6012_() { return this; }

    @Override
    public void m_7711_(FriendlyByteBuf buffer) {}

    @Override
    public String m_5942_() { return toString(); }
}
