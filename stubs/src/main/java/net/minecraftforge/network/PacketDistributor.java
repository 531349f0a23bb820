// Stand-in for Forge 47: only what the mod calls.
package net.minecraftforge.network;

import java.util.function.BiPredicate;
import java.util.function.Predicate;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class PacketDistributor<T> {
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>((target, p) -> target == p);
    public static final PacketDistributor<Void> ALL = new PacketDistributor<>((none, p) -> true);
    public static final PacketDistributor<ResourceKey<Level>> DIMENSION = new PacketDistributor<>((dim, p) -> p.m_9236_().m_46472_().equals(dim));
    /**
     * Any player in the entity's level counts here, unlike Forge, which reaches only players
     * tracking the entity, plus the entity itself if it is a player.
     */
    public static final PacketDistributor<Entity> TRACKING_ENTITY_AND_SELF = new PacketDistributor<>((e, p) -> e.m_9236_() == p.m_9236_());
    private final BiPredicate<T, ServerPlayer> reaches;
    private PacketDistributor(BiPredicate<T, ServerPlayer> reaches) { this.reaches = reaches; }
    public PacketTarget with(Supplier<T> argument) { return new PacketTarget(p -> reaches.test(argument.get(), p)); }
    public PacketTarget noArg() { return new PacketTarget(p -> reaches.test(null, p)); }
    public static class PacketTarget {
        final Predicate<ServerPlayer> reaches;
        PacketTarget(Predicate<ServerPlayer> reaches) { this.reaches = reaches; }
        public boolean reaches(ServerPlayer player) { return reaches.test(player); }
    }
}
