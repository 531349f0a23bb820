/*
 * Adds the mod's three record items to two vanilla item tags, ItemTags.f_13158_ and f_13159_, when
 * item tag files are generated. The tags are written under the bleachreborn namespace.
 */
package talvetec.bleachreborn.gen;

import java.util.concurrent.CompletableFuture;

import talvetec.bleachreborn.init.ModItems;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.ItemTagsProvider;
import net.minecraft.data.tags.TagsProvider;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.data.ExistingFileHelper;

import org.jetbrains.annotations.Nullable;

public class ModItemTagGenerator extends ItemTagsProvider {
    public ModItemTagGenerator(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, CompletableFuture<TagsProvider.TagLookup<Block>> blockTags, @Nullable ExistingFileHelper existingFileHelper) {
        // The block tag lookup is only passed on to the superclass. The method below adds items
        // directly and copies no block tags.
        super(output, lookupProvider, blockTags, "bleachreborn", existingFileHelper);
    }

    @Override
    protected void m_6577_(HolderLookup.Provider provider) {
        // Each pair of statements puts one record into both tags through m_206424_ and m_255245_.
        // Adding another record takes one more pair like these.
        this.m_206424_(ItemTags.f_13158_).m_255245_(ModItems.RECORD_ASTERISK.get());
        this.m_206424_(ItemTags.f_13159_).m_255245_(ModItems.RECORD_ASTERISK.get());

        this.m_206424_(ItemTags.f_13158_).m_255245_(ModItems.RECORD_NUMBER_ONE.get());
        this.m_206424_(ItemTags.f_13159_).m_255245_(ModItems.RECORD_NUMBER_ONE.get());

        this.m_206424_(ItemTags.f_13158_).m_255245_(ModItems.RECORD_ESCALON.get());
        this.m_206424_(ItemTags.f_13159_).m_255245_(ModItems.RECORD_ESCALON.get());
    }
}
