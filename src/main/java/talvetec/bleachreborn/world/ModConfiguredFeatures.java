/*
 * Builds the mod's configured world-generation features during a datagen bootstrap: four ore
 * bodies, a sphere-replacing hole, a tree, a void platform and a patch of bushes. Static keys are
 * created once under the bleachreborn namespace, and bootstrap pairs each key with a feature and
 * its configuration through the private register helper. ModPlacedFeatures looks these keys up
 * later, so the keys in both classes must stay in step. Two features come from ModGenFeatures
 * registry objects, so their get() calls in bootstrap need those registers already filled.
 */
package talvetec.bleachreborn.world;

import java.util.List;

import talvetec.bleachreborn.init.ModBlocks;
import talvetec.bleachreborn.world.gen.HollowFoliagePlacer;
import talvetec.bleachreborn.world.gen.HollowTrunkPlacer;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.data.worldgen.placement.PlacementUtils;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.valueproviders.ConstantInt;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.RandomPatchConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.ReplaceSphereConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.SimpleBlockConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.featuresize.TwoLayersFeatureSize;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraft.world.level.levelgen.structure.templatesystem.RuleTest;
import net.minecraft.world.level.levelgen.structure.templatesystem.TagMatchTest;

public class ModConfiguredFeatures 
{
    /**
     * Each key is built once when the class loads; changing a name string changes the registry id
     * that ModPlacedFeatures and any generated data refer to.
     */
    public static final ResourceKey<ConfiguredFeature<?, ?>> OVERWORLD_HOLLOW_DIAMOND_KEY = registerKey("hollow_diamond");
    public static final ResourceKey<ConfiguredFeature<?, ?>> OVERWORLD_HOLLOW_GOLD_KEY = registerKey("hollow_gold");
    public static final ResourceKey<ConfiguredFeature<?, ?>> OVERWORLD_HOLLOW_EMERALD_KEY = registerKey("hollow_emerald");
    public static final ResourceKey<ConfiguredFeature<?, ?>> OVERWORLD_ARRANCAR_ESSENCE_KEY = registerKey("arrancar_essence");
    public static final ResourceKey<ConfiguredFeature<?, ?>> OVERWORLD_HOLLOW_HOLE_KEY = registerKey("hollow_hole");
    public static final ResourceKey<ConfiguredFeature<?, ?>> OVERWORLD_HOLLOW_TREE_KEY = registerKey("hollow_tree");
    public static final ResourceKey<ConfiguredFeature<?, ?>> OVERWORLD_QUARTZ_BUSH_KEY = registerKey("quartz_bush");
    public static final ResourceKey<ConfiguredFeature<?, ?>> SOUL_PLATFORM_KEY = registerKey("soul_platform");

