package talvetec.bleachreborn.world.gen;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import talvetec.bleachreborn.world.ModGenFeatures;

import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacer;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacerType;

/** The hollow tree's trunk: a base height plus two random parts, read and written by CODEC. */
public class HollowTrunkPlacer extends TrunkPlacer
{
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
        return ModGenFeatures.HOLLOW_TRUNK_PLACER.get();
    }
}
