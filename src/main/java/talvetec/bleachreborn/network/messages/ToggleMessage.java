/*
 * Client-to-server packet of one FlashOptions id. On the server's main thread, the sender's bleach
 * capability flips the jump, speed or fly flag that the id names. Unlike FlashMessage, it sends no
 * ClientSyncMessage back.
 */
package talvetec.bleachreborn.network.messages;

import java.util.function.Supplier;

import talvetec.bleachreborn.bleach.ExtendedPlayerProvider;
import talvetec.bleachreborn.bleach.types.FlashOptions;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/**
 * Jump, speed and fly keys: the server flips the same flag the client flipped on its own copy.
 */
public class ToggleMessage {
    private FlashOptions option;

    public ToggleMessage(FlashOptions option) {
        this.option = option;
    }

    public ToggleMessage(FriendlyByteBuf buf) {
        // Uses the same getId ids as FlashMessage, so both packets share one numbering.
        this.option = FlashOptions.getFromId(buf.readInt());
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeInt(this.option.getId());
    }

    public boolean handle(Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            // With no sender or no capability, every flag stays as it was.
            if (player != null) {
                player.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).ifPresent(props -> {
                    switch (this.option) {
                        case JUMP -> props.toggleJump();
                        case SPEED -> props.toggleSpeed();
                        case FLY -> props.toggleFly();
                        // Any other option, including the ones FlashMessage handles, is ignored.
                        default -> {
                        }
                    }
                });
            }
        });
        return true;
    }
}
