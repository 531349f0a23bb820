// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;

/** The vanilla items the mod names, registered under minecraft: (the items of the ore blocks and of the blocks recipes take too). */
public class Items {
    public static final Item f_41852_ = register("air", new Item(new Item.Properties()));
    public static final Item f_42589_ = register("potion", new PotionItem(new Item.Properties().m_41487_(1)));
    /**
     * Like each field after it, this item is registered with its field name as the path rather
     * than the game's id for the item, so saved ids and tag lookups see those paths.
     */
    public static final Item f_41905_ = register("f_41905_");
    public static final Item f_41909_ = register("f_41909_");
    public static final Item f_42000_ = register("f_42000_");
    public static final Item f_42398_ = register("f_42398_");
    public static final Item f_42415_ = register("f_42415_");
    public static final Item f_42416_ = register("f_42416_");
    public static final Item f_42417_ = register("f_42417_");
    public static final Item f_42451_ = register("f_42451_");
    public static final Item f_42516_ = register("f_42516_");
    public static final Item f_42517_ = register("f_42517_");
    public static final Item f_42518_ = register("f_42518_");
    public static final Item f_42525_ = register("f_42525_");
    public static final Item f_42539_ = register("f_42539_");
    public static final Item f_42545_ = register("f_42545_");
    public static final Item f_42616_ = register("f_42616_");
    public static final Item f_42686_ = register("f_42686_");

    static {
        for (Block block : new Block[] {Blocks.f_49995_, Blocks.f_50089_, Blocks.f_50264_, Blocks.f_152467_, Blocks.f_152474_, Blocks.f_152479_,
                Blocks.f_50060_, Blocks.f_50074_, Blocks.f_50075_, Blocks.f_50090_, Blocks.f_50268_, Blocks.f_50330_}) {
            register(ForgeRegistries.BLOCKS.getKey(block).m_135815_(), new BlockItem(block, new Item.Properties()));
        }
    }

    private static Item register(String name) { return register(name, new Item(new Item.Properties())); }

    private static Item register(String name, Item item) {
        ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", name), item);
        return item;
    }
}
