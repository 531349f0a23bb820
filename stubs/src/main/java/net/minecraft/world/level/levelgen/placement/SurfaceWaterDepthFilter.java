// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level.levelgen.placement;

import com.mojang.serialization.Codec;

/** Only where the water above the surface is at most this deep. */
public record SurfaceWaterDepthFilter(int maxWaterDepth) implements PlacementModifier {
    public static final Codec<SurfaceWaterDepthFilter> CODEC = Codec.INT.fieldOf("max_water_depth").xmap(SurfaceWaterDepthFilter::new, SurfaceWaterDepthFilter::maxWaterDepth).codec();

    @Override
    public Codec<SurfaceWaterDepthFilter> codec() { return CODEC; }
}
