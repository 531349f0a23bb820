// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.server.level;

import net.minecraft.world.level.GameType;

/** A player's game mode on the server. */
public class ServerPlayerGameMode {
    private final GameType gameType = GameType.SURVIVAL;

    public ServerPlayerGameMode(ServerPlayer player) {}

    /** getGameModeForPlayer */
    public GameType m_9290_() { return gameType; }
}
