// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.server.dedicated;

import java.nio.file.Path;
import net.minecraft.server.MinecraftServer;

/** A server without a local client (the host runs an integrated one, so it never makes this). */
public class DedicatedServer extends MinecraftServer {
    public DedicatedServer(Path worldDir) { super(worldDir); }
}
