/*
 * Carves a sphere for one placement. It draws the radius once from the config's provider with the
 * context's random, scans the bounding cube, keeps offsets inside the sphere and replaces matching
 * blocks. The result reports whether any block changed.
 */
package talvetec.bleachreborn.world.gen;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.ReplaceSphereConfiguration;

/**
 * Hollows out a ball around the origin: every block of the target kind within the sampled radius
 * is replaced with the configured state (stone with air in the mod's configuration).
 */
public class HollowHoleFeature extends Feature<ReplaceSphereConfiguration>
{
    public HollowHoleFeature(Codec<ReplaceSphereConfiguration> codec)
    {
        super(codec);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<ReplaceSphereConfiguration> context)
    {
        ReplaceSphereConfiguration config = context.m_159778_();
        WorldGenLevel level = context.m_159774_();
        BlockPos origin = context.m_159777_();
        int radius = config.radius().m_214085_(context.m_225041_());
        boolean placed = false;

        for (int x = -radius; x <= radius; x++)
            for (int y = -radius; y <= radius; y++)
                for (int z = -radius; z <= radius; z++)
                {
                    // Comparing squared distances avoids a square root. With radius 2, (2,0,0) is
                    // kept (4 ≤ 4), (1,1,1) is kept (3) and (2,1,0) is skipped (5); a radius of 0
                    // checks only the origin.
                    if (x * x + y * y + z * z > radius * radius)
                        continue;
                    BlockPos pos = origin.m_7918_(x, y, z);
                    BlockState state = level.m_8055_(pos);
                    // Only the block type is compared, so any state of the target block matches.
                    if (state.m_60713_(config.targetState().m_60734_()))
                    {
                        // Flag 2 sends the change to clients without neighbour block updates.
                        level.m_7731_(pos, config.replaceState(), 2);
                        placed = true;
                    }
                }
        // The result is false when no block in range matched the target.
        return placed;
    }
}
