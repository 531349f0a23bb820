/*
 * Forge handlers that keep each player's ExtendedPlayer capability alive across entity replacement
 * and mirrored to the client. The capability is attached when a player entity is built and copied
 * from the dead entity on Clone. It advances at the end of every server-side player tick. Every
 * client update goes through sync, which sends only from the server. Level ticks drive the saved
 * world data for the overworld alone.
 */
package talvetec.bleachreborn.events;

import java.util.UUID;

import talvetec.bleachreborn.bleach.BleachWorldSaveData;
import talvetec.bleachreborn.bleach.ExtendedPlayer;
import talvetec.bleachreborn.bleach.ExtendedPlayerProvider;
import talvetec.bleachreborn.network.PacketDispatcher;
import talvetec.bleachreborn.network.messages.ClientSyncMessage;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The player's bleach data over its life: attached to every player, carried over on respawn,
 * sent to the client on login, respawn and dimension change, and kept up every server tick (sent
 * again each second). The world's gotei roster goes to the overworld's players through
 * BleachWorldSaveData.tick, once a server tick.
 */
@Mod.EventBusSubscriber(modid = "bleachreborn")
public class BleachTicks {

    /** Id of the max-health boost modifier. */
    public static UUID HealthBoost = UUID.fromString("5be44510-1554-4b60-8b5d-1431191edecc");

    @SubscribeEvent
    public static void attachCapabilities(AttachCapabilitiesEvent<Entity> event) {
        if (event.getObject() instanceof Player player) {
            // Keyed by bleachreborn:bleach_player; only players get it.
            event.addCapability(new ResourceLocation("bleachreborn", "bleach_player"), new ExtendedPlayerProvider(player));
        }
    }

    @SubscribeEvent
    public static void playerClone(PlayerEvent.Clone event) {
        Player original = event.getOriginal();
        // The old entity's capabilities are already invalidated when Clone fires. They must be
        // revived to be read and invalidated again after the copy, and that order matters.
        original.reviveCaps();
        ExtendedPlayer.get(event.getEntity()).copyFrom(ExtendedPlayer.get(original));
        original.invalidateCaps();
    }

    @SubscribeEvent
    public static void playerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        sync(event.getEntity());
    }

    @SubscribeEvent
    public static void playerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        sync(event.getEntity());
    }

    @SubscribeEvent
    public static void playerChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        sync(event.getEntity());
    }

    @SubscribeEvent
    public static void playerTick(TickEvent.PlayerTickEvent event) {
        // END phase and server side only, so the capability ticks once per player tick and never
        // on the client.
        if (event.phase == TickEvent.Phase.END && !event.player.m_9236_().m_5776_()) {
            ExtendedPlayer.get(event.player).tick();
            // A full sync every 20 player ticks, which is once a second at 20 ticks per second.
            if (event.player.f_19797_ % 20 == 0) {
                sync(event.player);
            }
        }
    }

    @SubscribeEvent
    public static void levelTick(TickEvent.LevelTickEvent event) {
        // Without the overworld check the data would tick once for each loaded dimension.
        if (event.phase == TickEvent.Phase.END && !event.level.m_5776_() && event.level.m_46472_() == Level.f_46428_) {
            BleachWorldSaveData.get(event.level).tick(event.level);
        }
    }

    private static void sync(Player player) {
        // On the client the player is not a ServerPlayer, and nothing is sent.
        if (player instanceof ServerPlayer serverPlayer) {
            PacketDispatcher.sendTo(new ClientSyncMessage(serverPlayer), serverPlayer);
        }
    }
}
