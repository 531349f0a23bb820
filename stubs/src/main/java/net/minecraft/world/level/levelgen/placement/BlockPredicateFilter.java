// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level.levelgen.placement;

import com.mojang.serialization.Codec;
import net.minecraft.world.level.block.state.BlockState;

/** Only where the predicate holds; the stand-in's one predicate: where the given state would survive. */
public record BlockPredicateFilter(BlockState wouldSurvive) implements PlacementModifier {
    private static final Codec<BlockState> WOULD_SURVIVE = Codec.STRING.dispatch(state -> "minecraft:would_survive", type -> BlockState.f_61039_.fieldOf("state").codec());
    public static final Codec<BlockPredicateFilter> CODEC = WOULD_SURVIVE.fieldOf("predicate").xmap(BlockPredicateFilter::new, BlockPredicateFilter::wouldSurvive).codec();

    @Override
    public Codec<BlockPredicateFilter> codec() { return CODEC; }
}
