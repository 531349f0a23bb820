/*
 * A server-to-client signal with no payload: on its main thread the client passes its own player
 * to GuiHandler.guiMessage.
 */
package talvetec.bleachreborn.network.messages;

import java.util.function.Supplier;

import talvetec.bleachreborn.cilent.GuiHandler;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * Opens the player card on the client the server sends it to.
 */
public class GuiMessage {
    public GuiMessage() {}

    public GuiMessage(FriendlyByteBuf buf) {}

    public void toBytes(FriendlyByteBuf buf) {}

    public boolean handle(Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        Minecraft mc = Minecraft.m_91087_();
        context.enqueueWork(() -> {
            // Skipped when the client has no local player, for example outside a world.
            if (mc.f_91074_ != null) {
                GuiHandler.guiMessage(mc.f_91074_);
            }
        });
        context.setPacketHandled(true);
        return true;
    }
}
