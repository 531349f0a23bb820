/*
 * Declares every block of the mod in one deferred block register under the bleachreborn namespace,
 * and gives each block a matching block item in ModItems.ITEMS. Each public field goes through
 * registerBlock, which adds the block supplier to BLOCKS and, because the two-argument overload
 * always passes true, also queues a BlockItem with the same name. No block is built when the
 * fields initialize; the suppliers run later, when Forge fires the registry events. Since register
 * is a static method of this class, calling it runs the static initializer first, so every field
 * is queued before BLOCKS is attached to the bus.
 */
package talvetec.bleachreborn.init;

import java.util.function.Supplier;

import talvetec.bleachreborn.blocks.BaseHollowOreBlock;
import talvetec.bleachreborn.blocks.BleachBlock;
import talvetec.bleachreborn.blocks.BlockAdminBait;
import talvetec.bleachreborn.blocks.BlockGraveStone;
import talvetec.bleachreborn.blocks.BlockHollowBait;
import talvetec.bleachreborn.blocks.BlockHollowBait2;
import talvetec.bleachreborn.blocks.BlockPaperWall;
import talvetec.bleachreborn.blocks.BlockPoisonShroom;
import talvetec.bleachreborn.blocks.BlockSSPortal;
import talvetec.bleachreborn.blocks.BlockShikaiIce;
import talvetec.bleachreborn.blocks.BlockSoulQuartzBush;
import talvetec.bleachreborn.blocks.BlockSpiritRegen;
import talvetec.bleachreborn.blocks.entity.BlockLampSphere;
import talvetec.bleachreborn.blocks.entity.BlockLantern;
import talvetec.bleachreborn.blocks.entity.BlockSeeleSchneider;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "bleachreborn");
    /**
     * Starts from a fresh properties object and applies the same call chain the other BleachBlock
     * entries use, here with 0.5f for both float settings and a per-state function that returns 1
     * for every state.
     */
    public static final RegistryObject<Block> REIATSU_BLOCK = registerBlock("reiatsu_block",
            () -> new BleachBlock(BlockBehaviour.Properties.m_284310_().m_60978_(0.5f).m_155956_(0.5f).m_60918_(SoundType.f_56742_).m_60953_(state -> 1)));
    public static final RegistryObject<Block> MASK_ORE = registerBlock("mask_ore",
            () -> new BleachBlock(BlockBehaviour.Properties.m_284310_().m_60978_(3.0F).m_155956_(10.0F).m_60918_(SoundType.f_56742_)));
    /**
     * The properties are identical to those of MASK_ORE, so in this file the two blocks differ
     * only by registry name.
     */
    public static final RegistryObject<Block> MASK_ORE_2 = registerBlock("mask_ore_2",
            () -> new BleachBlock(BlockBehaviour.Properties.m_284310_().m_60978_(3.0F).m_155956_(10.0F).m_60918_(SoundType.f_56742_)));

    /**
     * These entries build their properties from a Blocks constant rather than from m_284310_, so
     * anything that call carries over from the vanilla block stays unless the chain overrides it.
     */
    public static final RegistryObject<Block> PURPLE_GOO = registerBlock("purple_goo",
            () -> new BleachBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50145_).m_60978_(4.0F).m_155956_(40.0F).m_60918_(SoundType.f_56742_)));
    public static final RegistryObject<Block> REIATSU_ORE = registerBlock("reiatsu_ore",
            () -> new BleachBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_49996_).m_60978_(4.0F).m_155956_(10.0F).m_60918_(SoundType.f_56742_)));
    public static final RegistryObject<Block> SEKKI_SEKI = registerBlock("sekkiseki",
            () -> new BleachBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_49996_).m_60978_(10.0F).m_155956_(30.0F).m_60918_(SoundType.f_56742_)));
    /**
     * SOUL_QUARTZ_2 and SOUL_QUARTZ_ORE pass identical properties; SOUL_QUARTZ_BLOCK differs only
     * in its first float, 4.0F instead of 3.0F.
     */
    public static final RegistryObject<Block> SOUL_QUARTZ_2 = registerBlock("soul_quartz_2",
            () -> new BleachBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50069_).m_60978_(3.0F).m_155956_(10.0F).m_60918_(SoundType.f_56742_)));
    public static final RegistryObject<Block> SOUL_QUARTZ_ORE = registerBlock("soul_quartz_ore",
            () -> new BleachBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50069_).m_60978_(3.0F).m_155956_(10.0F).m_60918_(SoundType.f_56742_)));
    public static final RegistryObject<Block> SOUL_QUARTZ_BLOCK = registerBlock("soul_quartz_block",
            () -> new BleachBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50069_).m_60978_(4.0F).m_155956_(10.0F).m_60918_(SoundType.f_56742_)));
    public static final RegistryObject<Block> SOUL_QUARTZ_LAMP = registerBlock("soul_quartz_lamp",
            () -> new BleachBlock(BlockBehaviour.Properties.m_284310_().m_60978_(3.0F).m_155956_(10.0F).m_60918_(SoundType.f_56742_).m_60953_(state -> 1)));
    /**
     * Blocks with their own class take a no-argument constructor reference, so their properties
     * are set inside that class, not here.
     */
    public static final RegistryObject<Block> SOUL_QUARTZ_BUSH = registerBlock("soul_quartz_bush",
            BlockSoulQuartzBush::new);

    public static final RegistryObject<Block> WHITE_SAND = registerBlock("white_sand",
            () -> new BleachBlock(BlockBehaviour.Properties.m_284310_().m_60978_(1.7F).m_155956_(5.5F).m_60918_(SoundType.f_56742_)));
    public static final RegistryObject<Block> PAPER_WALL =
            registerBlock("paper_wall",
                    BlockPaperWall::new);
    /**
     * The registry name arrancar_ore differs from the field name, and it is the registry name that
     * the item, saved worlds and resource files use, so only the field can be renamed freely.
     */
    public static final RegistryObject<Block> ARRANCAR_ESSENCE =
            registerBlock("arrancar_ore",
                    () -> new BleachBlock(BlockBehaviour.Properties.m_284310_().m_60978_(7.0F).m_155956_(7.0F).m_60918_(SoundType.f_56742_).m_60953_(state -> 1)));
    /**
     * All six hollow ore fields, plain and deepslate, use the same no-argument BaseHollowOreBlock
     * constructor, so only their registry names tell them apart here.
     */
    public static final RegistryObject<Block> HOLLOW_DIAMOND =
            registerBlock("hollow_diamond",
                    BaseHollowOreBlock::new);
    public static final RegistryObject<Block> HOLLOW_EMERALD =
            registerBlock("hollow_emerald",
                    BaseHollowOreBlock::new);
    public static final RegistryObject<Block> HOLLOW_GOLD =
            registerBlock("hollow_gold",
                    BaseHollowOreBlock::new);

    public static final RegistryObject<Block> ARRANCAR_ESSENCE_DEEPSLATE =
            registerBlock("arrancar_ore_deepslate",
                    () -> new BleachBlock(BlockBehaviour.Properties.m_284310_().m_60978_(7.0F).m_155956_(7.0F).m_60918_(SoundType.f_56742_).m_60953_(state -> 1)));
    public static final RegistryObject<Block> HOLLOW_DIAMOND_DEEPSLATE =
            registerBlock("hollow_diamond_deepslate",
                    BaseHollowOreBlock::new);
    public static final RegistryObject<Block> HOLLOW_EMERALD_DEEPSLATE =
            registerBlock("hollow_emerald_deepslate",
                    BaseHollowOreBlock::new);
    public static final RegistryObject<Block> HOLLOW_GOLD_DEEPSLATE =
            registerBlock("hollow_gold_deepslate",
                    BaseHollowOreBlock::new);


    /**
     * The registry name paper_lantern differs from the field name PAPER_LAMP.
     */
    public static final RegistryObject<Block> PAPER_LAMP =
            registerBlock("paper_lantern",
                    BlockLantern::new);
    public static final RegistryObject<Block> SPHERE_LAMP =
            registerBlock("sphere_lamp",
                    BlockLampSphere::new);
    public static final RegistryObject<Block> SEELESCHNEIDER_BLOCK =
            registerBlock("seeleschneider_block",
                    BlockSeeleSchneider::new);

    public static final RegistryObject<Block> SHIKAI_ICE_BLOCK =
            registerBlock("shikai_ice_block",
                    BlockShikaiIce::new);
    public static final RegistryObject<Block> POISON_SHROOM =
            registerBlock("poison_shroom",
                    BlockPoisonShroom::new);

    public static final RegistryObject<Block> HOLLOW_BAIT =
            registerBlock("hollow_bait",
                    BlockHollowBait::new);
    public static final RegistryObject<Block> HOLLOW_BAIT_2 =
            registerBlock("hollow_bait_2",
                    BlockHollowBait2::new);
    public static final RegistryObject<Block> ADMIN_BAIT =
            registerBlock("admin_bait",
                    BlockAdminBait::new);

    public static final RegistryObject<Block> REGEN_BLOCK =
            registerBlock("regen_block",
                    BlockSpiritRegen::new);
    public static final RegistryObject<Block> SOUL_SOCIETY_PORTAL =
            registerBlock("soul_society_portal",
                    BlockSSPortal::new);

    public static final RegistryObject<Block> GRAVESTONE =
            registerBlock("gravestone",
                    BlockGraveStone::new);

    /**
     * Queues the block under name and, when item is true, also queues a block item under that same
     * name, then returns the block's RegistryObject so callers can fetch the instance once
     * registration has run. Because the item reuses the name, that name must also be free in
     * ModItems.ITEMS.
     */
    private static <T extends Block> RegistryObject<T> registerBlock(String name, Supplier<T> block,
                                                                     boolean item) {
        RegistryObject<T> toReturn = BLOCKS.register(name, block);
        if (item)
            registerBlockItem(name, toReturn);
        return toReturn;
    }

    /**
     * Every block in this class goes through this overload, so each one gets an item.
     */
    private static <T extends Block> RegistryObject<T> registerBlock(String name, Supplier<T> block) {
        return registerBlock(name, block, true);
    }

    private static <T extends Block> RegistryObject<Item> registerBlockItem(String name,
                                                                            RegistryObject<T> block) {
        // block.get() sits inside the supplier, so it runs only when the item registry fills,
        // after the blocks exist; calling it during class loading would fail because the block is
        // not yet registered. Each call builds a new BlockItem with default item properties.
        return ModItems.ITEMS.register(name, () -> new BlockItem(block.get(), new Item.Properties()));
    }

    /**
     * Call this once with the mod event bus during mod construction, before the registry events
     * fire; the queued block items appear only if ModItems.ITEMS is registered as well.
     */
    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }
}
