package talvetec.bleachreborn.world.gen;

import com.mojang.serialization.Codec;

import talvetec.bleachreborn.init.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

/**
 * Lays a 5 by 5 floor of soul quartz under the origin, so a player arriving in the empty hollow
 * dimension has somewhere to stand. Blocks already there are kept.
 */
public class VoidStartPlatformFeature extends Feature<NoneFeatureConfiguration>
{
    private static final int RADIUS = 2;

    public VoidStartPlatformFeature(Codec<NoneFeatureConfiguration> codec)
    {
        super(codec);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context)
    {
        WorldGenLevel level = context.m_159774_();
        BlockPos floor = context.m_159777_().m_7495_();
        boolean placed = false;

        for (int x = -RADIUS; x <= RADIUS; x++)
            for (int z = -RADIUS; z <= RADIUS; z++)
            {
                BlockPos pos = floor.m_7918_(x, 0, z);
                if (level.m_8055_(pos).m_60795_())
                {
                    level.m_7731_(pos, ModBlocks.SOUL_QUARTZ_BLOCK.get().m_49966_(), 2);
                    placed = true;
                }
            }
        return placed;
    }
}
