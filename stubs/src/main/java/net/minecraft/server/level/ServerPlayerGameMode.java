// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Abilities;
import net.minecraft.world.level.GameType;

/** A player's game mode on the server. */
public class ServerPlayerGameMode {
    private final ServerPlayer player;
    private GameType gameType = GameType.SURVIVAL;

    public ServerPlayerGameMode(ServerPlayer player) { this.player = player; }

    /** getGameModeForPlayer */
    public GameType m_9290_() { return gameType; }

    /** changeGameModeForPlayer: the player's abilities follow the mode; false when it is the mode already. */
    public boolean changeGameModeForPlayer(GameType mode) {
        if (mode == gameType) return false;
        gameType = mode;
        Abilities abilities = player.m_150110_();
        abilities.f_35935_ = mode == GameType.SPECTATOR || mode == GameType.CREATIVE && abilities.f_35935_;
        abilities.f_35936_ = mode != GameType.SURVIVAL;
        abilities.f_35937_ = mode == GameType.CREATIVE;
        abilities.mayBuild = mode != GameType.SPECTATOR;
        if (mode != GameType.SPECTATOR) player.m_9213_(player);
        return true;
    }
}
