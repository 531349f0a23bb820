// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level.levelgen.placement;

import com.mojang.serialization.Codec;
import net.minecraft.util.valueproviders.ConstantInt;
import net.minecraft.util.valueproviders.IntProvider;

/**
 * Codec data only; the game repeats each position count times.
 */
public record CountPlacement(IntProvider count) implements PlacementModifier {
    public static final Codec<CountPlacement> CODEC = IntProvider.m_146545_(0, 256).fieldOf("count").xmap(CountPlacement::new, CountPlacement::count).codec();

    /** count */
    public static CountPlacement m_191628_(int count) { return new CountPlacement(ConstantInt.m_146483_(count)); }

    @Override
    public Codec<CountPlacement> codec() { return CODEC; }
}
