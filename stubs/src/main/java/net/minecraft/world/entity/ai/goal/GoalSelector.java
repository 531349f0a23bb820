// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;

public class GoalSelector {
    private final List<Wrapped> goals = new ArrayList<>();
    private final Map<Goal.Flag, Wrapped> locks = new EnumMap<>(Goal.Flag.class);
    private final EnumSet<Goal.Flag> disabled = EnumSet.noneOf(Goal.Flag.class);

    /**
     * The same goal added twice is kept twice here, while the game's WrappedGoal compares by goal,
     * so its goal set holds it once.
     */
    public void m_25352_(int priority, Goal goal) { goals.add(new Wrapped(priority, goal)); }

    public void m_25355_(Goal.Flag flag) { disabled.add(flag); }
    public void m_25374_(Goal.Flag flag) { disabled.remove(flag); }

    public void tick() {
        for (Wrapped w : goals)
            if (w.running && (!w.goal.m_8045_() || !java.util.Collections.disjoint(w.goal.flags(), disabled))) stop(w);
        locks.values().removeIf(w -> !w.running);
        // Candidates are tried by ascending priority number here, while the game's GoalSelector
        // walks its goals in the order they were added and lets a lower number take a flag from
        // its holder.
        goals.stream().sorted(java.util.Comparator.comparingInt(w -> w.priority)).forEach(w -> {
            if (w.running || !java.util.Collections.disjoint(w.goal.flags(), disabled)) return;
            for (Goal.Flag f : w.goal.flags()) {
                Wrapped holder = locks.get(f);
                if (holder != null && (holder.priority <= w.priority || !holder.goal.isInterruptable())) return;
            }
            if (!w.goal.m_8036_()) return;
            for (Goal.Flag f : w.goal.flags()) {
                Wrapped holder = locks.get(f);
                if (holder != null) stop(holder);
                locks.put(f, w);
            }
            w.running = true;
            w.goal.m_8056_();
        });
        for (Wrapped w : goals) if (w.running) w.goal.m_8037_();
    }

    private void stop(Wrapped w) {
        w.running = false;
        w.goal.m_8041_();
        locks.values().removeIf(h -> h == w);
    }

    private static final class Wrapped {
        final int priority;
        final Goal goal;
        boolean running;
        Wrapped(int priority, Goal goal) { this.priority = priority; this.goal = goal; }
    }
}
