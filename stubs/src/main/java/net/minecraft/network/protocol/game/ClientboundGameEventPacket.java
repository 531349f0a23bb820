// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;

/** A game event told to one client (a numbered kind and a parameter). */
public record ClientboundGameEventPacket(Type event, float param) implements Packet<Object> {
    public static final Type f_132159_ = new Type(6);

    public record Type(int id) {}
}
