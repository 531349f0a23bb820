/*
 * Builds the loot tables for the mod's blocks during data generation. getKnownBlocks reports every
 * block registered in ModBlocks.BLOCKS, and the generate method assigns tables to named blocks. It
 * does so through inherited helpers, through dropAir, or through the three ore helpers below. The
 * ore helpers drop a mod item in a random count range followed by an ApplyBonusCount step tied to
 * an enchantment.
 */
package talvetec.bleachreborn.gen.loot;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import talvetec.bleachreborn.init.ModBlocks;
import talvetec.bleachreborn.init.ModItems;

import net.minecraft.data.loot.BlockLootSubProvider;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.functions.ApplyBonusCount;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockLootTables extends BlockLootSubProvider
{
    public ModBlockLootTables()
    {
        // The first argument is the parent's set of explosion-resistant items, left empty here,
        // and the second is a feature flag set taken from FeatureFlags.
        super(Set.of(), FeatureFlags.f_244280_.m_247355_());
    }

    @Override
    protected Iterable<Block> getKnownBlocks()
    {
        // Unwraps each RegistryObject into its Block; a block registered in ModBlocks.BLOCKS but
        // given no table in the generate method makes the parent's check for missing tables fail
        // the data run.
        List<Block> blocks = new ArrayList<>();

        for(RegistryObject<Block> block : ModBlocks.BLOCKS.getEntries())
        {
            blocks.add(block.get());
        }
        return blocks;
    }

    @Override
    protected void m_245660_() // generate
    {
        // The normal and deepslate essence blocks both drop the same ARRANCAR_ESSENCE item.
        this.m_246481_(ModBlocks.ARRANCAR_ESSENCE.get(), block -> this.m_247033_(ModItems.ARRANCAR_ESSENCE.get()));
        this.m_246481_(ModBlocks.ARRANCAR_ESSENCE_DEEPSLATE.get(), block -> this.m_247033_(ModItems.ARRANCAR_ESSENCE.get()));

        // Ores go through the helpers below; both mask ores share createMaskOreDrops and drop
        // MASKSHARD.
        this.m_246481_(ModBlocks.REIATSU_ORE.get(), block -> createReiatsuOreDrops(ModItems.REIATSU.get()));
        this.m_246481_(ModBlocks.SOUL_QUARTZ_ORE.get(), block -> createSoulQuartzDrops(ModItems.SOUL_QUARTZ.get()));
        this.m_246481_(ModBlocks.MASK_ORE.get(), block -> createMaskOreDrops(ModItems.MASKSHARD.get()));
        this.m_246481_(ModBlocks.MASK_ORE_2.get(), block -> createMaskOreDrops(ModItems.MASKSHARD.get()));
        m_245724_(ModBlocks.REIATSU_BLOCK.get());
        m_245724_(ModBlocks.PAPER_LAMP.get());
        m_245724_(ModBlocks.SPHERE_LAMP.get());
        // Paper wall and portal drop their own block item with a count bounded by 1F and 1F, so
        // the count is exactly one.
        this.m_246481_(ModBlocks.PAPER_WALL.get(), block -> m_247502_(ModBlocks.PAPER_WALL.get(), LootItem.m_79579_(ModBlocks.PAPER_WALL.get().m_5456_()).m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1F,1F)))));
        this.m_246481_(ModBlocks.SOUL_SOCIETY_PORTAL.get(), block -> m_247502_(ModBlocks.SOUL_SOCIETY_PORTAL.get(), LootItem.m_79579_(ModBlocks.SOUL_SOCIETY_PORTAL.get().m_5456_()).m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1F,1F)))));
        // These blocks still get a table through dropAir, which keeps the known-block check
        // satisfied while dropping nothing.
        this.dropAir(ModBlocks.GRAVESTONE.get());
        m_245724_(ModBlocks.SEKKI_SEKI.get());
        m_245724_(ModBlocks.SOUL_QUARTZ_BLOCK.get());
        m_245724_(ModBlocks.SOUL_QUARTZ_2.get());
        m_245724_(ModBlocks.SOUL_QUARTZ_LAMP.get());
        m_245724_(ModBlocks.WHITE_SAND.get());
        m_245724_(ModBlocks.SOUL_QUARTZ_BUSH.get());
        m_245724_(ModBlocks.POISON_SHROOM.get());
        m_245644_(ModBlocks.SHIKAI_ICE_BLOCK.get());
        this.dropAir(ModBlocks.SEELESCHNEIDER_BLOCK.get());
        this.dropAir(ModBlocks.HOLLOW_BAIT.get());
        this.dropAir(ModBlocks.HOLLOW_BAIT_2.get());
        this.dropAir(ModBlocks.ADMIN_BAIT.get());
        this.dropAir(ModBlocks.REGEN_BLOCK.get());
        this.dropAir(ModBlocks.PURPLE_GOO.get());
        m_245724_(ModBlocks.HOLLOW_DIAMOND.get());
        m_245724_(ModBlocks.HOLLOW_EMERALD.get());
        m_245724_(ModBlocks.HOLLOW_GOLD.get());
        m_245724_(ModBlocks.HOLLOW_DIAMOND_DEEPSLATE.get());
        m_245724_(ModBlocks.HOLLOW_EMERALD_DEEPSLATE.get());
        m_245724_(ModBlocks.HOLLOW_GOLD_DEEPSLATE.get());
    }
    // The block drops nothing when broken
    void dropAir(Block b)
    {
        this.m_246125_(b, Blocks.f_50016_);
    }
    /**
     * Drops the given item, for example REIATSU, in a base count drawn from 5 to 10, after which
     * ApplyBonusCount may raise it; the table is always built against REIATSU_ORE, whatever drop
     * is passed.
     */
    protected LootTable.Builder createReiatsuOreDrops(Item drop)
    {
        return m_247502_(ModBlocks.REIATSU_ORE.get(), m_246108_(ModBlocks.REIATSU_ORE.get(),
                LootItem.m_79579_(drop).m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(5F, 10F)))
                        .m_79078_(ApplyBonusCount.m_79915_(Enchantments.f_44987_))));
    }
    /**
     * Same shape as the reiatsu helper, with a base range of 2 to 5, and built against
     * SOUL_QUARTZ_ORE.
     */
    protected LootTable.Builder createSoulQuartzDrops(Item drop)
    {
        return m_247502_(ModBlocks.SOUL_QUARTZ_ORE.get(), m_246108_(ModBlocks.SOUL_QUARTZ_ORE.get(),
                LootItem.m_79579_(drop).m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(2F, 5F)))
                        .m_79078_(ApplyBonusCount.m_79915_(Enchantments.f_44987_))));
    }
    /**
     * Base range 1 to 3; because the block argument is fixed to MASK_ORE, the MASK_ORE_2 table is
     * built against MASK_ORE as well.
     */
    protected LootTable.Builder createMaskOreDrops(Item drop)
    {
        return m_247502_(ModBlocks.MASK_ORE.get(), m_246108_(ModBlocks.MASK_ORE.get(),
                LootItem.m_79579_(drop).m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1F, 3F)))
                        .m_79078_(ApplyBonusCount.m_79915_(Enchantments.f_44987_))));
    }
}
