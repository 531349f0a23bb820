/*
 * Declares the mod's settings across three Forge config specs (common, client and server), then
 * copies each value into a public static field whenever the mod event bus reports a config load or
 * reload. Gameplay and rendering code can then read plain fields instead of calling get(). Each
 * value is defined on exactly one builder, and the three specs are built only after all the
 * defines, because static fields initialize from top to bottom. setRenderHollow is the one shown
 * path that writes back, updating a spec value and its mirror field together.
 */
package talvetec.bleachreborn;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Registered on the MOD bus because ModConfigEvent is posted there, not on the game event bus.
 */
@Mod.EventBusSubscriber(modid = "bleachreborn", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ConfigHandler {
    /**
     * Three builders keep settings apart by side: an entry defined on BUILDER_SERVER,
     * BUILDER_CLIENT or BUILDER_COMMON lands only in that builder's spec.
     */
    private static final ForgeConfigSpec.Builder BUILDER_COMMON = new ForgeConfigSpec.Builder();
    private static final ForgeConfigSpec.Builder BUILDER_CLIENT = new ForgeConfigSpec.Builder();
    private static final ForgeConfigSpec.Builder BUILDER_SERVER = new ForgeConfigSpec.Builder();
    private static final ForgeConfigSpec.BooleanValue RANDOM_DIVISION_POSITION = BUILDER_SERVER.comment("Server only config for random giving captain or lieutenant position if empty on first join").define("randomDivision", true);
    private static final ForgeConfigSpec.BooleanValue CREATIVE_EFFECT = BUILDER_COMMON.comment("Override effects for creative mode to have it").define("effectCreative", true);
    private static final ForgeConfigSpec.BooleanValue CREATIVE_BAR = BUILDER_CLIENT.comment("Render soul bar in creative").define("renderCreative", false);
    private static final ForgeConfigSpec.BooleanValue CREATIVE_CONSUME = BUILDER_COMMON.comment("Consume energy in creative").define("consumeCreative", false);
    private static final ForgeConfigSpec.BooleanValue RENDER_HOLLOW = BUILDER_CLIENT.comment("Render hollow").define("renderHollow", true);
    private static final ForgeConfigSpec.BooleanValue RENDER_3D = BUILDER_CLIENT.comment("Render 3d").define("render3D", true);
    /**
     * These are integer multipliers with a floor of 1 and defaults of 1, 2 and 3 for the three
     * tiers; onLoad widens them to float fields.
     */
    private static final ForgeConfigSpec.IntValue ZANPAKUTO_DAMAGE = BUILDER_COMMON.comment("Base Zanpakuto damage multiplier").defineInRange("zanpakutoDamage", 1, 1, Integer.MAX_VALUE);
    private static final ForgeConfigSpec.IntValue SHIKAI_DAMAGE = BUILDER_COMMON.comment("Base Shikai damage multiplier").defineInRange("shikaiDamage", 2, 1, Integer.MAX_VALUE);
    private static final ForgeConfigSpec.IntValue BANKAI_DAMAGE = BUILDER_COMMON.comment("Base Bankai damage multiplier").defineInRange("bankaiDamage", 3, 1, Integer.MAX_VALUE);
    private static final ForgeConfigSpec.BooleanValue ARIZEN_SP = BUILDER_COMMON.comment("Will Aizen give sp when killed. Default = false | (true/false)").define("aizenSP", true);
    /**
     * Health entries are doubles bounded below by 10 and above by Integer.MAX_VALUE widened to
     * double. Each defaults to 150, except this one, which defaults to 20.
     */
    private static final ForgeConfigSpec.DoubleValue AIZEN_HEALTH = BUILDER_COMMON.comment("Aizen Health").defineInRange("aizenHealth", 20D, 10D, Integer.MAX_VALUE);
    private static final ForgeConfigSpec.DoubleValue FISHER_HEALTH = BUILDER_COMMON.comment("Hollow Fisher Health").defineInRange("fisherHealth", 150D, 10D, Integer.MAX_VALUE);
    private static final ForgeConfigSpec.DoubleValue GRIMMJOW_HEALTH = BUILDER_COMMON.comment("Grimmjow Health").defineInRange("grimmjowHealth", 150D, 10D, Integer.MAX_VALUE);
    private static final ForgeConfigSpec.DoubleValue BAT_HEALTH = BUILDER_COMMON.comment("Hollow Bat Health").defineInRange("batHealth", 150D, 10D, Integer.MAX_VALUE);
    private static final ForgeConfigSpec.DoubleValue BLAZE_HEALTH = BUILDER_COMMON.comment("Hollow Blaze Health").defineInRange("blazeHealth", 150D, 10D, Integer.MAX_VALUE);
    private static final ForgeConfigSpec.DoubleValue GOLEM_HEALTH = BUILDER_COMMON.comment("Hollow Blaze Health").defineInRange("golemHealth", 150D, 10D, Integer.MAX_VALUE);
    private static final ForgeConfigSpec.DoubleValue ORE_HEALTH = BUILDER_COMMON.comment("Hollow Ore Health").defineInRange("oreHealth", 150D, 10D, Integer.MAX_VALUE);
    private static final ForgeConfigSpec.DoubleValue SNAKE_HEALTH = BUILDER_COMMON.comment("Hollow Snake Health").defineInRange("snakeHealth", 150D, 10D, Integer.MAX_VALUE);
    private static final ForgeConfigSpec.DoubleValue SPIDER_HEALTH = BUILDER_COMMON.comment("Hollow Spider Health").defineInRange("spiderHealth", 150D, 10D, Integer.MAX_VALUE);
    private static final ForgeConfigSpec.DoubleValue STALKER_HEALTH = BUILDER_COMMON.comment("Hollow Stalker Health").defineInRange("stalkerHealth", 150D, 10D, Integer.MAX_VALUE);
    private static final ForgeConfigSpec.DoubleValue WASP_HEALTH = BUILDER_COMMON.comment("Hollow Wasp Health").defineInRange("waspHealth", 150D, 10D, Integer.MAX_VALUE);
    private static final ForgeConfigSpec.DoubleValue WOLF_HEALTH = BUILDER_COMMON.comment("Hollow Wolf Health").defineInRange("wolfHealth", 150D, 10D, Integer.MAX_VALUE);
    private static final ForgeConfigSpec.DoubleValue MENOS_HEALTH = BUILDER_COMMON.comment("Hollow Menos Health").defineInRange("menosHealth", 150D, 10D, Integer.MAX_VALUE);
    /**
     * Static fields initialize in source order, so these builds run after every define above; a
     * new entry must be declared above this line to be part of its spec.
     */
    static final ForgeConfigSpec SPEC_COMMON = BUILDER_COMMON.build();
    static final ForgeConfigSpec SPEC_CLIENT = BUILDER_CLIENT.build();
    static final ForgeConfigSpec SPEC_SERVER = BUILDER_SERVER.build();
    /**
     * These static fields mirror the spec values so other code can read them without calling
     * get(). Until the config loads they keep the initial values written here.
     */
    public static boolean effectCreative = true;
    public static boolean renderCreative = false;
    public static boolean renderHollow = true;
    public static boolean render3d = false;
    public static boolean randomDivision = true;
    public static float zanpakutoDamage;
    public static float shikaiDamage;
    public static float bankaiDamage;
    /**
     * Maps Long keys to Boolean flags; it starts empty, and neither onLoad nor setRenderHollow
     * touches it.
     */
    public static Map<Long, Boolean> renderHollowMap = new HashMap<>();
    public static double aizenHealth;
    public static double fisherHealth;
    public static double grimmjowHealth;
    public static double batHealth;
    /**
     * Starts as null, and nothing in this class assigns it.
     */
    public static Set<Item> items;
    public static boolean aizenSP;
    public static double blazeHealth;
    public static double golemHealth;
    public static double oreHealth;
    public static double snakeHealth;
    public static double spiderHealth;
    public static double stalkerHealth;
    public static double waspHealth;
    public static double wolfHealth;
    public static double menosHealth;
    public static boolean consumeCreative;

    /**
     * Writes the client spec entry and the mirror field in one step. Without the field write,
     * renderHollow would keep its old value until the next Loading or Reloading event copies the
     * spec value over it.
     */
    public static void setRenderHollow(boolean hollow) {
        RENDER_HOLLOW.set(hollow);
        renderHollow = hollow;
    }

    /**
     * Accepts only a String that names a registered item. Any other object type, including null,
     * fails the instanceof pattern and yields false. A string that is not a valid resource
     * location makes the ResourceLocation constructor throw instead of returning false.
     */
    private static boolean validateItemName(final Object obj) {
        return obj instanceof final String itemName && ForgeRegistries.ITEMS.containsKey(new ResourceLocation(itemName));
    }

    public static void save() {
        BUILDER_COMMON.build();
        BUILDER_CLIENT.build();
        BUILDER_SERVER.build();
    }

    /**
     * Groups the comment text, translation key and config key for a server option that syncs
     * data-pack localizations.
     */
    public static class Constants {
        public static final String SYNC_LOCAL_COMMENT = "Send the player localizations found in data packs and sync changes when reloaded";
        public static final String SYNC_LOCAL_TRANSLATION = "config.server.sync_localizations";
        public static final String SYNC_LOCAL_KEY = "server_sync_localizations";
    }

    @SubscribeEvent
    public static void onLoad(final ModConfigEvent event) {
        // Loading and Reloading events both copy the values into the fields.
        if (event instanceof ModConfigEvent.Loading || event instanceof ModConfigEvent.Reloading) {
            randomDivision = RANDOM_DIVISION_POSITION.get();
            effectCreative = CREATIVE_EFFECT.get();
            renderCreative = CREATIVE_BAR.get();
            consumeCreative = CREATIVE_CONSUME.get();
            // The three damage fields have no initial value, so they read 0 until the config
            // loads.
            zanpakutoDamage = ZANPAKUTO_DAMAGE.get();
            shikaiDamage = SHIKAI_DAMAGE.get();
            bankaiDamage = BANKAI_DAMAGE.get();
            // This overwrites renderHollow on every reload, so a value set through setRenderHollow
            // lasts only because it was also stored in RENDER_HOLLOW.
            renderHollow = RENDER_HOLLOW.get();
            render3d = RENDER_3D.get();
            aizenHealth = AIZEN_HEALTH.get();
            aizenSP = ARIZEN_SP.get();
            fisherHealth = FISHER_HEALTH.get();
            grimmjowHealth = GRIMMJOW_HEALTH.get();
            batHealth = BAT_HEALTH.get();
            blazeHealth = BLAZE_HEALTH.get();
            golemHealth = GOLEM_HEALTH.get();
            oreHealth = ORE_HEALTH.get();
            snakeHealth = SNAKE_HEALTH.get();
            spiderHealth = SPIDER_HEALTH.get();
            stalkerHealth = STALKER_HEALTH.get();
            waspHealth = WASP_HEALTH.get();
            wolfHealth = WOLF_HEALTH.get();
            menosHealth = MENOS_HEALTH.get();
        }
    }
}
