/*
 * Mod entry point. Forge builds one instance, and its constructor gives the mod event bus to each
 * registry holder, adds the spawn and capability listeners, and registers the three config specs.
 * The network channel, its GoteiMessage registration and the gamerule key are all static. They
 * exist as soon as the class loads, before the constructor runs.
 */
package talvetec.bleachreborn;

import com.mojang.logging.LogUtils;

import org.slf4j.Logger;

import talvetec.bleachreborn.bleach.ExtendedPlayer;
import talvetec.bleachreborn.events.MobSpawnEvents;
import talvetec.bleachreborn.init.ModBlocks;
import talvetec.bleachreborn.init.ModCommandArguments;
import talvetec.bleachreborn.init.ModEffects;
import talvetec.bleachreborn.init.ModEntities;
import talvetec.bleachreborn.init.ModEntityBlocks;
import talvetec.bleachreborn.init.ModItems;
import talvetec.bleachreborn.init.ModParticles;
import talvetec.bleachreborn.init.ModPotions;
import talvetec.bleachreborn.init.ModSounds;
import talvetec.bleachreborn.init.ModTabs;
import talvetec.bleachreborn.network.messages.GoteiMessage;
import talvetec.bleachreborn.world.ModGenFeatures;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.GameRules;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * Start of the mod: Forge constructs it once, and it joins every part to the mod event bus.
 */
@Mod("bleachreborn")
public class BleachMod {
    /**
     * Static, so any class of the mod can log through it without holding an instance.
     */
    public static final Logger LOGGER = LogUtils.getLogger();

    /**
     * The world save data's own channel. PacketDispatcher already holds "bleachreborn:messages",
     * and a channel name can be taken only once, so this one is named apart.
     */
    public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.ChannelBuilder
            .named(new ResourceLocation("bleachreborn", "main"))
            .networkProtocolVersion(() -> "1.0")
            .clientAcceptedVersions(s -> true)
            .serverAcceptedVersions(s -> true)
            .simpleChannel();

    static {
        // GoteiMessage takes index 0 on this channel and travels server to client only. Its
        // constructor decodes it and its handler runs on the main thread, so it may touch game
        // state. A second message needs another index. Both accepted-version predicates return
        // true, so a peer with any protocol string is let in.
        PACKET_HANDLER.messageBuilder(GoteiMessage.class, 0, NetworkDirection.PLAY_TO_CLIENT)
                .decoder(GoteiMessage::new)
                .encoder(GoteiMessage::toBytes)
                .consumerMainThread(GoteiMessage::handle)
                .add();
    }

    /**
     * Mobs leave alone a player whose current spirit cap is below this value; at 0 they target
     * everyone.
     */
    public static final GameRules.Key<GameRules.IntegerValue> HOLLOW_START_TARGETING_SPIRIT =
            GameRules.m_46189_("hollowStartTargetingSpirit", GameRules.Category.MOBS, GameRules.IntegerValue.m_46312_(0));

    public BleachMod() {
        // The mod bus carries this mod's own lifecycle and registry events, not the game-wide
        // event bus.
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Each holder is handed the same mod bus to attach its registrations to.
        ModBlocks.register(modEventBus);
        ModItems.register(modEventBus);
        ModEntities.register(modEventBus);
        ModEntityBlocks.register(modEventBus);
        ModEffects.register(modEventBus);
        ModPotions.register(modEventBus);
        ModSounds.register(modEventBus);
        ModParticles.register(modEventBus);
        ModTabs.register(modEventBus);
        ModCommandArguments.register(modEventBus);
        ModGenFeatures.register(modEventBus);

        // addListener takes the event class from the parameter type of registerSpawn, so that
        // method decides which event it hears.
        modEventBus.addListener(MobSpawnEvents::registerSpawn);
        // Registers ExtendedPlayer as a capability type so the BLEACH_PLAYER token can be filled.
        // Without it, ExtendedPlayer.get falls back to a fresh, unattached object on every call.
        modEventBus.addListener((RegisterCapabilitiesEvent event) -> event.register(ExtendedPlayer.class));

        // COMMON config loads on both sides, CLIENT only on the client, and SERVER per world on
        // the server.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, ConfigHandler.SPEC_COMMON);
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, ConfigHandler.SPEC_CLIENT);
        ModLoadingContext.get().registerConfig(ModConfig.Type.SERVER, ConfigHandler.SPEC_SERVER);
    }
}
