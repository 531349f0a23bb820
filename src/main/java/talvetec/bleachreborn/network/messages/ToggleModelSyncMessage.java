/*
 * Sends a toggle value for one player, identified by UUID, to the client. On receipt it finds that
 * player in the client's current world and writes the value to one of two flags on the player's
 * capability: the model flag or the 3D flag. It then hands the capability to ClientHooks.set. The
 * fields go over the wire in a fixed order: toggle, uuid, model.
 */
package talvetec.bleachreborn.network.messages;

import java.util.UUID;
import java.util.function.Supplier;

import talvetec.bleachreborn.bleach.ExtendedPlayerProvider;
import talvetec.bleachreborn.cilent.ClientHooks;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkEvent;

public class ToggleModelSyncMessage
{
    private boolean toggle;
    private UUID uuid;
    private boolean model;

    public ToggleModelSyncMessage() {}

    public ToggleModelSyncMessage(Player player, boolean toggled, boolean model)
    {
        this.toggle = toggled;
        this.uuid = player.m_20148_();
        this.model = model;
    }

    public ToggleModelSyncMessage(Player player, boolean toggled)
    {
        // Leaves model false, so handling writes the value to the 3D flag and not to the model
        // flag.
        this(player, toggled, false);
    }

    public ToggleModelSyncMessage(CompoundTag nbt) {
        this.toggle = this.toggle;
    }

    public ToggleModelSyncMessage(FriendlyByteBuf buf)
    {
        // Reads in the same order toBytes writes, so changing one side means changing the other.
        this.toggle = buf.readBoolean();
        this.uuid = buf.m_130259_();
        this.model = buf.readBoolean();
    }

    public void toBytes(FriendlyByteBuf buf)
    {
        buf.writeBoolean(this.toggle);
        buf.m_130077_(this.uuid);
        buf.writeBoolean(this.model);
    }
    public boolean handle(Supplier<NetworkEvent.Context> ctx)
    {
        NetworkEvent.Context c = ctx.get();
        Minecraft mc = Minecraft.m_91087_();
        // The update is queued with enqueueWork to run on the main thread, not on the network
        // thread that delivers the message.
        c.enqueueWork(() -> {

            // With no world loaded, such as before joining, the message has no effect.
            if (mc.f_91073_ != null)
            {
                Player player = mc.f_91073_.m_46003_(uuid);
                if (player != null) player.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).ifPresent(extendedPlayer ->
                {
                    // model chooses the target flag: true sets the model flag from toggle, false
                    // sets the 3D flag.
                    if (this.model)
                    {
                        extendedPlayer.setIsModel(this.toggle);
                    }
                    else
                    {
                        extendedPlayer.set3D(this.toggle);
                    }
                    ClientHooks.set(extendedPlayer);
                });
            }
        });
        c.setPacketHandled(true);
        return true;
    }
}
