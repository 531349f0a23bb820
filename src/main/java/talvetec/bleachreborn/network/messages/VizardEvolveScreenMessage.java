/*
 * Server-to-client packet carrying a CompoundTag snapshot of a player's bleach data. The server
 * fills it in the constructor. The client loads it into its own player's capability, hands the
 * result to ClientHooks.set and opens GuiHollowSelect.
 */
package talvetec.bleachreborn.network.messages;

import java.util.function.Supplier;

import talvetec.bleachreborn.bleach.ExtendedPlayer;
import talvetec.bleachreborn.bleach.ExtendedPlayerProvider;
import talvetec.bleachreborn.cilent.ClientHooks;
import talvetec.bleachreborn.screen.hollow.GuiHollowSelect;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkEvent;

/**
 * Sent to a player who has just become a vizard. It carries the player's new data, which the
 * client loads, and opens the evolution screen there.
 */
public class VizardEvolveScreenMessage {
    private CompoundTag data;

    public VizardEvolveScreenMessage(Player player) {
        this.data = new CompoundTag();
        // The snapshot is taken here, so changes made after the packet is built do not reach the
        // client.
        ExtendedPlayer.get(player).saveNBTData(this.data);
    }

    public VizardEvolveScreenMessage(FriendlyByteBuf buf) {
        this.data = buf.m_130260_();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.m_130079_(this.data);
    }

    public boolean handle(Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        Minecraft mc = Minecraft.m_91087_();
        context.enqueueWork(() -> {
            if (mc.f_91074_ != null) {
                mc.f_91074_.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).ifPresent(props -> {
                    // Loading comes before the screen opens, so the screen starts from the new
                    // data.
                    props.loadNBTData(this.data);
                    ClientHooks.set(props);
                });
                // The screen opens even when the capability is missing and nothing was loaded.
                mc.m_91152_(new GuiHollowSelect(mc.f_91074_));
            }
        });
        context.setPacketHandled(true);
        return true;
    }
}
