// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import javax.annotation.Nullable;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.Ingredient;

public class TemptGoal extends Goal {
    protected final PathfinderMob mob;
    private final double speedModifier;
    private final Ingredient items;
    @Nullable protected Player player;

    /**
     * canScare is ignored and the goal can start again right after stopping; in Minecraft's
     * TemptGoal sudden player movement ends it, followed by a 100-tick calm-down.
     */
    public TemptGoal(PathfinderMob mob, double speedModifier, Ingredient items, boolean canScare) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.items = items;
        m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override public boolean m_8036_() {
        player = null;
        double best = 100.0D;
        for (Player p : mob.m_9236_().m_6907_()) {
            double d = mob.m_20280_(p);
            if (d < best && !p.m_5833_() && (items.test(p.m_21205_()) || items.test(p.m_21206_()))) { best = d; player = p; }
        }
        return player != null;
    }

    @Override public void m_8041_() { player = null; mob.m_21573_().stop(); }
    @Override public void m_8037_() {
        if (player == null) return;
        mob.m_21563_().m_24960_(player, 30.0F, 30.0F);
        if (mob.m_20280_(player) < 6.25D) mob.m_21573_().stop();
        else mob.m_21573_().moveTo(player, speedModifier);
    }
}
