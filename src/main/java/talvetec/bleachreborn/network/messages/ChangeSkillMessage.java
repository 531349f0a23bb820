/*
 * Sends the chosen skill slot index to the server as one int, and the server stores it in the
 * sender's capability data on its main thread without sending a reply.
 */
package talvetec.bleachreborn.network.messages;

import java.util.function.Supplier;

import talvetec.bleachreborn.bleach.ExtendedPlayerProvider;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/**
 * Skill keys 1 to 3: the server selects the same skill slot (0 to 2) as the client copy.
 */
public class ChangeSkillMessage {
    private int skill;

    public ChangeSkillMessage(int skill) {
        this.skill = skill;
    }

    public ChangeSkillMessage(FriendlyByteBuf buf) {
        // Read in the same single-int form that toBytes writes.
        this.skill = buf.readInt();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeInt(this.skill);
    }

    public boolean handle(Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            if (player != null) {
                // The index is passed through unchanged, so any range rule is left to
                // setSelectedSkillInt; a player without the capability is left untouched.
                player.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).ifPresent(props -> props.setSelectedSkillInt(this.skill));
            }
        });
        return true;
    }
}
