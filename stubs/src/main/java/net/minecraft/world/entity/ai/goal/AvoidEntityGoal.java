// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import javax.annotation.Nullable;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

public class AvoidEntityGoal<T extends LivingEntity> extends Goal {
    protected final PathfinderMob mob;
    private final Class<T> avoidClass;
    private final float maxDist;
    private final double walkSpeedModifier, sprintSpeedModifier;
    @Nullable protected T toAvoid;

    public AvoidEntityGoal(PathfinderMob mob, Class<T> avoidClass, float maxDist, double walkSpeedModifier, double sprintSpeedModifier) {
        this.mob = mob;
        this.avoidClass = avoidClass;
        this.maxDist = maxDist;
        this.walkSpeedModifier = walkSpeedModifier;
        this.sprintSpeedModifier = sprintSpeedModifier;
        m_7021_(EnumSet.of(Flag.MOVE));
    }

    @Override public boolean m_8036_() {
        toAvoid = null;
        double best = maxDist * maxDist;
        for (T e : mob.m_9236_().m_45976_(avoidClass, mob.m_20191_().m_82377_(maxDist, 3.0D, maxDist))) {
            if (e == mob || !e.isAlive()) continue;
            double d = mob.m_20280_(e);
            if (d <= best) { best = d; toAvoid = e; }
        }
        return toAvoid != null;
    }

    @Override public boolean m_8045_() { return !mob.m_21573_().m_26571_(); }

    @Override public void m_8056_() {
        double dx = mob.m_20185_() - toAvoid.m_20185_(), dz = mob.m_20189_() - toAvoid.m_20189_();
        double len = Math.max(Math.sqrt(dx * dx + dz * dz), 1.0E-4D);
        // Speed is picked once here; Minecraft's AvoidEntityGoal checks the 49 (7 blocks squared)
        // limit again every tick to switch between walking and sprinting.
        double speed = mob.m_20280_(toAvoid) < 49.0D ? sprintSpeedModifier : walkSpeedModifier;
        mob.m_21573_().m_26519_(mob.m_20185_() + dx / len * 8, mob.m_20186_(), mob.m_20189_() + dz / len * 8, speed);
    }

    @Override public void m_8041_() { toAvoid = null; }
}
