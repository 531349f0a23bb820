package talvetec.bleachreborn.network.messages;

import java.util.function.Supplier;

import talvetec.bleachreborn.bleach.ExtendedPlayerProvider;
import talvetec.bleachreborn.items.BleachShinigamiItem;
import talvetec.bleachreborn.items.ItemZanpakuto;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraftforge.network.NetworkEvent;

/**
 * Deactivate key. A released shikai or bankai in the main hand goes back to the sealed zanpakuto;
 * unlike the automatic return in BleachWeaponItem this also works in creative.
 */
public class DeactivateMessage {
    public DeactivateMessage() {}

    public DeactivateMessage(FriendlyByteBuf buf) {}

    public void toBytes(FriendlyByteBuf buf) {}

    public boolean handle(Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            if (player != null) {
                Item held = player.m_21120_(InteractionHand.MAIN_HAND).m_41720_();
                if (held instanceof BleachShinigamiItem && !(held instanceof ItemZanpakuto)) {
                    player.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).ifPresent(props -> props.deactivate(held));
                }
            }
        });
        return true;
    }
}
