// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.client.player;

import java.util.UUID;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;

/** A player as the client knows it: its game mode comes from the server's player list. */
public abstract class AbstractClientPlayer extends Player {
    protected AbstractClientPlayer(ClientLevel level, UUID uuid, String name) { super(level, uuid, name); }
    /** getModelName: the skin's arm model, "default" (wide) or "slim". */
    public String m_108564_() { return "default"; }
    @Override public boolean m_5833_() { return gameMode() == GameType.SPECTATOR; }
    @Override public boolean m_7500_() { return gameMode() == GameType.CREATIVE; }
    private GameType gameMode() {
        PlayerInfo info = Minecraft.m_91087_().m_91403_().m_104949_(m_20148_());
        return info == null ? null : info.m_105325_();
    }
}
