// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.entity;

import java.util.UUID;
import javax.annotation.Nullable;

public interface NeutralMob {
    int m_6784_();
    void m_7870_(int time);
    @Nullable UUID m_6120_();
    void m_6925_(@Nullable UUID target);
    void m_6825_();

    /**
     * Skips the game's canAttack and all-players checks, and also requires a positive m_6784_.
     */
    default boolean m_21674_(LivingEntity target) {
        return target.m_20148_().equals(m_6120_()) && m_6784_() > 0;
    }
}
