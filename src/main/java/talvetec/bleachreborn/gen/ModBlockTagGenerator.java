/*
 * Writes block tag files during data generation by adding the mod's ore-like and stone-like blocks
 * to three vanilla block tags, BlockTags.f_144282_, f_144285_ and f_144286_. Each tag gets its
 * block list in a single chained call. Every block is resolved with get(), so this must run after
 * block registration.
 */
package talvetec.bleachreborn.gen;

import java.util.concurrent.CompletableFuture;

import talvetec.bleachreborn.init.ModBlocks;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.tags.BlockTags;
import net.minecraftforge.common.data.BlockTagsProvider;
import net.minecraftforge.common.data.ExistingFileHelper;

import org.jetbrains.annotations.Nullable;

public class ModBlockTagGenerator extends BlockTagsProvider {
    public ModBlockTagGenerator(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, @Nullable ExistingFileHelper existingFileHelper) {
        // Tags are written under the bleachreborn namespace, and the nullable file helper is
        // passed straight to the superclass.
        super(output, lookupProvider, "bleachreborn", existingFileHelper);
    }

    @Override
    protected void m_6577_(HolderLookup.Provider provider) {
        // Each statement gets a builder for one tag with m_206424_ and adds the listed blocks to
        // it through m_255179_. Every block in this first list also appears in one of the two tags
        // that follow.
        this.m_206424_(BlockTags.f_144282_)
                .m_255179_(ModBlocks.ARRANCAR_ESSENCE.get(),
                        ModBlocks.ARRANCAR_ESSENCE_DEEPSLATE.get(),
                        ModBlocks.HOLLOW_DIAMOND.get(),
                        ModBlocks.HOLLOW_DIAMOND_DEEPSLATE.get(),
                        ModBlocks.HOLLOW_EMERALD.get(),
                        ModBlocks.HOLLOW_EMERALD_DEEPSLATE.get(),
                        ModBlocks.HOLLOW_GOLD.get(),
                        ModBlocks.HOLLOW_GOLD_DEEPSLATE.get(),
                        ModBlocks.SOUL_QUARTZ_ORE.get(),
                        ModBlocks.SOUL_QUARTZ_2.get(),
                        ModBlocks.REIATSU_ORE.get(),
                        ModBlocks.SEKKI_SEKI.get(),
                        ModBlocks.SOUL_QUARTZ_BLOCK.get(),
                        ModBlocks.ARRANCAR_ESSENCE.get(),
                        ModBlocks.MASK_ORE.get(),
                        ModBlocks.MASK_ORE_2.get());

        // This list is the first list without the three soul-quartz blocks. Those three go into
        // the third tag below instead.
        this.m_206424_(BlockTags.f_144285_)
                .m_255179_(ModBlocks.ARRANCAR_ESSENCE.get(),
                        ModBlocks.ARRANCAR_ESSENCE_DEEPSLATE.get(),
                        ModBlocks.HOLLOW_DIAMOND.get(),
                        ModBlocks.HOLLOW_DIAMOND_DEEPSLATE.get(),
                        ModBlocks.HOLLOW_EMERALD.get(),
                        ModBlocks.HOLLOW_EMERALD_DEEPSLATE.get(),
                        ModBlocks.HOLLOW_GOLD.get(),
                        ModBlocks.HOLLOW_GOLD_DEEPSLATE.get(),
                        ModBlocks.REIATSU_ORE.get(),
                        ModBlocks.SEKKI_SEKI.get(),
                        ModBlocks.ARRANCAR_ESSENCE.get(),
                        ModBlocks.MASK_ORE.get(),
                        ModBlocks.MASK_ORE_2.get());

        // Only the soul-quartz ore, its second variant and the soul-quartz block get this tag.
        // Together, the second and third tags split the first list's blocks between them.
        this.m_206424_(BlockTags.f_144286_)
                .m_255179_(ModBlocks.SOUL_QUARTZ_ORE.get(),
                        ModBlocks.SOUL_QUARTZ_2.get(),
                        ModBlocks.SOUL_QUARTZ_BLOCK.get());
    }
}
