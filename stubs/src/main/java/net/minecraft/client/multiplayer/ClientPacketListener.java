// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.client.multiplayer;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import javax.annotation.Nullable;

public class ClientPacketListener {
    private final Map<UUID, PlayerInfo> players = new HashMap<>();
    @Nullable public PlayerInfo m_104949_(UUID id) { return players.get(id); }
    // Host: the tab-list entry of a player, made when first asked for.
    public PlayerInfo info(UUID id) { return players.computeIfAbsent(id, k -> new PlayerInfo()); }
}
