package talvetec.bleachreborn.network.messages;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * The client-to-server form of HealthMessage: the sender's max health gets the Health Boost
 * modifier of this amount, through HealthMessage's own handler, which needs the sender and gives
 * it only to a sender with the game's cheat permission (level 2).
 */
public class MessageHealth {
    private float maxHealth;

    public MessageHealth(float maxHealth) {
        this.maxHealth = maxHealth;
    }

    public MessageHealth(FriendlyByteBuf buf) {
        this.maxHealth = buf.readFloat();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeFloat(this.maxHealth);
    }

    public boolean handle(Supplier<NetworkEvent.Context> ctx) {
        return new HealthMessage(this.maxHealth).handle(ctx);
    }
}
