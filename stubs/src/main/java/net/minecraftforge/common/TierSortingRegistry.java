// Stand-in for Forge 47: only what the mod calls.
package net.minecraftforge.common;

import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Tier;

// The after/before order lists are not used: nothing asks for the tiers' order.
public class TierSortingRegistry {
    private static final Map<ResourceLocation, Tier> TIERS = new HashMap<>();

    public static synchronized Tier registerTier(Tier tier, ResourceLocation name, List<Object> after, List<Object> before) {
        if (TIERS.putIfAbsent(name, tier) != null) throw new IllegalStateException("Duplicate tier name " + name);
        return tier;
    }
}
