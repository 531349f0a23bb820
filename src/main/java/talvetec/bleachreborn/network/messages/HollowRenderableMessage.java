/*
 * Carries a boolean and a long; handling it stores the boolean under that long in
 * ConfigHandler.renderHollowMap and then saves the config.
 */
package talvetec.bleachreborn.network.messages;

import java.util.function.Supplier;

import talvetec.bleachreborn.ConfigHandler;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class HollowRenderableMessage {
    public boolean toggle;
    public long uuid;

    /**
     * Leaves toggle false and uuid 0 until they are set.
     */
    public HollowRenderableMessage() {
    }

    public HollowRenderableMessage(boolean toggle, long uuid) {
        this.toggle = toggle;
        this.uuid = uuid;
    }

    /**
     * Reads the boolean then the long, the order toBytes writes them; a different order would
     * misread the bytes.
     */
    public void HollowPieceMessage(FriendlyByteBuf data) {
        this.toggle = data.readBoolean();
        this.uuid = data.readLong();
    }

    public void toBytes(FriendlyByteBuf data) {
        data.writeBoolean(this.toggle);
        data.writeLong(this.uuid);
    }

    public boolean handle(Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> {
            ConfigHandler.renderHollowMap.put(this.uuid, this.toggle);
            ConfigHandler.save();
        });
        return true;
    }
}
