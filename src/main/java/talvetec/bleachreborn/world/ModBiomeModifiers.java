/*
 * Declares resource keys for the mod's biome modifiers and, in bootstrap, binds keys to Forge
 * modifiers. Each modifier either adds an ore placed feature to the underground-ore step of a
 * biome tag or adds a mob spawn entry to a biome tag. The keys are created through registerKey
 * when the class loads, so the static fields are ready before bootstrap reads them. bootstrap
 * receives its context from data generation and looks up the placed-feature and biome registries
 * before registering anything. Entity types are resolved with get() inside bootstrap, so entity
 * registration has to be complete by then.
 */
package talvetec.bleachreborn.world;

import java.util.List;

import talvetec.bleachreborn.init.ModEntities;
import talvetec.bleachreborn.init.ModTags;

import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BiomeTags;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraftforge.common.world.BiomeModifier;
import net.minecraftforge.common.world.ForgeBiomeModifiers;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Each key's name becomes the modifier's path in the bleachreborn namespace; spawn keys use the
 * bare mob name, while ore keys keep the add_ prefix.
 */
public class ModBiomeModifiers {
    /**
     * Ore and essence modifiers; bootstrap pairs each one with the ModPlacedFeatures
     * placed-feature key of matching name.
     */
    public static final ResourceKey<BiomeModifier> ADD_HOLLOW_DIAMOND = registerKey("add_hollow_diamond");
    public static final ResourceKey<BiomeModifier> ADD_HOLLOW_GOLD = registerKey("add_hollow_gold");
    public static final ResourceKey<BiomeModifier> ADD_HOLLOW_EMERALD = registerKey("add_hollow_emerald");

    public static final ResourceKey<BiomeModifier> ADD_ARRANCAR_ESSENCE = registerKey("add_arrancar_essence");

    //Mobs

    public static final ResourceKey<BiomeModifier> ADD_SPAWN_CHAD = registerKey("chad");
    public static final ResourceKey<BiomeModifier> ADD_SPAWN_DECOY = registerKey("decoy");
    public static final ResourceKey<BiomeModifier> ADD_SPAWN_GRIMMJOW = registerKey("grimmjow");
    public static final ResourceKey<BiomeModifier> ADD_SPAWN_HOLLOW_BAT = registerKey("hollow_bat");
    public static final ResourceKey<BiomeModifier> ADD_SPAWN_HOLLOW_BLAZE = registerKey("hollow_blaze");
    public static final ResourceKey<BiomeModifier> ADD_SPAWN_HOLLOW_FISHER = registerKey("hollow_fisher");
    public static final ResourceKey<BiomeModifier> ADD_SPAWN_HOLLOW_GOLEM = registerKey("hollow_golem");
    public static final ResourceKey<BiomeModifier> ADD_SPAWN_HOLLOW_MENOS = registerKey("hollow_menos");
    public static final ResourceKey<BiomeModifier> ADD_SPAWN_HOLLOW_ORE = registerKey("hollow_ore");
    public static final ResourceKey<BiomeModifier> ADD_SPAWN_HOLLOW_SMALL_LIZARD = registerKey("hollow_small_lizard");
    public static final ResourceKey<BiomeModifier> ADD_SPAWN_HOLLOW_SNAKE = registerKey("hollow_snake");
    public static final ResourceKey<BiomeModifier> ADD_SPAWN_HOLLOW_SPIDER = registerKey("hollow_spider");
    public static final ResourceKey<BiomeModifier> ADD_SPAWN_HOLLOW_STALKER = registerKey("hollow_stalker");
    public static final ResourceKey<BiomeModifier> ADD_SPAWN_HOLLOW_WASP = registerKey("hollow_wasp");
    public static final ResourceKey<BiomeModifier> ADD_SPAWN_HOLLOW_WOLF = registerKey("hollow_wolf");
    public static final ResourceKey<BiomeModifier> ADD_SPAWN_SHINIGAMI = registerKey("shinigami");
    public static final ResourceKey<BiomeModifier> ADD_SPAWN_ORIHIME = registerKey("orihime");
    public static final ResourceKey<BiomeModifier> ADD_SPAWN_WHOLE = registerKey("whole");
    public static final ResourceKey<BiomeModifier> ADD_SPAWN_ASHIDO = registerKey("shido");

    /**
     * Both registries are looked up first because every modifier below refers to holders from
     * them: placed features for the ore entries and biome tags for where each modifier applies.
     */
    public static void bootstrap(BootstapContext<BiomeModifier> context) {
        var placedFeatures = context.m_255420_(Registries.f_256988_);
        var biomes = context.m_255420_(Registries.f_256952_);

        //Ore Natural Spawning

        context.m_255272_(ADD_HOLLOW_DIAMOND, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                biomes.m_254956_(BiomeTags.f_215817_),
                HolderSet.m_205809_(placedFeatures.m_255043_(ModPlacedFeatures.HOLLOW_DIAMOND_PLACED_KEY)),
                GenerationStep.Decoration.UNDERGROUND_ORES));

