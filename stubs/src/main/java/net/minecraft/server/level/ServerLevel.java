// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.server.level;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.storage.DimensionDataStorage;

/** A server-side level: its server's rules, and saved data under the world folder
 * (the overworld's in <world>/data, another's in <world>/dimensions/<ns>/<path>/data), its entities beside it in entities.dat. */
public class ServerLevel extends Level implements WorldGenLevel {
    private final MinecraftServer server;
    private final DimensionDataStorage dataStorage;
    private final File entitiesFile;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(dimension, false, server.m_129900_());
        this.server = server;
        File folder = dimension == f_46428_ ? server.getWorldDir().toFile()
                : server.getWorldDir().resolve("dimensions").resolve(dimension.m_135782_().m_135827_()).resolve(dimension.m_135782_().m_135815_()).toFile();
        this.dataStorage = new DimensionDataStorage(new File(folder, "data"));
        this.entitiesFile = new File(folder, "entities.dat");
    }

    /** Host: writes the entities the game would keep in this level's entity chunks (each as saveAsPassenger writes it). */
    public void saveEntities() {
        CompoundTag all = new CompoundTag();
        for (Entity e : getAllEntities()) {
            CompoundTag tag = new CompoundTag();
            if (e.m_20086_(tag)) all.m_128365_(e.m_20148_().toString(), tag);
        }
        try {
            entitiesFile.getParentFile().mkdirs();
            NbtIo.writeCompressed(all, entitiesFile);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Host: the saved entities enter the level again, each made from its type and loaded, as the game loads an entity chunk. */
    public void loadEntities() {
        if (!entitiesFile.exists()) return;
        try {
            CompoundTag all = NbtIo.readCompressed(entitiesFile);
            for (String key : all.m_128431_()) EntityType.m_20642_(all.m_128469_(key), this).ifPresent(this::m_7967_);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public MinecraftServer m_7654_() { return server; }

    @Override
    public ServerLevel m_6018_() { return this; }

    /** getDataStorage */
    public DimensionDataStorage m_8895_() { return dataStorage; }

    /** getEntity(UUID) */
    public Entity m_8791_(UUID uuid) {
        for (Entity e : getAllEntities()) if (e.m_20148_().equals(uuid)) return e;
        return null;
    }

    /** players */
    @Override
    public List<ServerPlayer> m_6907_() {
        List<ServerPlayer> out = new ArrayList<>();
        for (Entity e : getAllEntities()) if (e instanceof ServerPlayer p) out.add(p);
        return out;
    }
}
