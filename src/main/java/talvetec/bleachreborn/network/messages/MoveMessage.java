/*
 * Three doubles go out in x, y, z order and, on the client's main thread, become the local
 * player's motion.
 */
package talvetec.bleachreborn.network.messages;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * Sets the motion of the client's own player, which the client moves itself, to what the server
 * gives.
 */
public class MoveMessage {
    private double x;
    private double y;
    private double z;

    public MoveMessage(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public MoveMessage(FriendlyByteBuf buf) {
        // The read order must match the write order in toBytes.
        this.x = buf.readDouble();
        this.y = buf.readDouble();
        this.z = buf.readDouble();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeDouble(this.x);
        buf.writeDouble(this.y);
        buf.writeDouble(this.z);
    }

    public boolean handle(Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        Minecraft mc = Minecraft.m_91087_();
        context.enqueueWork(() -> {
            // With no local player, the motion is dropped.
            if (mc.f_91074_ != null) {
                // The three values are passed as they are, so the player's motion becomes exactly
                // x, y, z.
                mc.f_91074_.m_20334_(this.x, this.y, this.z);
            }
        });
        context.setPacketHandled(true);
        return true;
    }
}
