/*
 * The client sends its whole extended-player state as NBT. The server decodes it into a separate
 * ExtendedPlayer and copies over only a few screen-driven changes, each checked against its own
 * capability. It then sends its own state back in a ClientSyncMessage, so the client is brought in
 * line with the server.
 */
package talvetec.bleachreborn.network.messages;

import java.util.function.Supplier;

import talvetec.bleachreborn.bleach.ExtendedPlayer;
import talvetec.bleachreborn.bleach.ExtendedPlayerProvider;
import talvetec.bleachreborn.bleach.types.BleachFaction;
import talvetec.bleachreborn.bleach.types.BleachSkill;
import talvetec.bleachreborn.network.PacketDispatcher;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkEvent;

public class ServerSyncMessage {
    private CompoundTag data;

    public ServerSyncMessage() {}

    public ServerSyncMessage(Player player) {
        this.data = new CompoundTag();
        // Same saveNBTData call as ClientSyncMessage but without a UUID, since the server takes
        // the player from the context's sender.
        ExtendedPlayer.get(player).saveNBTData(this.data);
    }

    public ServerSyncMessage(FriendlyByteBuf buf) {
        this.data = buf.m_130260_();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.m_130079_(this.data);
    }

    public boolean handle(Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            player.m_284548_().m_6018_();
            player.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).ifPresent(props -> {
                // Decoding into a separate object means nothing the sender wrote touches the real
                // capability until it has been checked.
                ExtendedPlayer sent = new ExtendedPlayer();
                sent.loadNBTData(data);
                // Only what the screens change is taken, on the server's own terms: a skill level
                // the sender paid for from the points the server holds, a learned skill put in a
                // slot, the hollow colour and a vizard's mask.
                for (BleachSkill skill : BleachSkill.values()) {
                    // Example: with server level 2, max 5, 10 points and cost 3, the change is
                    // accepted only if the sent level is 3 and the sent points are at most 10 − 1
                    // − 3 = 6; the sent point count is then stored.
                    if (sent.getSkillLevel(skill) == props.getSkillLevel(skill) + 1
                            && props.getSkillLevel(skill) < skill.getLevelMax()
                            && sent.getSkillPoints() <= props.getSkillPoints() - 1 - skill.getSkillInfo().getPointCost()) {
                        props.setSkillLevel(skill, sent.getSkillLevel(skill));
                        props.setSkillPoints(sent.getSkillPoints());
                        // Each accepted step of a skill whose info requires kido also lowers kido
                        // points by one.
                        if (skill.getSkillInfo().requireKido())
                            props.setKidoPoints(props.getKidoPoints() - 1);
                    }
                }
                // Three slots, 0 to 2; a slot is filled only if the server-side level of that
                // skill is not zero.
                for (int i = 0; i < 3; i++) {
                    if (props.getSkillLevel(BleachSkill.getFromId(sent.getSkillSlots(i))) != 0)
                        props.setSkillSlots(BleachSkill.getFromId(sent.getSkillSlots(i)), i);
                }
                // The colour comes from the raw tag under the key hollowColor, not through the
                // decoded object.
                props.setHollowColor(data.m_128451_("hollowColor"));
                // The mask is taken only when the server's copy shows the VIZARD faction.
                if (props.isFaction(BleachFaction.VIZARD))
                    props.setMask(sent.getVizardMaskEnum());
                // The reply is sent even when nothing was accepted, so the client always gets the
                // server's values back.
                PacketDispatcher.sendToPlayer(
                        new ClientSyncMessage(player),
                        player);
            });
        });
        return true;
    }
}
