package talvetec.bleachreborn.world.gen;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import talvetec.bleachreborn.world.ModGenFeatures;

import net.minecraft.util.RandomSource;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.level.LevelSimulatedReader;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacer;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacerType;

/** The hollow tree's foliage: a radius and an offset from the trunk top, read and written by CODEC. */
public class HollowFoliagePlacer extends FoliagePlacer
{
    public static final Codec<HollowFoliagePlacer> CODEC = RecordCodecBuilder.create(instance -> instance.group(
        IntProvider.m_146545_(0, 16).fieldOf("radius").forGetter((HollowFoliagePlacer placer) -> placer.f_68519_),
        IntProvider.m_146545_(0, 16).fieldOf("offset").forGetter((HollowFoliagePlacer placer) -> placer.f_68520_))
        .apply(instance, HollowFoliagePlacer::new));

    public HollowFoliagePlacer(IntProvider radius, IntProvider offset)
    {
        super(radius, offset);
    }

    @Override
    protected FoliagePlacerType<?> m_5897_()
    {
        return ModGenFeatures.HOLLOW_FOLIAGE_PLACER.get();
    }

    /** Rows stacked from the trunk top, the lowest as wide as the radius and each one above a block narrower. */
    @Override
    protected void m_213633_(LevelSimulatedReader level, FoliagePlacer.FoliageSetter setter, RandomSource random, TreeConfiguration config,
        int maxFreeTreeHeight, FoliagePlacer.FoliageAttachment attachment, int foliageHeight, int foliageRadius, int offset)
    {
        for (int y = 0; y < foliageHeight; y++)
            m_225628_(level, setter, random, config, attachment.m_161451_(), foliageRadius - y, y, attachment.m_161456_());
    }

    /** The foliage reaches the offset above the trunk top. */
    @Override
    public int m_214116_(RandomSource random, int height, TreeConfiguration config)
    {
        return f_68520_.m_214085_(random);
    }

    /** Each row's corners stay empty, which rounds the crown. */
    @Override
    protected boolean m_214203_(RandomSource random, int dx, int y, int dz, int range, boolean doubleTrunk)
    {
        return range > 0 && dx == range && dz == range;
    }
}
