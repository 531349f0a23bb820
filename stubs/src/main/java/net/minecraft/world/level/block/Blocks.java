// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.ForgeRegistries;

/** The vanilla blocks the mod names, registered under minecraft:. */
public class Blocks {
    public static final Block f_50016_ = register("air");
    public static final Block f_50069_ = register("stone");
    public static final Block f_49996_ = register("f_49996_");
    public static final Block f_50058_ = register("f_50058_");
    public static final Block f_50145_ = register("f_50145_");
    public static final Block f_50083_ = register("fire");
    public static final Block f_49990_ = register("water");
    public static final Block f_49995_ = register("gold_ore");
    public static final Block f_50089_ = register("diamond_ore");
    public static final Block f_50264_ = register("emerald_ore");
    public static final Block f_152467_ = register("deepslate_gold_ore");
    public static final Block f_152474_ = register("deepslate_diamond_ore");
    public static final Block f_152479_ = register("deepslate_emerald_ore");
    public static final Block f_50060_ = register("f_50060_");
    public static final Block f_50074_ = register("f_50074_");
    public static final Block f_50075_ = register("f_50075_");
    public static final Block f_50090_ = register("f_50090_");
    public static final Block f_50268_ = register("f_50268_");
    public static final Block f_50330_ = register("f_50330_");
    public static final Block f_50126_ = register("f_50126_");
    public static final Block f_50127_ = register("f_50127_");
    public static final Block f_50354_ = register("f_50354_");
    public static final Block f_50449_ = register("f_50449_");
    public static final Block f_50568_ = register("f_50568_");
    public static final Block f_50440_ = register("f_50440_");
    public static final Block f_50493_ = register("f_50493_");
    public static final Block f_50574_ = register("f_50574_");

    private static Block register(String name) {
        // Every block gets the same default properties, whereas each vanilla Minecraft block is
        // built with its own strength, sound, collision and occlusion settings; in Minecraft, air
        // has no collision, but here its hasCollision flag stays true.
        Block block = new Block(BlockBehaviour.Properties.m_284310_());
        ForgeRegistries.BLOCKS.register(new ResourceLocation("minecraft", name), block);
        return block;
    }
}
