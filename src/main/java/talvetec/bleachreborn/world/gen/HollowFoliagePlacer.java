package talvetec.bleachreborn.world.gen;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import talvetec.bleachreborn.world.ModGenFeatures;

import net.minecraft.util.valueproviders.IntProvider;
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
}
