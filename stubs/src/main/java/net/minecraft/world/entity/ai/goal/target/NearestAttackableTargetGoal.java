// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    protected final Class<T> targetType;
    protected final int randomInterval;
    @Nullable protected LivingEntity f_26050_;
    @Nullable private final Predicate<LivingEntity> selector;

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) { this(mob, targetType, 10, mustSee, false, null); }

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee, boolean mustReach) { this(mob, targetType, 10, mustSee, mustReach, null); }

    /**
     * mustReach is dropped here; in Minecraft it also makes the goal require a path to the target.
     */
    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, int randomInterval, boolean mustSee, boolean mustReach, @Nullable Predicate<LivingEntity> selector) {
        super(mob, mustSee);
        this.targetType = targetType;
        // Stored as given; Minecraft halves it, rounding up, so the default 10 gives a one-in-5
        // roll each tick there.
        this.randomInterval = randomInterval;
        this.selector = selector;
        m_7021_(EnumSet.of(Flag.TARGET));
    }

    @Override public boolean m_8036_() {
        if (randomInterval > 0 && f_26135_.m_217043_().m_188503_(randomInterval) != 0) return false;
        findTarget();
        return f_26050_ != null;
    }

    protected void findTarget() {
        f_26050_ = null;
        double range = m_7623_(), best = range * range;
        for (T e : f_26135_.m_9236_().m_45976_(targetType, f_26135_.m_20191_().m_82377_(range, 4.0D, range))) {
            if (!canAttack(e) || (selector != null && !selector.test(e))) continue;
            double d = f_26135_.m_20280_(e);
            if (d <= best) { best = d; f_26050_ = e; }
        }
    }

    @Override public void m_8056_() {
        f_26135_.m_6710_(f_26050_);
        targetMob = f_26050_;
    }
}
