/*
 * Defines the hollow tree's trunk, which the registered placer type ties to CODEC. The vanilla
 * base class draws the tree height as base_height plus random additions of up to height_rand_a and
 * height_rand_b, so 5, 2 and 1 give heights from 5 to 8. It then calls the trunk method below with
 * that height. That method returns one foliage attachment, which the foliage placer builds from.
 */
package talvetec.bleachreborn.world.gen;

import java.util.List;
import java.util.function.BiConsumer;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import talvetec.bleachreborn.world.ModGenFeatures;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelSimulatedReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacer;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacer;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacerType;

/** The hollow tree's trunk: a base height plus two random parts, read and written by CODEC. */
public class HollowTrunkPlacer extends TrunkPlacer
{
    /**
     * Values outside 0 to 32 for the base height, or 0 to 24 for either random part, fail to
     * decode.
     */
    public static final Codec<HollowTrunkPlacer> CODEC = RecordCodecBuilder.create(instance -> instance.group(
        Codec.intRange(0, 32).fieldOf("base_height").forGetter((HollowTrunkPlacer placer) -> placer.f_70263_),
        Codec.intRange(0, 24).fieldOf("height_rand_a").forGetter((HollowTrunkPlacer placer) -> placer.f_70264_),
        Codec.intRange(0, 24).fieldOf("height_rand_b").forGetter((HollowTrunkPlacer placer) -> placer.f_70265_))
        .apply(instance, HollowTrunkPlacer::new));

    public HollowTrunkPlacer(int baseHeight, int heightRandA, int heightRandB)
    {
        super(baseHeight, heightRandA, heightRandB);
    }

    @Override
    protected TrunkPlacerType<?> m_7362_()
    {
        // This ties the placer to the registered type that CODEC is serialised under.
        return ModGenFeatures.HOLLOW_TRUNK_PLACER.get();
    }

    /** A straight trunk of the drawn height from pos up; the foliage sits right on its top. */
    @Override
    public List<FoliagePlacer.FoliageAttachment> m_213934_(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> setter, RandomSource random,
        int height, BlockPos pos, TreeConfiguration config)
    {
        // Makes one log-placing call per block from pos up to pos + height - 1, so a height of 6
        // covers y offsets 0 to 5.
        for (int y = 0; y < height; y++)
            m_226187_(level, setter, random, pos.m_7918_(0, y, 0), config);
        // The attachment sits just above the top log, at offset height; a radius offset of 0 and
        // no double trunk leave the foliage radius unchanged.
        return List.of(new FoliagePlacer.FoliageAttachment(pos.m_7918_(0, height, 0), 0, false));
    }
}
