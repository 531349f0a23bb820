/*
 * Carries one flag from the client, where ClientHooks supplies the player's properties, to the
 * sender's handler, which applies ExtendedPlayer::arrancarResurrect to that player's capability on
 * the main thread.
 */
package talvetec.bleachreborn.network.messages;

import io.netty.buffer.ByteBuf;

import java.util.function.Supplier;

import talvetec.bleachreborn.bleach.ExtendedPlayer;
import talvetec.bleachreborn.bleach.ExtendedPlayerProvider;
import talvetec.bleachreborn.bleach.types.BleachFaction;
import talvetec.bleachreborn.cilent.ClientHooks;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkEvent;

public class ArrancarResurrectionMessage {
    private boolean resurrected;
    public ArrancarResurrectionMessage(Player player){
        // True while the locally held properties do not report the ARRANCAR_RESURRECTION faction,
        // and false once they do.
        this.resurrected = !ClientHooks.getProp(player).isFaction(BleachFaction.ARRANCAR_RESURRECTION);
    }
    /**
     * Reads the single boolean that toBytes writes, as fromBytes also does.
     */
    public ArrancarResurrectionMessage(FriendlyByteBuf buf){
        this.resurrected = buf.readBoolean();
    }
    public void fromBytes(ByteBuf buf) {
        resurrected = buf.readBoolean();
    }
    public void toBytes(ByteBuf buf) {
        buf.writeBoolean(resurrected);
    }
    public boolean handle(Supplier<NetworkEvent.Context> ctx){
        NetworkEvent.Context context = ctx.get();
        // The capability call is deferred to the main thread with enqueueWork rather than made on
        // the network thread.
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            player.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).ifPresent(ExtendedPlayer::arrancarResurrect);
        });
        return true;
    }
}
