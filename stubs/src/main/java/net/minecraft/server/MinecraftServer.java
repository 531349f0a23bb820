// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.server;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.commands.Commands;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.Difficulty;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;

/**
 * The game server on a world folder: its levels (the overworld first), players, game rules and commands.
 * saveAll() writes <world>/level.dat (game rules) and each level's saved data; a server on the same folder reads them back.
 */
public class MinecraftServer {
    private final Path worldDir;
    private final GameRules gameRules = new GameRules();
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList playerList = new PlayerList();
    private final Commands commands = new Commands();
    private Difficulty difficulty = Difficulty.NORMAL;
    private int tickCount;

    public MinecraftServer(Path worldDir) {
        this.worldDir = worldDir;
        File levelDat = worldDir.resolve("level.dat").toFile();
        if (levelDat.exists()) {
            try {
                gameRules.load(NbtIo.readCompressed(levelDat).m_128469_("GameRules"));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        createLevel(Level.f_46428_);
    }

    /** Host: adds a dimension (a key already there gives its level). */
    public ServerLevel createLevel(ResourceKey<Level> dimension) {
        return levels.computeIfAbsent(dimension, key -> new ServerLevel(this, key));
    }

    /** overworld */
    public ServerLevel m_129783_() { return levels.get(Level.f_46428_); }

    /** getLevel: null for a dimension the server does not have. */
    public ServerLevel m_129880_(ResourceKey<Level> dimension) { return levels.get(dimension); }

    /** getAllLevels */
    public Iterable<ServerLevel> m_129785_() { return levels.values(); }

    /** getPlayerList */
    public PlayerList m_6846_() { return playerList; }

    /** getCommands */
    public Commands m_129892_() { return commands; }

    /** getGameRules */
    public GameRules m_129900_() { return gameRules; }

    /** getTickCount */
    public int m_129921_() { return tickCount; }

    public Difficulty getDifficulty() { return difficulty; }

    public void setDifficulty(Difficulty difficulty) { this.difficulty = difficulty; }

    public Path getWorldDir() { return worldDir; }

    /** Host: one server tick of every level (the host posts the tick events around it). */
    public void tick() {
        tickCount++;
        for (ServerLevel level : levels.values().toArray(new ServerLevel[0])) level.tick();
    }

    /** Writes the game rules and every level's saved data into the world folder. */
    public void saveAll() {
        CompoundTag root = new CompoundTag();
        root.m_128365_("GameRules", gameRules.m_46163_());
        try {
            worldDir.toFile().mkdirs();
            NbtIo.writeCompressed(root, worldDir.resolve("level.dat").toFile());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (ServerLevel level : levels.values()) level.m_8895_().m_78151_();
    }
}
