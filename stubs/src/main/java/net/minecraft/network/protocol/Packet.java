// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.network.protocol;

/** A vanilla packet sent to a connection (the stand-in only records them). */
public interface Packet<T> {
}
