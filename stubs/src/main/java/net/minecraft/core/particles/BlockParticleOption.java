// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.core.particles;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.level.block.state.BlockState;

/** A particle made of a block's look. */
public class BlockParticleOption implements ParticleOptions {
    private final ParticleType<BlockParticleOption> type;
    private final BlockState state;

    public BlockParticleOption(ParticleType<BlockParticleOption> type, BlockState state) {
        this.type = type;
        this.state = state;
    }

    @Override
    public ParticleType<BlockParticleOption> m_6012_() { return type; }

    @Override
    public void m_7711_(FriendlyByteBuf buffer) {}

    @Override
    public String m_5942_() { return type + " " + state; }
}
