// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.entity.ai.goal.target;

import javax.annotation.Nullable;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

public abstract class TargetGoal extends Goal {
    protected final Mob f_26135_;
    protected final boolean mustSee;
    @Nullable protected LivingEntity targetMob;

    public TargetGoal(Mob mob, boolean mustSee) {
        this.f_26135_ = mob;
        this.mustSee = mustSee;
    }

    @Override public boolean m_8045_() {
        LivingEntity target = f_26135_.m_5448_();
        if (target == null) target = targetMob;
        if (target == null || !f_26135_.m_6779_(target)) return false;
        if (f_26135_.m_20280_(target) > m_7623_() * m_7623_()) return false;
        // The target is dropped as soon as it is unseen; Minecraft's TargetGoal keeps it until it
        // has been out of sight for a while.
        if (mustSee && !f_26135_.m_21574_().m_148306_(target)) return false;
        f_26135_.m_6710_(target);
        return true;
    }

    protected double m_7623_() { return f_26135_.m_21133_(Attributes.f_22277_); }

    @Override public void m_8041_() {
        f_26135_.m_6710_(null);
        targetMob = null;
    }

    protected boolean canAttack(@Nullable LivingEntity target) {
        if (target == null || target == f_26135_ || !target.isAlive() || !f_26135_.m_6779_(target)) return false;
        if (target instanceof Player p && (p.m_5833_() || p.m_7500_())) return false;
        return !mustSee || f_26135_.m_21574_().m_148306_(target);
    }
}
