/*
 * Carries a hollow body part and a piece id from client to server as two ints. The handler stores
 * the pair on the sender's bleach capability, then sends a ClientSyncMessage so the client shows
 * the result.
 */
package talvetec.bleachreborn.network.messages;

import java.util.function.Supplier;

import talvetec.bleachreborn.bleach.ExtendedPlayerProvider;
import talvetec.bleachreborn.bleach.types.HollowPart;
import talvetec.bleachreborn.network.PacketDispatcher;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/**
 * A piece chosen in the hollow screens: the server sets that body part to the piece id and sends
 * the player's data back.
 */
public class HollowPieceMessage {
    private HollowPart part;
    private int id;

    public HollowPieceMessage(HollowPart part, int id) {
        this.part = part;
        this.id = id;
    }

    public HollowPieceMessage(FriendlyByteBuf buf) {
        // HollowPart ids equal their positions.
        this.part = HollowPart.values()[buf.readInt()];
        this.id = buf.readInt();
    }

    public void toBytes(FriendlyByteBuf buf) {
        // The ordinal pairs with values()[...] in the decoder, so reordering HollowPart changes
        // the wire form, and an index outside the enum throws while decoding.
        buf.writeInt(this.part.ordinal());
        buf.writeInt(this.id);
    }

    public boolean handle(Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            // Without a sender or a capability, nothing is stored and no sync goes out.
            if (player != null) {
                player.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).ifPresent(props -> {
                    props.setPart(this.part, this.id);
                    PacketDispatcher.sendToPlayer(new ClientSyncMessage(player), player);
                });
            }
        });
        return true;
    }
}
