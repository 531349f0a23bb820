// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

/** Items a player may not use for a while. */
public class ItemCooldowns {
    private final Map<Item, Integer> cooldowns = new HashMap<>();

    /** addCooldown */
    public void m_41524_(Item item, int ticks) { cooldowns.put(item, ticks); }

    /** isOnCooldown */
    public boolean m_41519_(Item item) { return cooldowns.getOrDefault(item, 0) > 0; }

    /** Counts every cooldown down by one tick. */
    public void tick() {
        cooldowns.replaceAll((item, t) -> t - 1);
        cooldowns.values().removeIf(t -> t <= 0);
    }
}
