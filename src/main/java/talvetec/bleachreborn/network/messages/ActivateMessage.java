package talvetec.bleachreborn.network.messages;

import java.util.function.Supplier;

import talvetec.bleachreborn.bleach.ExtendedPlayerProvider;
import talvetec.bleachreborn.bleach.types.BleachZanpakutoType;
import talvetec.bleachreborn.init.ModItems;
import talvetec.bleachreborn.items.shikai.ItemShikai;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

/**
 * Shikai key. The sealed zanpakuto in the main hand is released into the shikai of the player's
 * zanpakuto type, named by its texture variant; a held shikai becomes the bankai once bankai is
 * unlocked. Nothing happens without a type or without energy.
 */
public class ActivateMessage {
    public ActivateMessage() {}

    public ActivateMessage(FriendlyByteBuf buf) {}

    public void toBytes(FriendlyByteBuf buf) {}

    public boolean handle(Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            if (player != null) {
                player.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).ifPresent(props -> {
                    ItemStack held = player.m_21120_(InteractionHand.MAIN_HAND);
                    int type = props.getTypeZanpakuto();
                    if (type == BleachZanpakutoType.NULL.getId() || props.getCurrentEnergy() <= 0F) {
                        return;
                    }
                    if (held.m_41720_() == ModItems.ZANPAKUTO.get()) {
                        // The variant may not pass the last name this shikai type has.
                        ItemShikai shikai = (ItemShikai) BleachZanpakutoType.getShikai(type).m_41720_();
                        player.m_21008_(InteractionHand.MAIN_HAND, ItemShikai.getShikai(type, Math.min(props.getTextureZanpakuto(), shikai.getShikaiVariant())));
                    } else if (held.m_41720_() instanceof ItemShikai && props.getBankaiUnlock()) {
                        player.m_21008_(InteractionHand.MAIN_HAND, BleachZanpakutoType.getBankai(type));
                    }
                });
            }
        });
        return true;
    }
}
