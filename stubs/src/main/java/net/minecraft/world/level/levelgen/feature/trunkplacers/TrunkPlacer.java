// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level.levelgen.feature.trunkplacers;

import com.mojang.serialization.Codec;
import java.util.List;
import java.util.function.BiConsumer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelSimulatedReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacer;
import net.minecraftforge.registries.RegistryManager;

/** The shape of a tree's trunk: base height plus two random parts. */
public abstract class TrunkPlacer {
    /** CODEC: each placer beside its registered type's name. */
    public static final Codec<TrunkPlacer> CODEC = RegistryManager.codec(Registries.f_256963_).dispatch(TrunkPlacer::m_7362_, TrunkPlacerType::codec);
    /** baseHeight */
    protected final int f_70263_;
    /** heightRandA */
    protected final int f_70264_;
    /** heightRandB */
    protected final int f_70265_;

    public TrunkPlacer(int baseHeight, int heightRandA, int heightRandB) {
        this.f_70263_ = baseHeight;
        this.f_70264_ = heightRandA;
        this.f_70265_ = heightRandB;
    }

    /** type */
    protected abstract TrunkPlacerType<?> m_7362_();

    /** Host (tree feature): the base height plus up to each random part. */
    public int treeHeight(RandomSource random) { return f_70263_ + random.m_188503_(f_70264_ + 1) + random.m_188503_(f_70265_ + 1); }

    /** placeTrunk: sets the trunk's blocks through setter and tells where foliage goes. */
    public abstract List<FoliagePlacer.FoliageAttachment> m_213934_(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> setter, RandomSource random,
            int height, BlockPos pos, TreeConfiguration config);

    /** placeLog: the trunk block at pos, where the tree may grow (air). */
    protected boolean m_226187_(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> setter, RandomSource random, BlockPos pos, TreeConfiguration config) {
        if (!level.isStateAtPosition(pos, BlockState::m_60795_)) return false;
        setter.accept(pos, config.trunkProvider().state());
        return true;
    }
}
