/*
 * Packs a player's extended properties into an NBT tag together with the player's UUID for
 * sending. On arrival, the handler finds that player by UUID, loads the tag into the player's
 * capability and passes the result to ClientHooks. The tag and the UUID are written and read in
 * the same order, tag first.
 */
package talvetec.bleachreborn.network.messages;

import java.util.UUID;
import java.util.function.Supplier;

import talvetec.bleachreborn.bleach.ExtendedPlayer;
import talvetec.bleachreborn.bleach.ExtendedPlayerProvider;
import talvetec.bleachreborn.cilent.ClientHooks;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkEvent;

public class ClientSyncMessage {
    private CompoundTag data;
    private UUID uuid;
    public ClientSyncMessage() {}
    public ClientSyncMessage(Player player) {
        this.data = new CompoundTag();
        this.uuid = player.m_20148_();
        // The fresh tag is filled by saveNBTData, and this tag is what gets sent.
        ExtendedPlayer.get(player).saveNBTData(this.data);
    }
    public ClientSyncMessage(CompoundTag data) {
        this.data = data;
    }
    public ClientSyncMessage(FriendlyByteBuf buf) {
        // The order must mirror toBytes: tag first, then UUID.
        this.data = buf.m_130260_();
        this.uuid = buf.m_130259_();
    }
    public void toBytes(FriendlyByteBuf buf) {
        buf.m_130079_(this.data);
        buf.m_130077_(this.uuid);
    }
    public boolean handle(Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        Minecraft mc = Minecraft.m_91087_();
        context.enqueueWork(() -> {
            // If this field is null, or the lookup by uuid returns no player, the update is
            // dropped without error.
            if (mc.f_91073_ != null) {
                Player player = mc.f_91073_.m_46003_(uuid);
                if (player != null) {
                    player.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).ifPresent(props -> {
                        props.loadNBTData(data);
                        // Data is loaded first and then handed to ClientHooks.set, so ClientHooks
                        // receives the updated values.
                        ClientHooks.set(props);
                    });
                }
            }
        });
        // This handler marks the packet handled on the context as well as returning true.
        context.setPacketHandled(true);
        return true;
    }
}
