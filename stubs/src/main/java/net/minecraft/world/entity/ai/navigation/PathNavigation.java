// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.entity.ai.navigation;

import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class PathNavigation {
    protected final Mob mob;
    @Nullable private Entity targetEntity;
    private double x, y, z, speed;
    private boolean active;

    public PathNavigation(Mob mob, Level level) { this.mob = mob; }

    /**
     * Always succeeds and heads straight for the point; Minecraft's navigation builds a path and
     * returns false when none is found.
     */
    public boolean m_26519_(double x, double y, double z, double speed) {
        this.x = x; this.y = y; this.z = z; this.speed = speed;
        targetEntity = null;
        active = true;
        return true;
    }

    public boolean moveTo(Entity entity, double speed) {
        m_26519_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), speed);
        targetEntity = entity;
        return true;
    }

    public boolean m_26571_() { return !active; }
    public void stop() { active = false; targetEntity = null; }

    public void tick() {
        if (!active) return;
        if (targetEntity != null) { x = targetEntity.m_20185_(); y = targetEntity.m_20186_(); z = targetEntity.m_20189_(); }
        if (mob.m_20275_(x, y, z) < 0.25D) { stop(); return; }
        mob.m_21566_().m_6849_(x, y, z, speed);
    }
}
