// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level.storage.loot.parameters;

public class LootContextParamSets {
    /** ENTITY */
    public static final LootContextParamSet f_81415_ = new LootContextParamSet("minecraft:entity");
    /** BLOCK */
    public static final LootContextParamSet f_81421_ = new LootContextParamSet("minecraft:block");
}
