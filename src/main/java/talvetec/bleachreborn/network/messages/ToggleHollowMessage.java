/*
 * Delivers one boolean to the client, which copies it onto the local player's BLEACH_PLAYER
 * capability and into ConfigHandler, then saves the config.
 */
package talvetec.bleachreborn.network.messages;

import java.util.function.Supplier;

import talvetec.bleachreborn.ConfigHandler;
import talvetec.bleachreborn.bleach.ExtendedPlayerProvider;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class ToggleHollowMessage {
    public boolean toggle;
    public ToggleHollowMessage() {
    }

    public ToggleHollowMessage(boolean toggle) {
        this.toggle = toggle;
    }

    /**
     * Reads exactly the one boolean toBytes writes.
     */
    public ToggleHollowMessage(FriendlyByteBuf buffer) {
        this.toggle = buffer.readBoolean();
    }

    public void toBytes(FriendlyByteBuf buffer) {
        buffer.writeBoolean(this.toggle);
    }

    public boolean handle(Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(() -> {
            // Uses the local player from Minecraft's client instance, so this handler can only run
            // on the client; if the capability is absent the player step is skipped but the config
            // is still updated.
            Minecraft.m_91087_().f_91074_.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).ifPresent((props) -> {
                props.setRenderHollow(this.toggle);
            });
            ConfigHandler.renderHollow = this.toggle;
            ConfigHandler.setRenderHollow(this.toggle);
            ConfigHandler.save();
        });
        return true;
    }
}
