// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.util.valueproviders;

import net.minecraft.util.RandomSource;

public class UniformInt extends IntProvider {
    private final int min, max;

    private UniformInt(int min, int max) {
        // Minecraft's UniformInt.of accepts max below min; only its codec rejects it.
        if (max < min) throw new IllegalArgumentException("Max must be at least min, min_inclusive: " + min + ", max_inclusive: " + max);
        this.min = min;
        this.max = max;
    }

    public static UniformInt m_146622_(int min, int max) { return new UniformInt(min, max); }

    @Override public int m_214085_(RandomSource random) { return random.m_216332_(min, max); }
    @Override int min() { return min; }
    @Override int max() { return max; }
}
