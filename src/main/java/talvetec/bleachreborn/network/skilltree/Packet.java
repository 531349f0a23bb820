/*
 * Common contract for skill-tree packets: each one must write itself to a buffer. By default
 * getSender returns null, setSender ignores its argument and isSkippable is false.
 */
package talvetec.bleachreborn.network.skilltree;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;

public interface Packet
{
    NetworkDirection TO_SERVER = NetworkDirection.PLAY_TO_SERVER;
    NetworkDirection TO_CLIENT = NetworkDirection.PLAY_TO_CLIENT;

    default ServerPlayer getSender()
    {
        return null;
    }

    default void setSender(ServerPlayer sender) {}
    void write(FriendlyByteBuf buf);

    default boolean isSkippable()
    {
        return false;
    }
}