    public static void bootstrap(BootstapContext<ConfiguredFeature<?, ?>> context)
    {
        // Both rule tests are shared by every target list below, and each list holds one target
        // per test, so each ore has one block state for blocks matching stoneReplaceable and one
        // for blocks matching deepslateReplaceables.
        RuleTest stoneReplaceable = new TagMatchTest(BlockTags.f_144266_);
        RuleTest deepslateReplaceables = new TagMatchTest(BlockTags.f_144267_);

        // Arrancar essence uses the same block state for both tests, unlike the three hollow ores,
        // which each have a separate deepslate block.
        List<OreConfiguration.TargetBlockState> overworldArrancarEssence = List.of(OreConfiguration.m_161021_(stoneReplaceable, ModBlocks.ARRANCAR_ESSENCE.get().m_49966_()),
            OreConfiguration.m_161021_(deepslateReplaceables, ModBlocks.ARRANCAR_ESSENCE.get().m_49966_()));

        List<OreConfiguration.TargetBlockState> overworldHollowDiamonds = List.of(OreConfiguration.m_161021_(stoneReplaceable, ModBlocks.HOLLOW_DIAMOND.get().m_49966_()),
            OreConfiguration.m_161021_(deepslateReplaceables, ModBlocks.HOLLOW_DIAMOND_DEEPSLATE.get().m_49966_()));
            
        List<OreConfiguration.TargetBlockState> overworldHollowGolds = List.of(OreConfiguration.m_161021_(stoneReplaceable, ModBlocks.HOLLOW_GOLD.get().m_49966_()),
            OreConfiguration.m_161021_(deepslateReplaceables, ModBlocks.HOLLOW_GOLD_DEEPSLATE.get().m_49966_()));
            
        List<OreConfiguration.TargetBlockState> overworldHollowEmeralds = List.of(OreConfiguration.m_161021_(stoneReplaceable, ModBlocks.HOLLOW_EMERALD.get().m_49966_()),
            OreConfiguration.m_161021_(deepslateReplaceables, ModBlocks.HOLLOW_EMERALD_DEEPSLATE.get().m_49966_()));
            
        // The second OreConfiguration argument is the vein size: diamond 5, gold 6, emerald 4 and
        // arrancar essence 6.
        register(context, OVERWORLD_HOLLOW_DIAMOND_KEY, Feature.f_65731_, new OreConfiguration(overworldHollowDiamonds, 5));
        register(context, OVERWORLD_HOLLOW_GOLD_KEY, Feature.f_65731_, new OreConfiguration(overworldHollowGolds, 6));
        register(context, OVERWORLD_HOLLOW_EMERALD_KEY, Feature.f_65731_, new OreConfiguration(overworldHollowEmeralds, 4));
        register(context, OVERWORLD_ARRANCAR_ESSENCE_KEY, Feature.f_65731_, new OreConfiguration(overworldArrancarEssence, 6));

        // HOLLOW_HOLE_FEATURE.get() must resolve here, so the feature register has to be filled
        // before this bootstrap runs; the sphere configuration takes a target block state, a
        // replacement block state and a constant radius provider of 3.
        register(context, OVERWORLD_HOLLOW_HOLE_KEY, ModGenFeatures.HOLLOW_HOLE_FEATURE.get(),
            new ReplaceSphereConfiguration(Blocks.f_50069_.m_49966_(), Blocks.f_50016_.m_49966_(), ConstantInt.m_146483_(3)));
        
        // Trunk and foliage blocks come from single-state providers of soul quartz block and white
        // sand, while HollowTrunkPlacer and HollowFoliagePlacer decide the shape;
        // TwoLayersFeatureSize(1, 0, 2) gives a limit of 1, a lower size of 0 and an upper size of
        // 2 for the space check.
        register(context, OVERWORLD_HOLLOW_TREE_KEY, Feature.f_65760_, new TreeConfiguration.TreeConfigurationBuilder(
            BlockStateProvider.m_191382_(ModBlocks.SOUL_QUARTZ_BLOCK.get()),
            new HollowTrunkPlacer(5, 4, 3),
            BlockStateProvider.m_191382_(ModBlocks.WHITE_SAND.get()),
            new HollowFoliagePlacer(ConstantInt.m_146483_(3), ConstantInt.m_146483_(2)),
            new TwoLayersFeatureSize(1, 0, 2)).m_68251_());
        
        // The void platform takes no settings, so it gets an empty NoneFeatureConfiguration.
        register(context, SOUL_PLATFORM_KEY, ModGenFeatures.SOUL_VOID_FEATURE.get(),
            new NoneFeatureConfiguration());
        
        // The patch makes 32 tries spread up to 8 blocks horizontally and 12 vertically, each
        // placing a single soul quartz bush block state through Feature.f_65741_ with a
        // SimpleBlockConfiguration.
        register(context, OVERWORLD_QUARTZ_BUSH_KEY, Feature.f_65763_, new RandomPatchConfiguration(32, 8, 12,
        PlacementUtils.m_206495_(Feature.f_65741_,
        new SimpleBlockConfiguration(BlockStateProvider.m_191382_(ModBlocks.SOUL_QUARTZ_BUSH.get())))));
    }

    /**
     * Public so other classes can build keys in the same registry; the name becomes the path under
     * namespace bleachreborn, so "hollow_tree" gives bleachreborn:hollow_tree.
     */
    public static ResourceKey<ConfiguredFeature<?, ?>> registerKey(String name)
    {
        return ResourceKey.m_135785_(Registries.f_256911_, new ResourceLocation("bleachreborn", name));
    }

    /**
     * The type bounds tie FC to the feature's own configuration type, so pairing a feature with
     * the wrong configuration class fails at compile time rather than during generation.
     */
    private static <FC extends FeatureConfiguration, F extends Feature<FC>> void register(BootstapContext<ConfiguredFeature<?, ?>> context,
    ResourceKey<ConfiguredFeature<?, ?>> key, F feature, FC configuration) 
    {
        context.m_255272_(key, new ConfiguredFeature<>(feature, configuration));
    }
}
