// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import com.mojang.serialization.Codec;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;

/** Which blocks an ore may replace (a tag match is the stand-in's one kind). */
public abstract class RuleTest {
    public static final Codec<RuleTest> CODEC = Codec.STRING.dispatch("predicate_type", test -> "minecraft:tag_match", type -> TagMatchTest.CODEC);

    /** test */
    public abstract boolean m_213865_(BlockState state, RandomSource random);
}
