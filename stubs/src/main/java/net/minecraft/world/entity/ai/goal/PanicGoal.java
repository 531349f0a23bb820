// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.PathfinderMob;

public class PanicGoal extends Goal {
    protected final PathfinderMob mob;
    protected final double speedModifier;

    public PanicGoal(PathfinderMob mob, double speedModifier) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        m_7021_(EnumSet.of(Flag.MOVE));
    }

    /**
     * Only recent damage from a mob sets this off; Minecraft's PanicGoal also panics when the mob
     * is on fire or freezing.
     */
    @Override public boolean m_8036_() { return mob.f_20916_ > 0 && mob.m_21188_() != null; }
    @Override public boolean m_8045_() { return !mob.m_21573_().m_26571_(); }
    @Override public void m_8056_() {
        mob.m_21573_().m_26519_(mob.m_20185_() + mob.m_217043_().m_188503_(11) - 5, mob.m_20186_(),
                mob.m_20189_() + mob.m_217043_().m_188503_(11) - 5, speedModifier);
    }
}
