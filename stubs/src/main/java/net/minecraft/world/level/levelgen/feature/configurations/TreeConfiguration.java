// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level.levelgen.feature.configurations;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.List;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.feature.featuresize.FeatureSize;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacer;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacer;

/** A tree (no root placer or decorators; the stand-in lays no dirt under it). */
public record TreeConfiguration(BlockStateProvider trunkProvider, TrunkPlacer trunkPlacer, BlockStateProvider foliageProvider,
        FoliagePlacer foliagePlacer, BlockStateProvider dirtProvider, FeatureSize minimumSize) implements FeatureConfiguration {
    /**
     * Decorators decode here as plain strings and, like ignore_vines and force_dirt, are dropped,
     * then written back as an empty list and false; the game decodes real tree decorators and
     * keeps both flags.
     */
    public static final Codec<TreeConfiguration> CODEC = RecordCodecBuilder.create(i -> i.group(
            BlockStateProvider.CODEC.fieldOf("trunk_provider").forGetter(TreeConfiguration::trunkProvider),
            TrunkPlacer.CODEC.fieldOf("trunk_placer").forGetter(TreeConfiguration::trunkPlacer),
            BlockStateProvider.CODEC.fieldOf("foliage_provider").forGetter(TreeConfiguration::foliageProvider),
            FoliagePlacer.CODEC.fieldOf("foliage_placer").forGetter(TreeConfiguration::foliagePlacer),
            BlockStateProvider.CODEC.fieldOf("dirt_provider").forGetter(TreeConfiguration::dirtProvider),
            FeatureSize.CODEC.fieldOf("minimum_size").forGetter(TreeConfiguration::minimumSize),
            Codec.STRING.listOf().fieldOf("decorators").forGetter(config -> List.of()),
            Codec.BOOL.fieldOf("ignore_vines").forGetter(config -> false),
            Codec.BOOL.fieldOf("force_dirt").forGetter(config -> false))
        .apply(i, (trunk, trunkPlacer, foliage, foliagePlacer, dirt, size, decorators, ignoreVines, forceDirt) ->
            new TreeConfiguration(trunk, trunkPlacer, foliage, foliagePlacer, dirt, size)));

    public static class TreeConfigurationBuilder {
        private final TreeConfiguration config;

        public TreeConfigurationBuilder(BlockStateProvider trunk, TrunkPlacer trunkPlacer, BlockStateProvider foliage, FoliagePlacer foliagePlacer, FeatureSize size) {
            this.config = new TreeConfiguration(trunk, trunkPlacer, foliage, foliagePlacer, BlockStateProvider.m_191382_(Blocks.f_50493_), size);
        }

        /** build */
        public TreeConfiguration m_68251_() { return config; }
    }
}
