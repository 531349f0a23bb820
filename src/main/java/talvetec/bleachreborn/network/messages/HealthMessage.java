/*
 * Carries one float to the sender's handler, which turns it into a MULTIPLY_BASE attribute
 * modifier under the BleachTicks.HealthBoost id on the sender's attribute instance. The change is
 * applied only when the permission check passes.
 */
package talvetec.bleachreborn.network.messages;

import io.netty.buffer.ByteBuf;

import java.util.function.Supplier;

import talvetec.bleachreborn.events.BleachTicks;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.network.NetworkEvent;

public class HealthMessage {
    private float maxHealth;
    /**
     * The value is used unchanged as the modifier amount.
     */
    public HealthMessage(final float maxHealth){
        this.maxHealth = maxHealth;
    }
    public HealthMessage(FriendlyByteBuf buf){
        this.maxHealth = buf.readFloat();
    }
    /**
     * Reads the same single float that toBytes writes.
     */
    public void fromBytes(ByteBuf buf) {
        maxHealth = buf.readFloat();
    }
    public void toBytes(ByteBuf buf) {
        buf.writeFloat(maxHealth);
    }
    public boolean handle(Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> {
            ServerPlayer entity = context.getSender();
            // The amount is the sender's own choice: only a sender allowed to cheat gets it, as /attribute asks
            if (entity != null && entity.m_20310_(2)) {
                // MULTIPLY_BASE adds base times amount: with a base of 20 and an amount of 0.5,
                // the attribute gains 10.
                final AttributeModifier HealthBoostModifier = new AttributeModifier(BleachTicks.HealthBoost, "Health Boost", maxHealth, AttributeModifier.Operation.MULTIPLY_BASE);
                AttributeInstance attributeInstance = entity.m_21204_().m_22146_(Attributes.f_22276_);
                // If the sender has no instance of this attribute, nothing is changed.
                if (attributeInstance != null) {
                    // replace any existing boost with the new value
                    if (attributeInstance.m_22109_(HealthBoostModifier)) {
                        attributeInstance.m_22130_(HealthBoostModifier);
                    }
                    // Because any earlier copy is removed first, repeated messages replace the
                    // boost under this id instead of stacking it.
                    attributeInstance.m_22118_(HealthBoostModifier);
                }
            }
        });
        // Returns true whatever the permission result, so a refused sender sees no change and no
        // error.
        return true;
    }
}
