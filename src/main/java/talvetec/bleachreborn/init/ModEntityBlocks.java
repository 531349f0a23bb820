/*
 * Queues three block-entity types on a DeferredRegister under bleachreborn, each tied to one block
 * from ModBlocks. register() attaches the queue to the mod bus, so the entries are built when that
 * registry fires. The ModBlocks get() calls sit inside the suppliers, so those blocks are read
 * only then, after block registration, not when the class loads.
 */
package talvetec.bleachreborn.init;

import talvetec.bleachreborn.blocks.entity.TileLampSphere;
import talvetec.bleachreborn.blocks.entity.TileLantern;
import talvetec.bleachreborn.blocks.entity.TileSeeleSchneider;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntityBlocks {

    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "bleachreborn");

    /**
     * The block array lists the blocks this type may attach to; a block left out of it cannot hold
     * this block entity.
     */
    public static final RegistryObject<BlockEntityType<TileSeeleSchneider>> SEELE_SCHNEIDER =
            BLOCK_ENTITIES.register("seele_scheider_tile", () -> BlockEntityType.Builder
                    .m_155273_(TileSeeleSchneider::new, new Block[]{ModBlocks.SEELESCHNEIDER_BLOCK.get()}).m_58966_(null));

    /**
     * The id latern_tile stays exactly as written, because saved worlds store it and renaming it
     * changes what existing saves resolve to.
     */
    public static final RegistryObject<BlockEntityType<TileLantern>> LANTERN =
            BLOCK_ENTITIES.register("latern_tile", () -> BlockEntityType.Builder
                    .m_155273_(TileLantern::new, new Block[]{ModBlocks.PAPER_LAMP.get()}).m_58966_(null));

    /**
     * Tied only to SPHERE_LAMP; adding another block means adding it to this array.
     */
    public static final RegistryObject<BlockEntityType<TileLampSphere>> LAMP_SPHERE =
            BLOCK_ENTITIES.register("lamp_sphere_tile", () -> BlockEntityType.Builder
                    .m_155273_(TileLampSphere::new, new Block[]{ModBlocks.SPHERE_LAMP.get()}).m_58966_(null));

    /**
     * Registers the {@link #BLOCK_ENTITIES} {@link DeferredRegister} with the {@link IEventBus},
     * so that it gets to register all of its entries.
     *
     * @param bus the mod-specific event bus, to which we add the {@link #BLOCK_ENTITIES} {@link DeferredRegister}
     */
    public static void register(IEventBus bus) {
        // Must run during mod construction, before the registry event fires, or none of the three
        // types is registered.
        BLOCK_ENTITIES.register(bus);
    }

}
