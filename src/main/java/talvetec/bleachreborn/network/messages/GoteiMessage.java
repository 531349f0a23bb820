/*
 * Moves a snapshot of GoteiData between sides as one NBT compound. The GoteiData constructor fills
 * a new tag through saveNBTData, and toBytes and the buffer constructor carry that tag over the
 * network. handle then loads it into the object from GoteiData.get and hands that object to
 * ClientGoteiData.set.
 */
package talvetec.bleachreborn.network.messages;

import java.util.function.Supplier;

import talvetec.bleachreborn.bleach.GoteiData;
import talvetec.bleachreborn.cilent.ClientGoteiData;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class GoteiMessage {

    private final CompoundTag goteiData;

    public GoteiMessage(GoteiData goteiData) {
        this.goteiData = new CompoundTag();
        goteiData.saveNBTData(this.goteiData);
    }

    public GoteiMessage(FriendlyByteBuf buffer) {
        this.goteiData = buffer.m_130260_();
    }

    public void toBytes(FriendlyByteBuf buffer) {
        buffer.m_130079_(this.goteiData);
    }

    public boolean handle(Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            // No sender exists when this arrives on the client
            if (player != null) {
                player.m_213846_(Component.m_237113_(this.goteiData + ""));
            }
            // These steps run whether or not a sender exists, so on either side the received tag
            // ends up in ClientGoteiData.
            GoteiData data = GoteiData.get();
            data.loadNBTData(this.goteiData);
            ClientGoteiData.set(data);
        });
        return true;
    }
}
