// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level.storage.loot.predicates;

public class LootItemKilledByPlayerCondition {
    /** killedByPlayer */
    public static LootItemCondition.Builder m_81901_() { return () -> LootItemCondition.condition("killed_by_player"); }
}
