// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level.block;

/** A pressure plate (only tested with instanceof by the mod). */
public class PressurePlateBlock extends Block {
    public PressurePlateBlock(Properties properties) { super(properties); }
}
