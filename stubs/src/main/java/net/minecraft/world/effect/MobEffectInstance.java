// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.effect;

import net.minecraft.world.entity.LivingEntity;

/**
 * Holds an effect's duration and amplifier, merges newer instances and counts down each tick;
 * unlike Minecraft, the five-argument constructor drops the ambient and visible flags.
 */
public class MobEffectInstance {
    private final MobEffect effect;
    private int duration, amplifier;

    public MobEffectInstance(MobEffect effect, int duration) { this(effect, duration, 0); }
    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible) { this(effect, duration, amplifier); }
    public MobEffectInstance(MobEffect effect, int duration, int amplifier) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public MobEffect m_19544_() { return effect; }
    public int m_19557_() { return duration; }
    public int m_19564_() { return amplifier; }
    public boolean isInfinite() { return duration == -1; }

    public boolean update(MobEffectInstance other) {
        boolean changed = false;
        if (other.amplifier > amplifier) {
            amplifier = other.amplifier; duration = other.duration; changed = true;
        } else if (other.amplifier == amplifier && !isInfinite() && (other.isInfinite() || other.duration > duration)) {
            duration = other.duration; changed = true;
        }
        return changed;
    }

    public boolean tick(LivingEntity entity) {
        if (duration == 0) return false;
        if (effect.m_6584_(isInfinite() ? 0 : duration, amplifier)) effect.m_6742_(entity, amplifier);
        if (!isInfinite()) duration--;
        return duration != 0;
    }
}
