/*
 * Carries a tag of a player's ExtendedPlayer data and a name string, and is registered to travel
 * from client to server. On the server, handle builds a text component from the name and applies
 * it to the stack obtained for the sender's main hand. When the sender has the BLEACH_PLAYER
 * capability, it then sends that player a ClientSyncMessage built from them.
 */
package talvetec.bleachreborn.network.messages;

import java.util.function.Supplier;

import talvetec.bleachreborn.bleach.ExtendedPlayer;
import talvetec.bleachreborn.bleach.ExtendedPlayerProvider;
import talvetec.bleachreborn.network.PacketDispatcher;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

public class ZanpkautoNameMessage {

    private CompoundTag data;
    private String name;

    public ZanpkautoNameMessage() {
    }

    public ZanpkautoNameMessage(Player player, String name) {
        this.data = new CompoundTag();
        ExtendedPlayer.get(player).saveNBTData(this.data);
        this.name = name;
    }

    /**
     * Reads the tag first and the string second, matching the order toBytes writes them.
     */
    public ZanpkautoNameMessage(FriendlyByteBuf buffer) {
        this.data = buffer.m_130260_();
        this.name = buffer.m_130277_();
    }

    public void toBytes(FriendlyByteBuf buffer) {
        buffer.m_130079_(this.data);
        buffer.m_130070_(this.name);
    }

    public boolean handle(Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            // Packets without a sender, as on the client, do nothing here.
            if (player != null) {
                ItemStack stack = player.m_21120_(InteractionHand.MAIN_HAND);
                stack.m_41714_(Component.m_237113_(this.name));
                // The sync goes out only when the capability is present.
                player.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).ifPresent((f) -> {
                    PacketDispatcher.sendToPlayer(new ClientSyncMessage(player),player);
                });
            }
        });
        return true;
    }
}
