// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.server;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.PathMatcher;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Stream;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import net.minecraft.commands.Commands;
import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.NbtIo;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.Difficulty;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.dimension.LevelStem;

/**
 * The game server on a world folder: its levels (the overworld first, then each datapack dimension), players, game rules and commands.
 * saveAll() writes <world>/level.dat (game rules, difficulty, weather) and each level's saved data and entities; a server on the same folder reads them back.
 */
public class MinecraftServer {
    private final Path worldDir;
    private final GameRules gameRules = new GameRules();
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList playerList = new PlayerList();
    private final Commands commands = new Commands();
    private Difficulty difficulty = Difficulty.NORMAL;
    private boolean raining;

    public MinecraftServer(Path worldDir) {
        this.worldDir = worldDir;
        File levelDat = worldDir.resolve("level.dat").toFile();
        if (levelDat.exists()) {
            try {
                CompoundTag data = NbtIo.readCompressed(levelDat);
                gameRules.load(data.m_128469_("GameRules"));
                if (data.m_128441_("Difficulty")) difficulty = Difficulty.values()[data.m_128451_("Difficulty")];
                raining = data.m_128471_("raining");
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        createLevel(Level.f_46428_);
        loadDimensions();
        for (ServerLevel level : levels.values()) level.loadEntities();
    }

    /** A level for each data/<ns>/dimension/<path>.json on the class path, of the dimension type it names. */
    private void loadDimensions() {
        PathMatcher stems = FileSystems.getDefault().getPathMatcher("glob:*/dimension/*.json");
        try {
            for (URL url : Collections.list(getClass().getClassLoader().getResources("pack.mcmeta"))) {
                Path data = Path.of(url.toURI()).resolveSibling("data");
                if (!Files.isDirectory(data)) continue;
                try (Stream<Path> files = Files.walk(data, 3)) {
                    for (Path file : files.map(data::relativize).filter(stems::matches).toList()) {
                        ResourceLocation id = new ResourceLocation(file.getName(0).toString(), file.getFileName().toString().replace(".json", ""));
                        ServerLevel level = createLevel(ResourceKey.m_135785_(Registries.f_256858_, id));
                        LevelStem stem = LevelStem.CODEC.read(json(data.resolve(file))).getOrThrow(false, error -> {});
                        ResourceLocation type = ((Holder.Reference<DimensionType>) stem.type()).m_205785_().m_135782_();
                        Path typeFile = data.resolve(type.m_135827_()).resolve("dimension_type").resolve(type.m_135815_() + ".json");
                        if (Files.exists(typeFile)) level.setDimensionType(DimensionType.DIRECT_CODEC.read(json(typeFile)).getOrThrow(false, error -> {}));
                    }
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("Cannot read the datapack dimensions", e);
        }
    }

    private static JsonElement json(Path file) throws IOException {
        try (Reader reader = Files.newBufferedReader(file)) {
            return JsonParser.parseReader(reader);
        }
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

    public Difficulty getDifficulty() { return difficulty; }

    public void setDifficulty(Difficulty difficulty) { this.difficulty = difficulty; }

    /** The weather of the overworld, which every level shares. */
    public boolean isRaining() { return raining; }

    public void setRaining(boolean raining) { this.raining = raining; }

    public Path getWorldDir() { return worldDir; }

    /** Host: one server tick of every level (the host posts the tick events around it). */
    public void tick() {
        for (ServerLevel level : levels.values().toArray(new ServerLevel[0])) level.tick();
    }

    /** Writes the game rules and every level's saved data and entities into the world folder. */
    public void saveAll() {
        CompoundTag root = new CompoundTag();
        root.m_128365_("GameRules", gameRules.m_46163_());
        root.m_128405_("Difficulty", difficulty.ordinal());
        root.m_128379_("raining", raining);
        try {
            worldDir.toFile().mkdirs();
            NbtIo.writeCompressed(root, worldDir.resolve("level.dat").toFile());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (ServerLevel level : levels.values()) {
            level.m_8895_().m_78151_();
            level.saveEntities();
        }
    }
}
