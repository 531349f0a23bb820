// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.RandomPatchConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.ReplaceSphereConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.SimpleBlockConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacer;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegistryManager;

/** A world-generation feature kind; the vanilla kinds the mod names set their blocks in the level they are placed on. */
public abstract class Feature<FC extends FeatureConfiguration> {
    /** ORE */
    public static final Feature<OreConfiguration> f_65731_ = vanilla("ore", OreConfiguration.CODEC, Feature::ore);
    /** REPLACE_BLOBS */
    public static final Feature<ReplaceSphereConfiguration> f_65749_ = vanilla("replace_blobs", ReplaceSphereConfiguration.f_68036_, Feature::blob);
    /** TREE */
    public static final Feature<TreeConfiguration> f_65760_ = vanilla("tree", TreeConfiguration.CODEC, Feature::tree);
    /** RANDOM_PATCH */
    public static final Feature<RandomPatchConfiguration> f_65763_ = vanilla("random_patch", RandomPatchConfiguration.CODEC, Feature::patch);
    /** SIMPLE_BLOCK */
    public static final Feature<SimpleBlockConfiguration> f_65741_ = vanilla("simple_block", SimpleBlockConfiguration.CODEC, Feature::simpleBlock);
    private final Codec<FC> codec;

    public Feature(Codec<FC> codec) { this.codec = codec; }

    /** configuredCodec: a configured feature of this feature, its configuration under config. */
    public Codec<ConfiguredFeature<FC, Feature<FC>>> configuredCodec() {
        return codec.fieldOf("config").xmap(config -> new ConfiguredFeature<>(this, config), ConfiguredFeature::config).codec();
    }

    /** place */
    public abstract boolean m_142674_(FeaturePlaceContext<FC> context);

    private static <FC extends FeatureConfiguration> Feature<FC> vanilla(String name, Codec<FC> codec, Predicate<FeaturePlaceContext<FC>> place) {
        Feature<FC> feature = new Feature<>(codec) {
            @Override
            public boolean m_142674_(FeaturePlaceContext<FC> context) { return place.test(context); }
        };
        ForgeRegistry<Feature<?>> registry = RegistryManager.get(Registries.f_256833_);
        if (registry == null) registry = new ForgeRegistry<>(Registries.f_256833_);
        registry.register(new ResourceLocation("minecraft", name), feature);
        return feature;
    }

    /** A vein of up to size blocks, each a random neighbour of the one before; a block takes the state of the first target whose rule it passes. */
    private static boolean ore(FeaturePlaceContext<OreConfiguration> c) {
        RandomSource random = c.m_225041_();
        BlockPos pos = c.m_159777_();
        boolean placed = false;
        for (int i = 0; i < c.m_159778_().size(); i++) {
            BlockState old = c.m_159774_().m_8055_(pos);
            for (OreConfiguration.TargetBlockState target : c.m_159778_().targetStates())
                if (target.target().m_213865_(old, random)) {
                    placed |= c.m_159774_().m_7731_(pos, target.state(), 2);
                    break;
                }
            pos = pos.m_7918_(random.m_188503_(3) - 1, random.m_188503_(3) - 1, random.m_188503_(3) - 1);
        }
        return placed;
    }

    /** Every target block within the drawn radius of the origin, counted in steps along the axes, becomes the replacement. */
    private static boolean blob(FeaturePlaceContext<ReplaceSphereConfiguration> c) {
        int r = c.m_159778_().radius().m_214085_(c.m_225041_());
        boolean placed = false;
        for (int x = -r; x <= r; x++)
            for (int y = -r; y <= r; y++)
                for (int z = -r; z <= r; z++) {
                    BlockPos pos = c.m_159777_().m_7918_(x, y, z);
                    if (Math.abs(x) + Math.abs(y) + Math.abs(z) <= r && c.m_159774_().m_8055_(pos).m_60713_(c.m_159778_().targetState().m_60734_()))
                        placed |= c.m_159774_().m_7731_(pos, c.m_159778_().replaceState(), 2);
                }
        return placed;
    }

    /** The trunk placer's trunk from the origin, then the foliage placer's foliage at each place the trunk gives. */
    private static boolean tree(FeaturePlaceContext<TreeConfiguration> c) {
        TreeConfiguration config = c.m_159778_();
        WorldGenLevel level = c.m_159774_();
        BiConsumer<BlockPos, BlockState> setter = (pos, state) -> level.m_7731_(pos, state, 2);
        int height = config.trunkPlacer().treeHeight(c.m_225041_());
        List<FoliagePlacer.FoliageAttachment> tops = config.trunkPlacer().m_213934_(level, setter, c.m_225041_(), height, c.m_159777_(), config);
        tops.forEach(top -> config.foliagePlacer().place(level, setter::accept, c.m_225041_(), config, height, top));
        return !tops.isEmpty();
    }

    /** The patch's feature, tries times, each at a random spot within the spreads of the origin (an inline feature has no modifiers to run). */
    private static boolean patch(FeaturePlaceContext<RandomPatchConfiguration> c) {
        RandomPatchConfiguration config = c.m_159778_();
        RandomSource r = c.m_225041_();
        int xz = config.xzSpread() + 1, y = config.ySpread() + 1;
        boolean placed = false;
        for (int i = 0; i < config.tries(); i++)
            placed |= config.feature().m_203334_().feature().m_203334_().place(c.m_159774_(), r,
                c.m_159777_().m_7918_(r.m_188503_(xz) - r.m_188503_(xz), r.m_188503_(y) - r.m_188503_(y), r.m_188503_(xz) - r.m_188503_(xz)));
        return placed;
    }

    /** The block at the origin, where it can stay. */
    private static boolean simpleBlock(FeaturePlaceContext<SimpleBlockConfiguration> c) {
        BlockState state = c.m_159778_().toPlace().state();
        return state.m_60710_(c.m_159774_(), c.m_159777_()) && c.m_159774_().m_7731_(c.m_159777_(), state, 2);
    }
}
