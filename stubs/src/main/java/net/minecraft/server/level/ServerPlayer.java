// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.server.level;

import java.util.UUID;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.ITeleporter;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class ServerPlayer extends Player {
    private final MinecraftServer server;
    public final ServerPlayerGameMode f_8941_;
    public ServerGamePacketListenerImpl f_8906_;

    public ServerPlayer(MinecraftServer server, ServerLevel level, UUID uuid, String name) {
        super(level, uuid, name);
        this.server = server;
        this.f_8941_ = new ServerPlayerGameMode(this);
        this.f_8906_ = new ServerGamePacketListenerImpl(this);
        this.permissionLevel = 4;
    }

    public MinecraftServer m_20194_() { return server; }
    public ServerLevel m_284548_() { return (ServerLevel) m_9236_(); }

    @Override public boolean m_7500_() { return f_8941_.m_9290_() == GameType.CREATIVE; }
    @Override public boolean m_5833_() { return f_8941_.m_9290_() == GameType.SPECTATOR; }

    private Entity camera = this;
    /** getCamera */
    public Entity m_8954_() { return camera; }
    /** setCamera: the entity this player looks through (itself by default). */
    public void m_9213_(Entity entity) { camera = entity == null ? this : entity; }

    /** A spectator's attack looks through the target instead. */
    @Override
    public void m_5706_(Entity target) {
        if (m_5833_()) m_9213_(target);
        else super.m_5706_(target);
    }

    /** teleportTo: into another level (Forge then tells of the change) or within this one. */
    public void m_8999_(ServerLevel level, double x, double y, double z, float yRot, float xRot) {
        ServerLevel from = m_284548_();
        if (level != from) {
            from.removeEntityNow(this);
            setLevel(level);
            level.m_7967_(this);
        }
        m_6021_(x, y, z);
        m_19915_(yRot, xRot);
        if (level != from) MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(this, from.m_46472_(), level.m_46472_()));
    }

    /** The player's level is saved with it, and entered again on load if the server has it. */
    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128359_("Dimension", m_9236_().m_46472_().m_135782_().toString());
        tag.m_128405_("playerGameType", f_8941_.m_9290_().ordinal());
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        ServerLevel saved = tag.m_128441_("Dimension") ? server.m_129880_(ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation(tag.m_128461_("Dimension")))) : null;
        if (saved != null) setLevel(saved);
        f_8941_.changeGameModeForPlayer(GameType.values()[tag.m_128451_("playerGameType")]);
    }

    /** Forge: a player taken to another level is told of the change. */
    @Override
    public Entity changeDimension(ServerLevel dest, ITeleporter teleporter) {
        ServerLevel from = m_284548_();
        Entity moved = super.changeDimension(dest, teleporter);
        if (moved != null) MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(this, from.m_46472_(), dest.m_46472_()));
        return moved;
    }
}
