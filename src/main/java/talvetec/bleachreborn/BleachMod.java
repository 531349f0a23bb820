package talvetec.bleachreborn;

import com.mojang.logging.LogUtils;

import org.slf4j.Logger;

import talvetec.bleachreborn.init.ModParticles;
import talvetec.bleachreborn.init.ModPotions;
import talvetec.bleachreborn.init.ModSounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.GameRules;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * Start of the mod: Forge constructs it once, and it joins every part to the mod event bus.
 */
@Mod("bleachreborn")
public class BleachMod {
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

    /**
     * Mobs leave alone a player whose current spirit cap is below this value; at 0 they target
     * everyone.
     */
    public static final GameRules.Key<GameRules.IntegerValue> HOLLOW_START_TARGETING_SPIRIT =
            GameRules.m_46189_("hollowStartTargetingSpirit", GameRules.Category.MOBS, GameRules.IntegerValue.m_46312_(0));

    public BleachMod() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        ModPotions.register(modEventBus);
        ModSounds.register(modEventBus);
        ModParticles.register(modEventBus);

        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, ConfigHandler.SPEC_COMMON);
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, ConfigHandler.SPEC_CLIENT);
        ModLoadingContext.get().registerConfig(ModConfig.Type.SERVER, ConfigHandler.SPEC_SERVER);
    }
}
