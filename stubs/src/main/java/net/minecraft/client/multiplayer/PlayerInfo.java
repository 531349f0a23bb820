// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.GameType;

public class PlayerInfo {
    private GameType gameMode = GameType.SURVIVAL;
    public GameType m_105325_() { return gameMode; }
    public void m_105317_(GameType gameMode) { this.gameMode = gameMode; }
}
