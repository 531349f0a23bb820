// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    static RandomSource m_216327_() {
        Random random = new Random();
        return new RandomSource() {
            @Override public int m_188503_(int bound) { return random.nextInt(bound); }
            @Override public float m_188501_() { return random.nextFloat(); }
            @Override public double m_188500_() { return random.nextDouble(); }
        };
    }

    int m_188503_(int bound);

    float m_188501_();

    double m_188500_();

    default double m_216328_(double middle, double spread) { return middle + spread * (m_188500_() - m_188500_()); }

    default int m_216332_(int min, int max) { return min + m_188503_(max - min + 1); }
}
