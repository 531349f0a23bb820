/*
 * Carries one cero colour from client to server as its integer id and applies it on the server.
 * The buffer constructor and toBytes must read and write the same single int. handle stores the
 * colour in the sender's capability data and replies with a full sync of that data.
 */
package talvetec.bleachreborn.network.messages;

import java.util.function.Supplier;

import talvetec.bleachreborn.bleach.ExtendedPlayerProvider;
import talvetec.bleachreborn.bleach.types.HollowCeroColorType;
import talvetec.bleachreborn.network.PacketDispatcher;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/**
 * The cero colour chosen in the hollow screens (for example HollowCeroColorType.random()): the
 * server stores it and sends the player's data back.
 */
public class CeroMessage {
    private HollowCeroColorType color;

    public CeroMessage(HollowCeroColorType color) {
        this.color = color;
    }

    public CeroMessage(FriendlyByteBuf buf) {
        // Decodes the id written by toBytes back into a colour through getFromId.
        this.color = HollowCeroColorType.getFromId(buf.readInt());
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeInt(this.color.getId());
    }

    public boolean handle(Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        // The work is queued rather than run here, so the capability changes on the server's main
        // thread instead of the network thread.
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            // Without a sending player there is no one to update, and the packet does nothing.
            if (player != null) {
                player.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).ifPresent(props -> {
                    props.setCeroColor(this.color);
                    // Sent after the store, so the reply already carries the new colour.
                    PacketDispatcher.sendToPlayer(new ClientSyncMessage(player), player);
                });
            }
        });
        return true;
    }
}
