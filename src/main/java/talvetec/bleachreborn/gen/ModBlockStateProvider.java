/*
 * Generates block-state and block-model JSON for the mod's blocks during data generation.
 * registerStatesAndModels sends each listed block to one of two helpers. blockWithItem writes a
 * cube model with one texture on every face, plus a matching item model. saplingBlock writes a
 * crossed-plane model with cutout rendering. Both helpers call get() on the RegistryObject, so
 * they can only run once the blocks are registered.
 */
package talvetec.bleachreborn.gen;

import talvetec.bleachreborn.init.ModBlocks;

import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.client.model.generators.BlockStateProvider;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockStateProvider extends BlockStateProvider {
    public ModBlockStateProvider(PackOutput output, ExistingFileHelper exFileHelper) {
        // The mod id given here is the namespace under which every generated model and texture
        // path is written.
        super(output, "bleachreborn", exFileHelper);
    }

    @Override
    protected void registerStatesAndModels() {
        blockWithItem(ModBlocks.REIATSU_BLOCK);
        blockWithItem(ModBlocks.REIATSU_ORE);
        blockWithItem(ModBlocks.MASK_ORE);
        blockWithItem(ModBlocks.MASK_ORE_2);
        blockWithItem(ModBlocks.PURPLE_GOO);
        blockWithItem(ModBlocks.SEKKI_SEKI);
        blockWithItem(ModBlocks.SOUL_QUARTZ_2);
        blockWithItem(ModBlocks.SOUL_QUARTZ_BLOCK);
        blockWithItem(ModBlocks.SOUL_QUARTZ_LAMP);
        blockWithItem(ModBlocks.SOUL_QUARTZ_ORE);
        // These two plant-like blocks get the crossed model instead of a cube, and no item model
        // is written for them here.
        saplingBlock(ModBlocks.SOUL_QUARTZ_BUSH);
        saplingBlock(ModBlocks.POISON_SHROOM);
        blockWithItem(ModBlocks.WHITE_SAND);
        blockWithItem(ModBlocks.HOLLOW_DIAMOND);
        blockWithItem(ModBlocks.HOLLOW_EMERALD);
        blockWithItem(ModBlocks.HOLLOW_GOLD);
        blockWithItem(ModBlocks.HOLLOW_DIAMOND_DEEPSLATE);
        blockWithItem(ModBlocks.HOLLOW_EMERALD_DEEPSLATE);
        blockWithItem(ModBlocks.HOLLOW_GOLD_DEEPSLATE);
        blockWithItem(ModBlocks.ARRANCAR_ESSENCE);
        blockWithItem(ModBlocks.ARRANCAR_ESSENCE_DEEPSLATE);
    }

    private void saplingBlock(RegistryObject<Block> blockRegistryObject) {
        // The model is named after the block's registry key passed through m_135815_ and takes
        // blockTexture of the same block. The cutout render type makes fully transparent texture
        // pixels see-through.
        simpleBlock(blockRegistryObject.get(), models().cross(ForgeRegistries.BLOCKS.getKey(blockRegistryObject.get()).m_135815_(),
                blockTexture(blockRegistryObject.get())).renderType("cutout"));
    }

    private String name(Block block) {
        return key(block).m_135815_();
    }

    private ResourceLocation key(Block block) {
        return ForgeRegistries.BLOCKS.getKey(block);
    }

    private void blockWithItem(RegistryObject<Block> blockRegistryObject) {
        simpleBlockWithItem(blockRegistryObject.get(), cubeAll(blockRegistryObject.get()));
    }
}
