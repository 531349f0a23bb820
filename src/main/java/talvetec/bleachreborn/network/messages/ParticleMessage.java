/*
 * A particle id and a block position go from server to client. There the handler picks a particle
 * from the id and passes it to ModParticles.spawnParticle just above the middle of that block.
 */
package talvetec.bleachreborn.network.messages;

import java.util.function.Supplier;

import talvetec.bleachreborn.init.ModParticles;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.network.NetworkEvent;

/**
 * Shikai particles shown on every client at a block position: 3 the wind around a wind shikai,
 * 8 the ice ring of an ice shikai, and any other id (2, the earth shockwave) the ground under it.
 */
public class ParticleMessage {
    private int id;
    private BlockPos pos;

    public ParticleMessage(int id, BlockPos pos) {
        this.id = id;
        this.pos = pos;
    }

    public ParticleMessage(FriendlyByteBuf buf) {
        this.id = buf.readInt();
        // The position travels as three ints in x, y, z order, matching toBytes.
        this.pos = new BlockPos(buf.readInt(), buf.readInt(), buf.readInt());
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeInt(this.id);
        buf.writeInt(this.pos.m_123341_());
        buf.writeInt(this.pos.m_123342_());
        buf.writeInt(this.pos.m_123343_());
    }

    public boolean handle(Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        Minecraft mc = Minecraft.m_91087_();
        context.enqueueWork(() -> {
            Level level = mc.f_91073_;
            // No client level means no world is loaded, so nothing is spawned.
            if (level != null) {
                ParticleOptions particle = switch (this.id) {
                    case 3 -> ModParticles.WIND.get();
                    // Id 8 always uses one fixed block state, whatever lies at the position.
                    case 8 -> new BlockParticleOption(ParticleTypes.f_123814_, Blocks.f_50126_.m_49966_());
                    // Other ids take the state of the block one below pos in the client's own
                    // level, so the particle matches the ground.
                    default -> new BlockParticleOption(ParticleTypes.f_123814_, level.m_8055_(this.pos.m_7495_()));
                };
                // Example: pos 4, 70, 9 spawns at 4.5, 70.1, 9.5, with 0.1 passed only on y.
                ModParticles.spawnParticle(level, particle, this.pos.m_123341_() + 0.5D, this.pos.m_123342_() + 0.1D, this.pos.m_123343_() + 0.5D, 0.0D, 0.1D, 0.0D);
            }
        });
        context.setPacketHandled(true);
        return true;
    }
}
