// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.commands;

import java.util.Collection;
import java.util.function.Supplier;
import javax.annotation.Nullable;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class CommandSourceStack implements SharedSuggestionProvider {
    private final CommandSource source;
    private final ServerLevel level;
    private final int permission;
    private final MinecraftServer server;
    @Nullable private final Entity entity;
    private final boolean silent;
    /**
     * Drops the position and name it is given, which the game keeps for the source.
     */
    public CommandSourceStack(CommandSource source, Vec3 position, ServerLevel level, int permission, String name, MinecraftServer server, @Nullable Entity entity) { this(source, level, permission, server, entity, false); }
    private CommandSourceStack(CommandSource source, ServerLevel level, int permission, MinecraftServer server, @Nullable Entity entity, boolean silent) {
        this.source = source;
        this.level = level;
        this.permission = permission;
        this.server = server;
        this.entity = entity;
        this.silent = silent;
    }
    public CommandSourceStack m_81324_() { return new CommandSourceStack(source, level, permission, server, entity, true); }
    public CommandSourceStack m_81325_(int permission) { return new CommandSourceStack(source, level, permission, server, entity, silent); }
    public boolean m_6761_(int level) { return permission >= level; }
    /**
     * Never broadcasts to other operators, even when allowLogging is set, unlike the game.
     */
    public void m_288197_(Supplier<Component> message, boolean allowLogging) { if (!silent) source.m_213846_(message.get()); }
    public void m_81352_(Component message) { if (!silent) source.m_213846_(Component.m_237119_().m_7220_(message).m_130940_(ChatFormatting.RED)); }
    @Nullable public ServerPlayer m_230896_() { return entity instanceof ServerPlayer player ? player : null; }
    public ServerLevel m_81372_() { return level; }
    public MinecraftServer m_81377_() { return server; }
    @Override
    public Collection<String> m_5982_() { return server.m_6846_().m_11314_().stream().map(ServerPlayer::m_6302_).toList(); }
}