        // All four feature modifiers target the same biome tag and run in the UNDERGROUND_ORES
        // decoration step; only the placed feature differs between them.
        context.m_255272_(ADD_HOLLOW_GOLD, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                biomes.m_254956_(BiomeTags.f_215817_),
                HolderSet.m_205809_(placedFeatures.m_255043_(ModPlacedFeatures.HOLLOW_GOLD_PLACED_KEY)),
                GenerationStep.Decoration.UNDERGROUND_ORES));

        context.m_255272_(ADD_HOLLOW_EMERALD, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                biomes.m_254956_(BiomeTags.f_215817_),
                HolderSet.m_205809_(placedFeatures.m_255043_(ModPlacedFeatures.HOLLOW_EMERALD_PLACED_KEY)),
                GenerationStep.Decoration.UNDERGROUND_ORES));

        context.m_255272_(ADD_ARRANCAR_ESSENCE, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                biomes.m_254956_(BiomeTags.f_215817_),
                HolderSet.m_205809_(placedFeatures.m_255043_(ModPlacedFeatures.ARRANCAR_ESSENCE_PLACED_KEY)),
                GenerationStep.Decoration.UNDERGROUND_ORES));

        //Entity Spawning / Natural Entity Spawning

        context.m_255272_(ADD_SPAWN_DECOY, new ForgeBiomeModifiers.AddSpawnsBiomeModifier(
                biomes.m_254956_(BiomeTags.f_215817_),
                List.of(new MobSpawnSettings.SpawnerData(ModEntities.DECOY.get(), 8, 1, 1))));
        // SpawnerData takes the entity type, a spawn weight and a minimum and maximum group size;
        // Grimmjow's weight of 1 makes it the rarest of the entries given the hollow biome tag,
        // and it always spawns alone.
        context.m_255272_(ADD_SPAWN_GRIMMJOW, new ForgeBiomeModifiers.AddSpawnsBiomeModifier(
                biomes.m_254956_(ModTags.Biomes.BLEACH_HOLLOW),
                List.of(new MobSpawnSettings.SpawnerData(ModEntities.GRIMJOW.get(), 1, 1, 1))));
        // The overworld-tag mobs mostly share weight 6 with groups of 2 to 4, so each is picked
        // about as often as the others.
        context.m_255272_(ADD_SPAWN_HOLLOW_BAT, new ForgeBiomeModifiers.AddSpawnsBiomeModifier(
                biomes.m_254956_(ModTags.Biomes.BLEACH_OVERWORLD),
                List.of(new MobSpawnSettings.SpawnerData(ModEntities.HOLLOW_BAT.get(), 6, 2, 4))));
        context.m_255272_(ADD_SPAWN_HOLLOW_BLAZE, new ForgeBiomeModifiers.AddSpawnsBiomeModifier(
                biomes.m_254956_(ModTags.Biomes.BLEACH_OVERWORLD),
                List.of(new MobSpawnSettings.SpawnerData(ModEntities.HOLLOW_BLAZE.get(), 6, 2, 4))));
        // The fisher uses its own biome tag, with weight 8 and groups of 1 to 2.
        context.m_255272_(ADD_SPAWN_HOLLOW_FISHER, new ForgeBiomeModifiers.AddSpawnsBiomeModifier(
                biomes.m_254956_(ModTags.Biomes.BLEACH_FISHER),
                List.of(new MobSpawnSettings.SpawnerData(ModEntities.HOLLOW_FISHER.get(), 8, 1, 2))));
        context.m_255272_(ADD_SPAWN_HOLLOW_GOLEM, new ForgeBiomeModifiers.AddSpawnsBiomeModifier(
                biomes.m_254956_(ModTags.Biomes.BLEACH_OVERWORLD),
                List.of(new MobSpawnSettings.SpawnerData(ModEntities.HOLLOW_GOLEM.get(), 6, 2, 4))));
        // Minimum and maximum are both 4, so Menos always appears as a group of exactly four.
        context.m_255272_(ADD_SPAWN_HOLLOW_MENOS, new ForgeBiomeModifiers.AddSpawnsBiomeModifier(
                biomes.m_254956_(ModTags.Biomes.BLEACH_HOLLOW),
                List.of(new MobSpawnSettings.SpawnerData(ModEntities.HOLLOW_MENOS.get(), 5, 4, 4))));
        context.m_255272_(ADD_SPAWN_HOLLOW_SMALL_LIZARD, new ForgeBiomeModifiers.AddSpawnsBiomeModifier(
                biomes.m_254956_(ModTags.Biomes.BLEACH_HOLLOW),
                List.of(new MobSpawnSettings.SpawnerData(ModEntities.HOLLOW_SMALL_LIZARD.get(), 8, 1, 1))));
        context.m_255272_(ADD_SPAWN_HOLLOW_ORE, new ForgeBiomeModifiers.AddSpawnsBiomeModifier(
                biomes.m_254956_(ModTags.Biomes.BLEACH_OVERWORLD),
                List.of(new MobSpawnSettings.SpawnerData(ModEntities.HOLLOW_ORE.get(), 0, 1, 1))));
        context.m_255272_(ADD_SPAWN_HOLLOW_SNAKE, new ForgeBiomeModifiers.AddSpawnsBiomeModifier(
                biomes.m_254956_(ModTags.Biomes.BLEACH_OVERWORLD),
                List.of(new MobSpawnSettings.SpawnerData(ModEntities.HOLLOW_SNAKE.get(), 6, 2, 4))));
        context.m_255272_(ADD_SPAWN_HOLLOW_SPIDER, new ForgeBiomeModifiers.AddSpawnsBiomeModifier(
                biomes.m_254956_(ModTags.Biomes.BLEACH_OVERWORLD),
                List.of(new MobSpawnSettings.SpawnerData(ModEntities.HOLLOW_SPIDER.get(), 6, 2, 4))));
        context.m_255272_(ADD_SPAWN_HOLLOW_STALKER, new ForgeBiomeModifiers.AddSpawnsBiomeModifier(
                biomes.m_254956_(ModTags.Biomes.BLEACH_OVERWORLD),
                List.of(new MobSpawnSettings.SpawnerData(ModEntities.HOLLOW_STALKER.get(), 6, 2, 4))));
        context.m_255272_(ADD_SPAWN_HOLLOW_WASP, new ForgeBiomeModifiers.AddSpawnsBiomeModifier(
                biomes.m_254956_(ModTags.Biomes.BLEACH_OVERWORLD),
                List.of(new MobSpawnSettings.SpawnerData(ModEntities.HOLLOW_WASP.get(), 6, 2, 4))));
        // Wolves differ from most other overworld-tag entries only in group size, 3 to 5 per
        // spawn.
        context.m_255272_(ADD_SPAWN_HOLLOW_WOLF, new ForgeBiomeModifiers.AddSpawnsBiomeModifier(
                biomes.m_254956_(ModTags.Biomes.BLEACH_OVERWORLD),
                List.of(new MobSpawnSettings.SpawnerData(ModEntities.HOLLOW_WOLF.get(), 6, 3, 5))));
        // Chad and Orihime take weight 2 in the same tag where Shinigami, Whole and Decoy take 8,
        // so each is a quarter as likely to be picked as one of those.
        context.m_255272_(ADD_SPAWN_CHAD, new ForgeBiomeModifiers.AddSpawnsBiomeModifier(
                biomes.m_254956_(BiomeTags.f_215817_),
                List.of(new MobSpawnSettings.SpawnerData(ModEntities.CHAD.get(), 2, 1, 1))));
        context.m_255272_(ADD_SPAWN_ORIHIME, new ForgeBiomeModifiers.AddSpawnsBiomeModifier(
                biomes.m_254956_(BiomeTags.f_215817_),
                List.of(new MobSpawnSettings.SpawnerData(ModEntities.ORIHIME.get(), 2, 1, 1))));
        context.m_255272_(ADD_SPAWN_SHINIGAMI, new ForgeBiomeModifiers.AddSpawnsBiomeModifier(
                biomes.m_254956_(BiomeTags.f_215817_),
                List.of(new MobSpawnSettings.SpawnerData(ModEntities.SHINIGAMI.get(), 8, 1, 1))));
        context.m_255272_(ADD_SPAWN_WHOLE, new ForgeBiomeModifiers.AddSpawnsBiomeModifier(
                biomes.m_254956_(BiomeTags.f_215817_),
                List.of(new MobSpawnSettings.SpawnerData(ModEntities.WHOLE.get(), 8, 1, 1))));

    }
    /**
     * Builds a key in the Forge biome-modifier registry under the bleachreborn namespace; for
     * example "chad" becomes bleachreborn:chad.
     */
    private static ResourceKey<BiomeModifier> registerKey(String name) {
        return ResourceKey.m_135785_(ForgeRegistries.Keys.BIOME_MODIFIERS, new ResourceLocation("bleachreborn", name));
    }
}
