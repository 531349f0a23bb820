/*
 * Asks the server to flip the sending player's vizard mask state. The sending side computes the
 * new value and sends it as a single boolean. The server stores it on the sender's capability and
 * sends a ClientSyncMessage back to that player.
 */
package talvetec.bleachreborn.network.messages;

import java.util.function.Supplier;

import talvetec.bleachreborn.bleach.ExtendedPlayerProvider;
import talvetec.bleachreborn.cilent.ClientHooks;
import talvetec.bleachreborn.network.PacketDispatcher;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkEvent;

public class VizardMaskMessage
{
    private boolean masked;

    public VizardMaskMessage() {}

    public VizardMaskMessage(Player player)
    {
        // Sends the target state and not a flip command: a locally masked player sends false.
        this.masked = !ClientHooks.getProp(player).isVizardMasked();
    }

    public VizardMaskMessage(FriendlyByteBuf buf)
    {
        this.masked = buf.readBoolean();
    }

    public void toBytes(FriendlyByteBuf buf)
    {
        buf.writeBoolean(this.masked);
    }

    public boolean handle(Supplier<NetworkEvent.Context> ctx)
    {
        NetworkEvent.Context c = ctx.get();
        c.enqueueWork((() ->
        {
            ServerPlayer player = c.getSender();
            player.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).ifPresent(extendedPlayer ->
            {
                extendedPlayer.setVizardMasked(masked);

                // The sync goes back only when the capability is present.
                PacketDispatcher.sendToPlayer(new ClientSyncMessage(player), player);
            });
        }));
        return true;
    }
}
